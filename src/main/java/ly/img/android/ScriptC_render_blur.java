/*
 * Gives ScriptC_render_blur_v5_0_2 an unversioned name and forwards only the RenderScript
 * constructor.
 */
package ly.img.android;

import android.support.v8.renderscript.RenderScript;

public class ScriptC_render_blur extends ScriptC_render_blur_v5_0_2 {
    public ScriptC_render_blur(RenderScript rs) {
        super(rs);
    }
}
