/*
 * Gives ScriptC_split_v5_0_2 an unversioned name and forwards only the RenderScript constructor.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_split extends ScriptC_split_v5_0_2 {
    public ScriptC_split(RenderScript rs) {
        super(rs);
    }
}
