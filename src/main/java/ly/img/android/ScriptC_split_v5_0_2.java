package ly.img.android;

import android.content.res.Resources;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptC;

/**
 * Java binding for the split_v5_0_2 script. Nothing in the app sets its globals or launches its
 * kernels, so the binding only loads the script.
 */
public class ScriptC_split_v5_0_2 extends ScriptC {
    private static final String __rs_resource_name = "split_v5_0_2";
    // Constructor
    public  ScriptC_split_v5_0_2(RenderScript rs) {
        // The script is found by name as a raw resource of the app's package. getIdentifier
        // returns 0 when no such resource exists.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_split_v5_0_2(RenderScript rs, Resources resources, int id) {
        // Loads the script from the given raw resource id.
        super(rs, resources, id);
    }

}
