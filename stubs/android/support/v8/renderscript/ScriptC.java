/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

import android.content.res.Resources;

/**
 * A script compiled from C; the stand-in loads no code.
 */
public class ScriptC extends Script {

    protected ScriptC(RenderScript rs, Resources resources, int resourceID) {
        super(rs);
    }
}
