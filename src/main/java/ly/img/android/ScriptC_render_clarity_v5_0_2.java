/*
 * Wraps a RenderScript script with one kernel that writes U8_4 pixels, and mirrors its six
 * exported globals: an input allocation, integer dimensions xDim and yDim, a clarity amount, and a
 * color matrix with an offset. Setters send each value by slot with setVar and keep a copy for the
 * getters. Callers set these values, then call forEach_root, which carries only the output
 * allocation.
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

public class ScriptC_render_clarity_v5_0_2 extends ScriptC {
    private static final String __rs_resource_name = "render_clarity_v5_0_2";
    // Constructor
    public  ScriptC_render_clarity_v5_0_2(RenderScript rs) {
        // Finds the raw resource named render_clarity_v5_0_2 in the application's package; if it
        // is missing, id 0 is passed on.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_render_clarity_v5_0_2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        // In the Java mirrors xDim and yDim start at 0 and clarityValue at 1; the script receives
        // a value only when its setter runs.
        mExportVar_xDim = 0;
        __I32 = Element.I32(rs);
        mExportVar_yDim = 0;
        mExportVar_clarityValue = 1f;
        __F32 = Element.F32(rs);
        __F32_4 = Element.F32_4(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_4;
    private Element __I32;
    private Element __U8_4;
    private Allocation mExportVar_inputImage;
    private int mExportVar_xDim;
    private int mExportVar_yDim;
    private float mExportVar_clarityValue;
    private Matrix4f mExportVar_colorMatrix;
    private Float4 mExportVar_colorOffset;
    //inputImage
    public synchronized void set_inputImage(Allocation v) {
        setVar(0, v);
        mExportVar_inputImage = v;
    }

    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    public Script.FieldID getFieldID_inputImage() {
        return createFieldID(0, null);
    }

    //xDim
    public synchronized void set_xDim(int v) {
        // xDim and yDim go to slots 1 and 2 as 32-bit ints; the Java side does not derive them
        // from inputImage, so they are set separately.
        setVar(1, v);
        mExportVar_xDim = v;
    }

    public int get_xDim() {
        return mExportVar_xDim;
    }

    public Script.FieldID getFieldID_xDim() {
        return createFieldID(1, null);
    }

    //yDim
    public synchronized void set_yDim(int v) {
        setVar(2, v);
        mExportVar_yDim = v;
    }

    public int get_yDim() {
        return mExportVar_yDim;
    }

    public Script.FieldID getFieldID_yDim() {
        return createFieldID(2, null);
    }

    //clarityValue
    public synchronized void set_clarityValue(float v) {
        setVar(3, v);
        mExportVar_clarityValue = v;
    }

    public float get_clarityValue() {
        return mExportVar_clarityValue;
    }

    public Script.FieldID getFieldID_clarityValue() {
        return createFieldID(3, null);
    }

    //colorMatrix
    public synchronized void set_colorMatrix(Matrix4f v) {
        mExportVar_colorMatrix = v;
        // Sixteen 4-byte floats fill the 64-byte packer that is written to slot 4.
        FieldPacker fp = new FieldPacker(64);
        fp.addMatrix(v);
        setVar(4, fp);
    }

    public Matrix4f get_colorMatrix() {
        return mExportVar_colorMatrix;
    }

    public Script.FieldID getFieldID_colorMatrix() {
        return createFieldID(4, null);
    }

    //colorOffset
    public synchronized void set_colorOffset(Float4 v) {
        mExportVar_colorOffset = v;
        // One float4 of 16 bytes goes to slot 5, described by the F32_4 element and the dimension
        // array {1}.
        FieldPacker fp = new FieldPacker(16);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(5, fp, __F32_4, __dimArr);
    }

    public Float4 get_colorOffset() {
        return mExportVar_colorOffset;
    }

    public Script.FieldID getFieldID_colorOffset() {
        return createFieldID(5, null);
    }

    //Kernel ID
    public Script.KernelID getKernelID_root() {
        return createKernelID(0, 58, null, null);
    }

    //Invoke root
    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // Throws RSRuntimeException before launching if aout is not U8_4-compatible.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Kernel slot 0 runs over aout only, with no input allocation; null options cover the
        // whole output.
        forEach(0, (Allocation) null, aout, null, sc);
    }

}
