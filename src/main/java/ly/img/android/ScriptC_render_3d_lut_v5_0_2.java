package ly.img.android;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

/**
 * Java binding for the render_3d_lut_v5_0_2 script: colours the input image through a LUT image
 * that holds the 3D colour cube as hTiles x vTiles tiles on a texSize x texSize texture, mixed
 * with the input by intensity.
 */
public class ScriptC_render_3d_lut_v5_0_2 extends ScriptC {
    private static final String __rs_resource_name = "render_3d_lut_v5_0_2";
    // Constructor
    public  ScriptC_render_3d_lut_v5_0_2(RenderScript rs) {
        // Finds the compiled script as the raw resource render_3d_lut_v5_0_2 in the app's own
        // package. getIdentifier gives 0 when it is missing.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_render_3d_lut_v5_0_2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // Elements are made once per instance against this RenderScript.
        __ALLOCATION = Element.ALLOCATION(rs);
        // The tile layout starts at 0 in the cache only; the script sees no layout until the
        // setters are called. Intensity starts at 1, the full filter.
        mExportVar_hTiles = 0;
        __I32 = Element.I32(rs);
        mExportVar_vTiles = 0;
        mExportVar_texSize = 0;
        mExportVar_intensity = 1f;
        __F32 = Element.F32(rs);
        // forEach_root checks its output against this element.
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __I32;
    private Element __U8_4;
    private Allocation mExportVar_rsAllocationLut;
    private Allocation mExportVar_rsAllocationIn;
    private int mExportVar_hTiles;
    private int mExportVar_vTiles;
    private int mExportVar_texSize;
    private float mExportVar_intensity;
    //rsAllocationLut
    public synchronized void set_rsAllocationLut(Allocation v) {
        // Slots 0 to 5 must match the order of the script's exported globals.
        setVar(0, v);
        // Getters return this cached copy; the value is never read back from the script.
        mExportVar_rsAllocationLut = v;
    }

    public Allocation get_rsAllocationLut() {
        return mExportVar_rsAllocationLut;
    }

    /**
     * FieldIDs use the same slot numbers as setVar, so both must change together.
     */
    public Script.FieldID getFieldID_rsAllocationLut() {
        return createFieldID(0, null);
    }

    //rsAllocationIn
    public synchronized void set_rsAllocationIn(Allocation v) {
        // forEach_root reads the source image from this global, so set it before launching.
        setVar(1, v);
        mExportVar_rsAllocationIn = v;
    }

    public Allocation get_rsAllocationIn() {
        return mExportVar_rsAllocationIn;
    }

    public Script.FieldID getFieldID_rsAllocationIn() {
        return createFieldID(1, null);
    }

    //hTiles
    public synchronized void set_hTiles(int v) {
        setVar(2, v);
        mExportVar_hTiles = v;
    }

    public int get_hTiles() {
        return mExportVar_hTiles;
    }

    public Script.FieldID getFieldID_hTiles() {
        return createFieldID(2, null);
    }

    //vTiles
    public synchronized void set_vTiles(int v) {
        setVar(3, v);
        mExportVar_vTiles = v;
    }

    public int get_vTiles() {
        return mExportVar_vTiles;
    }

    public Script.FieldID getFieldID_vTiles() {
        return createFieldID(3, null);
    }

    //texSize
    public synchronized void set_texSize(int v) {
        setVar(4, v);
        mExportVar_texSize = v;
    }

    public int get_texSize() {
        return mExportVar_texSize;
    }

    public Script.FieldID getFieldID_texSize() {
        return createFieldID(4, null);
    }

    //intensity
    public synchronized void set_intensity(float v) {
        setVar(5, v);
        mExportVar_intensity = v;
    }

    public float get_intensity() {
        return mExportVar_intensity;
    }

    public Script.FieldID getFieldID_intensity() {
        return createFieldID(5, null);
    }

    //Kernel ID
    public Script.KernelID getKernelID_root() {
        // Kernel slot 0 is root, the same slot forEach_root launches.
        return createKernelID(0, 58, null, null);
    }

    //Invoke root
    public void forEach_root(Allocation aout) {
        // A null LaunchOptions covers every cell of aout.
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // The output must use U8_4 elements; the source image comes from the rsAllocationIn
        // global, not from a kernel input, so it may be the output allocation itself.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(0, (Allocation) null, aout, null, sc);
    }

}
