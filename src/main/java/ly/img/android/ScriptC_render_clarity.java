/*
 * Exposes the clarity script under an unversioned name and forwards only the RenderScript
 * constructor.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_clarity extends ScriptC_render_clarity_v5_0_2 {
    public ScriptC_render_clarity(RenderScript rs) {
        super(rs);
    }
}
