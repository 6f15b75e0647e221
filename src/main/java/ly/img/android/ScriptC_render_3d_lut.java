package ly.img.android;

import android.support.v8.renderscript.RenderScript;

/**
 * Unversioned name that forwards to the v5_0_2 3D LUT script.
 */
public class ScriptC_render_3d_lut extends ScriptC_render_3d_lut_v5_0_2 {
    /**
     * The parent's one-argument constructor loads the v5_0_2 raw resource for this RenderScript.
     */
    public ScriptC_render_3d_lut(RenderScript rs) {
        super(rs);
    }
}
