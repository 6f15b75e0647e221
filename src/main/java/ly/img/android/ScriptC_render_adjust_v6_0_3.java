/*
 * Wraps a RenderScript script with one kernel that writes U8_4 pixels, and mirrors its ten
 * exported globals in Java. Each setter sends a value to the script by slot index with setVar and
 * keeps a copy. The matching getter returns that copy, which is the last value set from Java, not
 * a value read back from the script. Callers bind inputImage and the adjustment values first, then
 * call forEach_root, whose launch carries only the output allocation. The FieldID and KernelID
 * accessors expose the same slots for script groups.
 */
package ly.img.android;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.Float4;
import android.support.v8.renderscript.Matrix4f;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_render_adjust_v6_0_3 extends ScriptC {
    private static final String __rs_resource_name = "render_adjust_v6_0_3";
    // Constructor
    public  ScriptC_render_adjust_v6_0_3(RenderScript rs) {
        // Finds the script as a raw resource named by __rs_resource_name in the application's own
        // package; getIdentifier returns 0 when no such resource exists, and that id is passed on
        // to the loading constructor.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_render_adjust_v6_0_3(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        // Only the Java mirror is set here, to 1 for gamma and 0 for tint below; nothing is sent
        // to the script, so get_gammaValue returns 1 until set_gammaValue runs.
        mExportVar_gammaValue = 1f;
        __F32 = Element.F32(rs);
        __F32_4 = Element.F32_4(rs);
        mExportVar_tint = 0f;
        // U8_4, four unsigned bytes per element, is the only output element forEach_root accepts.
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_4;
    private Element __U8_4;
    private Allocation mExportVar_inputImage;
    private float mExportVar_gammaValue;
    private float mExportVar_shadowsValue;
    private float mExportVar_highlightsValue;
    private float mExportVar_whitesValue;
    private float mExportVar_blacksValue;
    private float mExportVar_temperatureValue;
    private Matrix4f mExportVar_colorMatrix;
    private Float4 mExportVar_colorOffset;
    private float mExportVar_tint;
    //inputImage
    public synchronized void set_inputImage(Allocation v) {
        // Each setter writes its own fixed slot, 0 through 8, which must match the script's export
        // order; tint uses slot 9 and is reachable only through its FieldID.
        setVar(0, v);
        // The copy is stored after the script write, inside a synchronized method, so both updates
        // happen together per instance; the getters are not synchronized.
        mExportVar_inputImage = v;
    }

    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    public Script.FieldID getFieldID_inputImage() {
        return createFieldID(0, null);
    }

    //gammaValue
    public synchronized void set_gammaValue(float v) {
        setVar(1, v);
        mExportVar_gammaValue = v;
    }

    public float get_gammaValue() {
        return mExportVar_gammaValue;
    }

    public Script.FieldID getFieldID_gammaValue() {
        return createFieldID(1, null);
    }

    //shadowsValue
    public synchronized void set_shadowsValue(float v) {
        setVar(2, v);
        mExportVar_shadowsValue = v;
    }

    public float get_shadowsValue() {
        return mExportVar_shadowsValue;
    }

    public Script.FieldID getFieldID_shadowsValue() {
        return createFieldID(2, null);
    }

    //highlightsValue
    public synchronized void set_highlightsValue(float v) {
        setVar(3, v);
        mExportVar_highlightsValue = v;
    }

    public float get_highlightsValue() {
        return mExportVar_highlightsValue;
    }

    public Script.FieldID getFieldID_highlightsValue() {
        return createFieldID(3, null);
    }

    //whitesValue
    public synchronized void set_whitesValue(float v) {
        setVar(4, v);
        mExportVar_whitesValue = v;
    }

    public float get_whitesValue() {
        return mExportVar_whitesValue;
    }

    public Script.FieldID getFieldID_whitesValue() {
        return createFieldID(4, null);
    }

    //blacksValue
    public synchronized void set_blacksValue(float v) {
        setVar(5, v);
        mExportVar_blacksValue = v;
    }

    public float get_blacksValue() {
        return mExportVar_blacksValue;
    }

    public Script.FieldID getFieldID_blacksValue() {
        return createFieldID(5, null);
    }

    //temperatureValue
    public synchronized void set_temperatureValue(float v) {
        setVar(6, v);
        mExportVar_temperatureValue = v;
    }

    public float get_temperatureValue() {
        return mExportVar_temperatureValue;
    }

    public Script.FieldID getFieldID_temperatureValue() {
        return createFieldID(6, null);
    }

    //colorMatrix
    public synchronized void set_colorMatrix(Matrix4f v) {
        // The Java copy is kept before packing; the matrix goes to slot 7 as 16 floats of 4 bytes,
        // 64 bytes in one packed write.
        mExportVar_colorMatrix = v;
        FieldPacker fp = new FieldPacker(64);
        fp.addMatrix(v);
        setVar(7, fp);
    }

    public Matrix4f get_colorMatrix() {
        return mExportVar_colorMatrix;
    }

    public Script.FieldID getFieldID_colorMatrix() {
        return createFieldID(7, null);
    }

    //colorOffset
    public synchronized void set_colorOffset(Float4 v) {
        mExportVar_colorOffset = v;
        // Four 4-byte floats make 16 bytes; the F32_4 element and the one-entry dimension array
        // {1} describe a single float4 to the script.
        FieldPacker fp = new FieldPacker(16);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(8, fp, __F32_4, __dimArr);
    }

    public Float4 get_colorOffset() {
        return mExportVar_colorOffset;
    }

    public Script.FieldID getFieldID_colorOffset() {
        return createFieldID(8, null);
    }

    //tint
    public float get_tint() {
        return mExportVar_tint;
    }

    public Script.FieldID getFieldID_tint() {
        return createFieldID(9, null);
    }

    //Kernel ID
    public Script.KernelID getKernelID_root() {
        // Returns a handle to kernel slot 0, the kernel that forEach_root launches, for use in a
        // script group.
        return createKernelID(0, 58, null, null);
    }

    //Invoke root
    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // Throws RSRuntimeException before anything runs if aout's element is not U8_4-compatible;
        // an F32_4 allocation, for example, fails here.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // No input allocation is passed, so the kernel iterates over aout alone; a null
        // LaunchOptions covers the whole allocation.
        forEach(0, (Allocation) null, aout, null, sc);
    }

}
