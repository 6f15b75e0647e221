/*
 * Binds Java code to the focus-blur RenderScript program: the constructors load the compiled
 * script from a raw resource, and the setters push values into the script's globals by slot index.
 * The setters also keep each bound value in a private field. A blur pass binds all images and
 * parameters first and then launches blurStep or lodLevelMerge, because both kernels read their
 * source pixels from the globals rather than from a kernel input. Each launch only checks that the
 * output allocation holds U8_4 elements. Globals stay bound in the script between launches, so
 * later launches reuse any value that is not set again.
 */
package ly.img.android;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.Float2;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

/**
 * Java binding for the render_blur_v5_0_2 script, the focus blur: blurStep blurs one level of
 * detail from inputImage into stepOutput, lodLevelMerge mixes the blurred levels blurredLod0 to
 * blurredLod11 into the output by the focus mode. Setters write globals by slot index and cache
 * the value for their getters.
 */
public class ScriptC_render_blur_v5_0_2 extends ScriptC {
    /**
     * Looked up by name under the "raw" resource type in the app's own package, so the compiled
     * script must be packaged under exactly this name.
     */
    private static final String __rs_resource_name = "render_blur_v5_0_2";
    // Constructor
    public  ScriptC_render_blur_v5_0_2(RenderScript rs) {
        // Takes the Resources and the package name from the RenderScript's application context, so
        // callers need only the RenderScript instance.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    /**
     * Lets a caller supply the Resources and raw resource id directly instead of looking them up
     * by name.
     */
    public  ScriptC_render_blur_v5_0_2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        __I32 = Element.I32(rs);
        __F32 = Element.F32(rs);
        // Describes one packed float2. Every Float2 setter passes it to setVar, so the script
        // reads the 8 packed bytes as one two-float value.
        __F32_2 = Element.F32_2(rs);
        // Four unsigned bytes per pixel. Both forEach methods compare the output allocation's
        // element against this before they launch.
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_2;
    private Element __I32;
    private Element __U8_4;
    /**
     * These fields only record what the setters last bound. The script keeps its own binding from
     * setVar, so assigning a field directly would not change what the kernels read.
     */
    private Allocation mExportVar_inputImage;
    private Allocation mExportVar_stepOutput;
    /**
     * blurredLodN is bound at slot 2 + N. For example, blurredLod7 goes to slot 9 and blurredLod11
     * to slot 13.
     */
    private Allocation mExportVar_blurredLod0;
    private Allocation mExportVar_blurredLod1;
    private Allocation mExportVar_blurredLod2;
    private Allocation mExportVar_blurredLod3;
    private Allocation mExportVar_blurredLod4;
    private Allocation mExportVar_blurredLod5;
    private Allocation mExportVar_blurredLod6;
    private Allocation mExportVar_blurredLod7;
    private Allocation mExportVar_blurredLod8;
    private Allocation mExportVar_blurredLod9;
    private Allocation mExportVar_blurredLod10;
    private Allocation mExportVar_blurredLod11;
    /**
     * The five int globals take slots 14 to 18, in declaration order from mode to radiusSample.
     */
    private int mExportVar_mode;
    private int mExportVar_blurSteps;
    private int mExportVar_maxLod;
    private int mExportVar_lodStep;
    private int mExportVar_radiusSample;
    /**
     * The three float globals follow at slots 19 to 21.
     */
    private float mExportVar_sizeValue;
    private float mExportVar_gradientSizeValue;
    private float mExportVar_blurRadiusValue;
    /**
     * The five single Float2 globals take slots 22 to 26, from positionValue to imageOffset.
     */
    private Float2 mExportVar_positionValue;
    private Float2 mExportVar_anglePositionValue;
    private Float2 mExportVar_deltaValue;
    private Float2 mExportVar_imageRange;
    private Float2 mExportVar_imageOffset;
    /**
     * sizeLodN is bound at slot 27 + N. For example, sizeLod4 goes to slot 31.
     */
    private Float2 mExportVar_sizeLod0;
    private Float2 mExportVar_sizeLod1;
    private Float2 mExportVar_sizeLod2;
    private Float2 mExportVar_sizeLod3;
    private Float2 mExportVar_sizeLod4;
    private Float2 mExportVar_sizeLod5;
    private Float2 mExportVar_sizeLod6;
    private Float2 mExportVar_sizeLod7;
    private Float2 mExportVar_sizeLod8;
    private Float2 mExportVar_sizeLod9;
    private Float2 mExportVar_sizeLod10;
    private Float2 mExportVar_sizeLod11;
    /**
     * offsetLodN is bound at slot 39 + N. For example, offsetLod10 goes to slot 49.
     */
    private Float2 mExportVar_offsetLod0;
    private Float2 mExportVar_offsetLod1;
    private Float2 mExportVar_offsetLod2;
    private Float2 mExportVar_offsetLod3;
    private Float2 mExportVar_offsetLod4;
    private Float2 mExportVar_offsetLod5;
    private Float2 mExportVar_offsetLod6;
    private Float2 mExportVar_offsetLod7;
    private Float2 mExportVar_offsetLod8;
    private Float2 mExportVar_offsetLod9;
    private Float2 mExportVar_offsetLod10;
    private Float2 mExportVar_offsetLod11;
    /**
     * posScaleLodN is bound at slot 51 + N. For example, posScaleLod3 goes to slot 54.
     */
    private Float2 mExportVar_posScaleLod0;
    private Float2 mExportVar_posScaleLod1;
    private Float2 mExportVar_posScaleLod2;
    private Float2 mExportVar_posScaleLod3;
    private Float2 mExportVar_posScaleLod4;
    private Float2 mExportVar_posScaleLod5;
    private Float2 mExportVar_posScaleLod6;
    private Float2 mExportVar_posScaleLod7;
    private Float2 mExportVar_posScaleLod8;
    private Float2 mExportVar_posScaleLod9;
    private Float2 mExportVar_posScaleLod10;
    private Float2 mExportVar_posScaleLod11;
    //inputImage
    public synchronized void set_inputImage(Allocation v) {
        // Slots 0 to 62 must match the order of the script's exported globals.
        setVar(0, v);
        // The field is updated only after setVar returns, so if setVar throws, the field keeps the
        // earlier value.
        mExportVar_inputImage = v;
    }

    //stepOutput
    public synchronized void set_stepOutput(Allocation v) {
        // Slot 1 comes straight after inputImage, in the order of the fields above.
        setVar(1, v);
        mExportVar_stepOutput = v;
    }

    //blurredLod0
    public synchronized void set_blurredLod0(Allocation v) {
        // The LOD slot is the level plus two, since slots 0 and 1 hold inputImage and stepOutput.
        setVar(2, v);
        mExportVar_blurredLod0 = v;
    }

    //blurredLod1
    public synchronized void set_blurredLod1(Allocation v) {
        setVar(3, v);
        mExportVar_blurredLod1 = v;
    }

    //blurredLod2
    public synchronized void set_blurredLod2(Allocation v) {
        setVar(4, v);
        mExportVar_blurredLod2 = v;
    }

    //blurredLod3
    public synchronized void set_blurredLod3(Allocation v) {
        setVar(5, v);
        mExportVar_blurredLod3 = v;
    }

    //blurredLod4
    public synchronized void set_blurredLod4(Allocation v) {
        setVar(6, v);
        mExportVar_blurredLod4 = v;
    }

    //blurredLod5
    public synchronized void set_blurredLod5(Allocation v) {
        setVar(7, v);
        mExportVar_blurredLod5 = v;
    }

    //blurredLod6
    public synchronized void set_blurredLod6(Allocation v) {
        setVar(8, v);
        mExportVar_blurredLod6 = v;
    }

    //blurredLod7
    public synchronized void set_blurredLod7(Allocation v) {
        setVar(9, v);
        mExportVar_blurredLod7 = v;
    }

    //blurredLod8
    public synchronized void set_blurredLod8(Allocation v) {
        setVar(10, v);
        mExportVar_blurredLod8 = v;
    }

    //blurredLod9
    public synchronized void set_blurredLod9(Allocation v) {
        setVar(11, v);
        mExportVar_blurredLod9 = v;
    }

    //blurredLod10
    public synchronized void set_blurredLod10(Allocation v) {
        setVar(12, v);
        mExportVar_blurredLod10 = v;
    }

    //blurredLod11
    public synchronized void set_blurredLod11(Allocation v) {
        setVar(13, v);
        // Slot 13 is the last Allocation global; the int globals begin at 14.
        mExportVar_blurredLod11 = v;
    }

    //mode
    public synchronized void set_mode(int v) {
        // The int is passed through unchanged; this binding neither checks nor clamps the mode
        // value.
        setVar(14, v);
        mExportVar_mode = v;
    }

    //blurSteps
    public synchronized void set_blurSteps(int v) {
        // Each int setter writes one 32-bit value with setVar and then records it in its field.
        setVar(15, v);
        mExportVar_blurSteps = v;
    }

    //maxLod
    public synchronized void set_maxLod(int v) {
        setVar(16, v);
        mExportVar_maxLod = v;
    }

    //lodStep
    public synchronized void set_lodStep(int v) {
        setVar(17, v);
        mExportVar_lodStep = v;
    }

    //radiusSample
    public synchronized void set_radiusSample(int v) {
        setVar(18, v);
        mExportVar_radiusSample = v;
    }

    //sizeValue
    public synchronized void set_sizeValue(float v) {
        // The float setters bind at slots 19 to 21 and follow the same setVar-then-record order as
        // the int setters.
        setVar(19, v);
        mExportVar_sizeValue = v;
    }

    //gradientSizeValue
    public synchronized void set_gradientSizeValue(float v) {
        setVar(20, v);
        mExportVar_gradientSizeValue = v;
    }

    //blurRadiusValue
    public synchronized void set_blurRadiusValue(float v) {
        setVar(21, v);
        mExportVar_blurRadiusValue = v;
    }

    //positionValue
    public synchronized void set_positionValue(Float2 v) {
        // Unlike the scalar setters, the field is assigned before packing and binding. For a null
        // argument, the field is already overwritten by the time addF32 runs.
        mExportVar_positionValue = v;
        // A float2 takes 8 bytes and is bound below as one F32_2 element.
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        // A one-element dimension array holding 1 marks the value as a single F32_2 rather than an
        // array of them.
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        // The element type and dimensions go along with the packed bytes so that the runtime can
        // match them against the global's declared type.
        setVar(22, fp, __F32_2, __dimArr);
    }

    //anglePositionValue
    public synchronized void set_anglePositionValue(Float2 v) {
        // Same packing as positionValue, bound at slot 23.
        mExportVar_anglePositionValue = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(23, fp, __F32_2, __dimArr);
    }

    //deltaValue
    public synchronized void set_deltaValue(Float2 v) {
        // Bound at slot 24, the next slot after anglePositionValue.
        mExportVar_deltaValue = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(24, fp, __F32_2, __dimArr);
    }

    //imageRange
    public synchronized void set_imageRange(Float2 v) {
        // Bound at slot 25 with the same 8-byte single-element packing.
        mExportVar_imageRange = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(25, fp, __F32_2, __dimArr);
    }

    //imageOffset
    public synchronized void set_imageOffset(Float2 v) {
        // Slot 26 closes the single Float2 globals; the per-level vectors start at 27.
        mExportVar_imageOffset = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(26, fp, __F32_2, __dimArr);
    }

    //sizeLod0
    public synchronized void set_sizeLod0(Float2 v) {
        // The first per-level size vector: 27 + 0 = 27.
        mExportVar_sizeLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(27, fp, __F32_2, __dimArr);
    }

    //sizeLod1
    public synchronized void set_sizeLod1(Float2 v) {
        // 27 + 1 = 28. Each later sizeLod setter adds one slot per level.
        mExportVar_sizeLod1 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(28, fp, __F32_2, __dimArr);
    }

    //sizeLod2
    public synchronized void set_sizeLod2(Float2 v) {
        mExportVar_sizeLod2 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(29, fp, __F32_2, __dimArr);
    }

    //sizeLod3
    public synchronized void set_sizeLod3(Float2 v) {
        mExportVar_sizeLod3 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(30, fp, __F32_2, __dimArr);
    }

    //sizeLod4
    public synchronized void set_sizeLod4(Float2 v) {
        mExportVar_sizeLod4 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(31, fp, __F32_2, __dimArr);
    }

    //sizeLod5
    public synchronized void set_sizeLod5(Float2 v) {
        mExportVar_sizeLod5 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(32, fp, __F32_2, __dimArr);
    }

    //sizeLod6
    public synchronized void set_sizeLod6(Float2 v) {
        mExportVar_sizeLod6 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(33, fp, __F32_2, __dimArr);
    }

    //sizeLod7
    public synchronized void set_sizeLod7(Float2 v) {
        mExportVar_sizeLod7 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(34, fp, __F32_2, __dimArr);
    }

    //sizeLod8
    public synchronized void set_sizeLod8(Float2 v) {
        mExportVar_sizeLod8 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(35, fp, __F32_2, __dimArr);
    }

    //sizeLod9
    public synchronized void set_sizeLod9(Float2 v) {
        mExportVar_sizeLod9 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(36, fp, __F32_2, __dimArr);
    }

    //sizeLod10
    public synchronized void set_sizeLod10(Float2 v) {
        mExportVar_sizeLod10 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(37, fp, __F32_2, __dimArr);
    }

    //sizeLod11
    public synchronized void set_sizeLod11(Float2 v) {
        mExportVar_sizeLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        // 27 + 11 = 38, the last size slot; offsetLod0 follows at 39.
        setVar(38, fp, __F32_2, __dimArr);
    }

    //offsetLod0
    public synchronized void set_offsetLod0(Float2 v) {
        // The first per-level offset vector: 39 + 0 = 39.
        mExportVar_offsetLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(39, fp, __F32_2, __dimArr);
    }

    //offsetLod1
    public synchronized void set_offsetLod1(Float2 v) {
        mExportVar_offsetLod1 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(40, fp, __F32_2, __dimArr);
    }

    //offsetLod2
    public synchronized void set_offsetLod2(Float2 v) {
        mExportVar_offsetLod2 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(41, fp, __F32_2, __dimArr);
    }

    //offsetLod3
    public synchronized void set_offsetLod3(Float2 v) {
        mExportVar_offsetLod3 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(42, fp, __F32_2, __dimArr);
    }

    //offsetLod4
    public synchronized void set_offsetLod4(Float2 v) {
        mExportVar_offsetLod4 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(43, fp, __F32_2, __dimArr);
    }

    //offsetLod5
    public synchronized void set_offsetLod5(Float2 v) {
        mExportVar_offsetLod5 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(44, fp, __F32_2, __dimArr);
    }

    //offsetLod6
    public synchronized void set_offsetLod6(Float2 v) {
        mExportVar_offsetLod6 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(45, fp, __F32_2, __dimArr);
    }

    //offsetLod7
    public synchronized void set_offsetLod7(Float2 v) {
        mExportVar_offsetLod7 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(46, fp, __F32_2, __dimArr);
    }

    //offsetLod8
    public synchronized void set_offsetLod8(Float2 v) {
        mExportVar_offsetLod8 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(47, fp, __F32_2, __dimArr);
    }

    //offsetLod9
    public synchronized void set_offsetLod9(Float2 v) {
        mExportVar_offsetLod9 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(48, fp, __F32_2, __dimArr);
    }

    //offsetLod10
    public synchronized void set_offsetLod10(Float2 v) {
        mExportVar_offsetLod10 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(49, fp, __F32_2, __dimArr);
    }

    //offsetLod11
    public synchronized void set_offsetLod11(Float2 v) {
        mExportVar_offsetLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        // 39 + 11 = 50, the last offset slot before the scale vectors.
        setVar(50, fp, __F32_2, __dimArr);
    }

    //posScaleLod0
    public synchronized void set_posScaleLod0(Float2 v) {
        // The first per-level scale vector: 51 + 0 = 51.
        mExportVar_posScaleLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(51, fp, __F32_2, __dimArr);
    }

    //posScaleLod1
    public synchronized void set_posScaleLod1(Float2 v) {
        mExportVar_posScaleLod1 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(52, fp, __F32_2, __dimArr);
    }

    //posScaleLod2
    public synchronized void set_posScaleLod2(Float2 v) {
        mExportVar_posScaleLod2 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(53, fp, __F32_2, __dimArr);
    }

    //posScaleLod3
    public synchronized void set_posScaleLod3(Float2 v) {
        mExportVar_posScaleLod3 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(54, fp, __F32_2, __dimArr);
    }

    //posScaleLod4
    public synchronized void set_posScaleLod4(Float2 v) {
        mExportVar_posScaleLod4 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(55, fp, __F32_2, __dimArr);
    }

    //posScaleLod5
    public synchronized void set_posScaleLod5(Float2 v) {
        mExportVar_posScaleLod5 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(56, fp, __F32_2, __dimArr);
    }

    //posScaleLod6
    public synchronized void set_posScaleLod6(Float2 v) {
        mExportVar_posScaleLod6 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(57, fp, __F32_2, __dimArr);
    }

    //posScaleLod7
    public synchronized void set_posScaleLod7(Float2 v) {
        mExportVar_posScaleLod7 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(58, fp, __F32_2, __dimArr);
    }

    //posScaleLod8
    public synchronized void set_posScaleLod8(Float2 v) {
        mExportVar_posScaleLod8 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(59, fp, __F32_2, __dimArr);
    }

    //posScaleLod9
    public synchronized void set_posScaleLod9(Float2 v) {
        mExportVar_posScaleLod9 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(60, fp, __F32_2, __dimArr);
    }

    //posScaleLod10
    public synchronized void set_posScaleLod10(Float2 v) {
        mExportVar_posScaleLod10 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(61, fp, __F32_2, __dimArr);
    }

    //posScaleLod11
    public synchronized void set_posScaleLod11(Float2 v) {
        mExportVar_posScaleLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        // 51 + 11 = 62, the highest slot this binding writes. Declaring a new global before this
        // one in the script would shift every slot index after it.
        setVar(62, fp, __F32_2, __dimArr);
    }

    //Kernel ID
    public Script.KernelID getKernelID_blurStep() {
        // Kernel slots begin at 1 because slot 0 is the script's root entry, which has no binding
        // here.
        return createKernelID(1, 58, null, null);
    }

    //Invoke blurStep
    public void forEach_blurStep(Allocation aout) {
        // Passing null launch options runs the kernel over every cell of the output allocation.
        forEach_blurStep(aout, null);
    }

    /**
     * With launch options, a caller can limit the launch to a sub-range of the output, for example
     * to blur one strip at a time.
     */
    public void forEach_blurStep(Allocation aout, Script.LaunchOptions sc) {
        // The output must use U8_4 elements; the source images come from the globals, not from a
        // kernel input.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            // The check runs before the launch, so a mismatched output is never written to.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Slot 1 selects blurStep. The null input allocation means the kernel gets only output
        // coordinates, and it reads its pixels from the bound globals.
        forEach(1, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_lodLevelMerge() {
        // Kernel slot 2 is lodLevelMerge and uses the same kernel signature value as blurStep.
        return createKernelID(2, 58, null, null);
    }

    //Invoke lodLevelMerge
    public void forEach_lodLevelMerge(Allocation aout) {
        // As with blurStep, null options cover the whole output allocation.
        forEach_lodLevelMerge(aout, null);
    }

    /**
     * Before this launch, the blurred level images and their size, offset and scale vectors should
     * be bound, since the kernel takes no input allocation.
     */
    public void forEach_lodLevelMerge(Allocation aout, Script.LaunchOptions sc) {
        // The same U8_4 check as blurStep, so both passes write the same four-byte pixel format.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Slot 2 selects lodLevelMerge. As with blurStep, the input is null and only the output
        // allocation is passed.
        forEach(2, (Allocation) null, aout, null, sc);
    }

}
