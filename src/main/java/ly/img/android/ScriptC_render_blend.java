/*
 * Exposes the blend script under an unversioned name and forwards only the RenderScript
 * constructor.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_blend extends ScriptC_render_blend_v6_0_7 {
    public ScriptC_render_blend(RenderScript rs) {
        super(rs);
    }
}
