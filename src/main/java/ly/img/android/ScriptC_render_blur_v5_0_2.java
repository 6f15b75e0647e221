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
    private static final String __rs_resource_name = "render_blur_v5_0_2";
    // Constructor
    public  ScriptC_render_blur_v5_0_2(RenderScript rs) {
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_render_blur_v5_0_2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        __I32 = Element.I32(rs);
        __F32 = Element.F32(rs);
        __F32_2 = Element.F32_2(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_2;
    private Element __I32;
    private Element __U8_4;
    private Allocation mExportVar_inputImage;
    private Allocation mExportVar_stepOutput;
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
    private int mExportVar_mode;
    private int mExportVar_blurSteps;
    private int mExportVar_maxLod;
    private int mExportVar_lodStep;
    private int mExportVar_radiusSample;
    private float mExportVar_sizeValue;
    private float mExportVar_gradientSizeValue;
    private float mExportVar_blurRadiusValue;
    private Float2 mExportVar_positionValue;
    private Float2 mExportVar_anglePositionValue;
    private Float2 mExportVar_deltaValue;
    private Float2 mExportVar_imageRange;
    private Float2 mExportVar_imageOffset;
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
        mExportVar_inputImage = v;
    }

    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    public Script.FieldID getFieldID_inputImage() {
        return createFieldID(0, null);
    }

    //stepOutput
    public synchronized void set_stepOutput(Allocation v) {
        setVar(1, v);
        mExportVar_stepOutput = v;
    }

    public Allocation get_stepOutput() {
        return mExportVar_stepOutput;
    }

    public Script.FieldID getFieldID_stepOutput() {
        return createFieldID(1, null);
    }

    //blurredLod0
    public synchronized void set_blurredLod0(Allocation v) {
        setVar(2, v);
        mExportVar_blurredLod0 = v;
    }

    public Allocation get_blurredLod0() {
        return mExportVar_blurredLod0;
    }

    public Script.FieldID getFieldID_blurredLod0() {
        return createFieldID(2, null);
    }

    //blurredLod1
    public synchronized void set_blurredLod1(Allocation v) {
        setVar(3, v);
        mExportVar_blurredLod1 = v;
    }

    public Allocation get_blurredLod1() {
        return mExportVar_blurredLod1;
    }

    public Script.FieldID getFieldID_blurredLod1() {
        return createFieldID(3, null);
    }

    //blurredLod2
    public synchronized void set_blurredLod2(Allocation v) {
        setVar(4, v);
        mExportVar_blurredLod2 = v;
    }

    public Allocation get_blurredLod2() {
        return mExportVar_blurredLod2;
    }

    public Script.FieldID getFieldID_blurredLod2() {
        return createFieldID(4, null);
    }

    //blurredLod3
    public synchronized void set_blurredLod3(Allocation v) {
        setVar(5, v);
        mExportVar_blurredLod3 = v;
    }

    public Allocation get_blurredLod3() {
        return mExportVar_blurredLod3;
    }

    public Script.FieldID getFieldID_blurredLod3() {
        return createFieldID(5, null);
    }

    //blurredLod4
    public synchronized void set_blurredLod4(Allocation v) {
        setVar(6, v);
        mExportVar_blurredLod4 = v;
    }

    public Allocation get_blurredLod4() {
        return mExportVar_blurredLod4;
    }

    public Script.FieldID getFieldID_blurredLod4() {
        return createFieldID(6, null);
    }

    //blurredLod5
    public synchronized void set_blurredLod5(Allocation v) {
        setVar(7, v);
        mExportVar_blurredLod5 = v;
    }

    public Allocation get_blurredLod5() {
        return mExportVar_blurredLod5;
    }

    public Script.FieldID getFieldID_blurredLod5() {
        return createFieldID(7, null);
    }

    //blurredLod6
    public synchronized void set_blurredLod6(Allocation v) {
        setVar(8, v);
        mExportVar_blurredLod6 = v;
    }

    public Allocation get_blurredLod6() {
        return mExportVar_blurredLod6;
    }

    public Script.FieldID getFieldID_blurredLod6() {
        return createFieldID(8, null);
    }

    //blurredLod7
    public synchronized void set_blurredLod7(Allocation v) {
        setVar(9, v);
        mExportVar_blurredLod7 = v;
    }

    public Allocation get_blurredLod7() {
        return mExportVar_blurredLod7;
    }

    public Script.FieldID getFieldID_blurredLod7() {
        return createFieldID(9, null);
    }

    //blurredLod8
    public synchronized void set_blurredLod8(Allocation v) {
        setVar(10, v);
        mExportVar_blurredLod8 = v;
    }

    public Allocation get_blurredLod8() {
        return mExportVar_blurredLod8;
    }

    public Script.FieldID getFieldID_blurredLod8() {
        return createFieldID(10, null);
    }

    //blurredLod9
    public synchronized void set_blurredLod9(Allocation v) {
        setVar(11, v);
        mExportVar_blurredLod9 = v;
    }

    public Allocation get_blurredLod9() {
        return mExportVar_blurredLod9;
    }

    public Script.FieldID getFieldID_blurredLod9() {
        return createFieldID(11, null);
    }

    //blurredLod10
    public synchronized void set_blurredLod10(Allocation v) {
        setVar(12, v);
        mExportVar_blurredLod10 = v;
    }

    public Allocation get_blurredLod10() {
        return mExportVar_blurredLod10;
    }

    public Script.FieldID getFieldID_blurredLod10() {
        return createFieldID(12, null);
    }

    //blurredLod11
    public synchronized void set_blurredLod11(Allocation v) {
        setVar(13, v);
        mExportVar_blurredLod11 = v;
    }

    public Allocation get_blurredLod11() {
        return mExportVar_blurredLod11;
    }

    public Script.FieldID getFieldID_blurredLod11() {
        return createFieldID(13, null);
    }

    //mode
    public synchronized void set_mode(int v) {
        setVar(14, v);
        mExportVar_mode = v;
    }

    public int get_mode() {
        return mExportVar_mode;
    }

    public Script.FieldID getFieldID_mode() {
        return createFieldID(14, null);
    }

    //blurSteps
    public synchronized void set_blurSteps(int v) {
        setVar(15, v);
        mExportVar_blurSteps = v;
    }

    public int get_blurSteps() {
        return mExportVar_blurSteps;
    }

    public Script.FieldID getFieldID_blurSteps() {
        return createFieldID(15, null);
    }

    //maxLod
    public synchronized void set_maxLod(int v) {
        setVar(16, v);
        mExportVar_maxLod = v;
    }

    public int get_maxLod() {
        return mExportVar_maxLod;
    }

    public Script.FieldID getFieldID_maxLod() {
        return createFieldID(16, null);
    }

    //lodStep
    public synchronized void set_lodStep(int v) {
        setVar(17, v);
        mExportVar_lodStep = v;
    }

    public int get_lodStep() {
        return mExportVar_lodStep;
    }

    public Script.FieldID getFieldID_lodStep() {
        return createFieldID(17, null);
    }

    //radiusSample
    public synchronized void set_radiusSample(int v) {
        setVar(18, v);
        mExportVar_radiusSample = v;
    }

    public int get_radiusSample() {
        return mExportVar_radiusSample;
    }

    public Script.FieldID getFieldID_radiusSample() {
        return createFieldID(18, null);
    }

    //sizeValue
    public synchronized void set_sizeValue(float v) {
        setVar(19, v);
        mExportVar_sizeValue = v;
    }

    public float get_sizeValue() {
        return mExportVar_sizeValue;
    }

    public Script.FieldID getFieldID_sizeValue() {
        return createFieldID(19, null);
    }

    //gradientSizeValue
    public synchronized void set_gradientSizeValue(float v) {
        setVar(20, v);
        mExportVar_gradientSizeValue = v;
    }

    public float get_gradientSizeValue() {
        return mExportVar_gradientSizeValue;
    }

    public Script.FieldID getFieldID_gradientSizeValue() {
        return createFieldID(20, null);
    }

    //blurRadiusValue
    public synchronized void set_blurRadiusValue(float v) {
        setVar(21, v);
        mExportVar_blurRadiusValue = v;
    }

    public float get_blurRadiusValue() {
        return mExportVar_blurRadiusValue;
    }

    public Script.FieldID getFieldID_blurRadiusValue() {
        return createFieldID(21, null);
    }

    //positionValue
    public synchronized void set_positionValue(Float2 v) {
        mExportVar_positionValue = v;
        // A float2 takes 8 bytes and is bound below as one F32_2 element.
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(22, fp, __F32_2, __dimArr);
    }

    public Float2 get_positionValue() {
        return mExportVar_positionValue;
    }

    public Script.FieldID getFieldID_positionValue() {
        return createFieldID(22, null);
    }

    //anglePositionValue
    public synchronized void set_anglePositionValue(Float2 v) {
        mExportVar_anglePositionValue = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(23, fp, __F32_2, __dimArr);
    }

    public Float2 get_anglePositionValue() {
        return mExportVar_anglePositionValue;
    }

    public Script.FieldID getFieldID_anglePositionValue() {
        return createFieldID(23, null);
    }

    //deltaValue
    public synchronized void set_deltaValue(Float2 v) {
        mExportVar_deltaValue = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(24, fp, __F32_2, __dimArr);
    }

    public Float2 get_deltaValue() {
        return mExportVar_deltaValue;
    }

    public Script.FieldID getFieldID_deltaValue() {
        return createFieldID(24, null);
    }

    //imageRange
    public synchronized void set_imageRange(Float2 v) {
        mExportVar_imageRange = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(25, fp, __F32_2, __dimArr);
    }

    public Float2 get_imageRange() {
        return mExportVar_imageRange;
    }

    public Script.FieldID getFieldID_imageRange() {
        return createFieldID(25, null);
    }

    //imageOffset
    public synchronized void set_imageOffset(Float2 v) {
        mExportVar_imageOffset = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(26, fp, __F32_2, __dimArr);
    }

    public Float2 get_imageOffset() {
        return mExportVar_imageOffset;
    }

    public Script.FieldID getFieldID_imageOffset() {
        return createFieldID(26, null);
    }

    //sizeLod0
    public synchronized void set_sizeLod0(Float2 v) {
        mExportVar_sizeLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(27, fp, __F32_2, __dimArr);
    }

    public Float2 get_sizeLod0() {
        return mExportVar_sizeLod0;
    }

    public Script.FieldID getFieldID_sizeLod0() {
        return createFieldID(27, null);
    }

    //sizeLod1
    public synchronized void set_sizeLod1(Float2 v) {
        mExportVar_sizeLod1 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(28, fp, __F32_2, __dimArr);
    }

    public Float2 get_sizeLod1() {
        return mExportVar_sizeLod1;
    }

    public Script.FieldID getFieldID_sizeLod1() {
        return createFieldID(28, null);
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

    public Float2 get_sizeLod2() {
        return mExportVar_sizeLod2;
    }

    public Script.FieldID getFieldID_sizeLod2() {
        return createFieldID(29, null);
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

    public Float2 get_sizeLod3() {
        return mExportVar_sizeLod3;
    }

    public Script.FieldID getFieldID_sizeLod3() {
        return createFieldID(30, null);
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

    public Float2 get_sizeLod4() {
        return mExportVar_sizeLod4;
    }

    public Script.FieldID getFieldID_sizeLod4() {
        return createFieldID(31, null);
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

    public Float2 get_sizeLod5() {
        return mExportVar_sizeLod5;
    }

    public Script.FieldID getFieldID_sizeLod5() {
        return createFieldID(32, null);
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

    public Float2 get_sizeLod6() {
        return mExportVar_sizeLod6;
    }

    public Script.FieldID getFieldID_sizeLod6() {
        return createFieldID(33, null);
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

    public Float2 get_sizeLod7() {
        return mExportVar_sizeLod7;
    }

    public Script.FieldID getFieldID_sizeLod7() {
        return createFieldID(34, null);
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

    public Float2 get_sizeLod8() {
        return mExportVar_sizeLod8;
    }

    public Script.FieldID getFieldID_sizeLod8() {
        return createFieldID(35, null);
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

    public Float2 get_sizeLod9() {
        return mExportVar_sizeLod9;
    }

    public Script.FieldID getFieldID_sizeLod9() {
        return createFieldID(36, null);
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

    public Float2 get_sizeLod10() {
        return mExportVar_sizeLod10;
    }

    public Script.FieldID getFieldID_sizeLod10() {
        return createFieldID(37, null);
    }

    //sizeLod11
    public synchronized void set_sizeLod11(Float2 v) {
        mExportVar_sizeLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(38, fp, __F32_2, __dimArr);
    }

    public Float2 get_sizeLod11() {
        return mExportVar_sizeLod11;
    }

    public Script.FieldID getFieldID_sizeLod11() {
        return createFieldID(38, null);
    }

    //offsetLod0
    public synchronized void set_offsetLod0(Float2 v) {
        mExportVar_offsetLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(39, fp, __F32_2, __dimArr);
    }

    public Float2 get_offsetLod0() {
        return mExportVar_offsetLod0;
    }

    public Script.FieldID getFieldID_offsetLod0() {
        return createFieldID(39, null);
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

    public Float2 get_offsetLod1() {
        return mExportVar_offsetLod1;
    }

    public Script.FieldID getFieldID_offsetLod1() {
        return createFieldID(40, null);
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

    public Float2 get_offsetLod2() {
        return mExportVar_offsetLod2;
    }

    public Script.FieldID getFieldID_offsetLod2() {
        return createFieldID(41, null);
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

    public Float2 get_offsetLod3() {
        return mExportVar_offsetLod3;
    }

    public Script.FieldID getFieldID_offsetLod3() {
        return createFieldID(42, null);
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

    public Float2 get_offsetLod4() {
        return mExportVar_offsetLod4;
    }

    public Script.FieldID getFieldID_offsetLod4() {
        return createFieldID(43, null);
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

    public Float2 get_offsetLod5() {
        return mExportVar_offsetLod5;
    }

    public Script.FieldID getFieldID_offsetLod5() {
        return createFieldID(44, null);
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

    public Float2 get_offsetLod6() {
        return mExportVar_offsetLod6;
    }

    public Script.FieldID getFieldID_offsetLod6() {
        return createFieldID(45, null);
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

    public Float2 get_offsetLod7() {
        return mExportVar_offsetLod7;
    }

    public Script.FieldID getFieldID_offsetLod7() {
        return createFieldID(46, null);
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

    public Float2 get_offsetLod8() {
        return mExportVar_offsetLod8;
    }

    public Script.FieldID getFieldID_offsetLod8() {
        return createFieldID(47, null);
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

    public Float2 get_offsetLod9() {
        return mExportVar_offsetLod9;
    }

    public Script.FieldID getFieldID_offsetLod9() {
        return createFieldID(48, null);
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

    public Float2 get_offsetLod10() {
        return mExportVar_offsetLod10;
    }

    public Script.FieldID getFieldID_offsetLod10() {
        return createFieldID(49, null);
    }

    //offsetLod11
    public synchronized void set_offsetLod11(Float2 v) {
        mExportVar_offsetLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(50, fp, __F32_2, __dimArr);
    }

    public Float2 get_offsetLod11() {
        return mExportVar_offsetLod11;
    }

    public Script.FieldID getFieldID_offsetLod11() {
        return createFieldID(50, null);
    }

    //posScaleLod0
    public synchronized void set_posScaleLod0(Float2 v) {
        mExportVar_posScaleLod0 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(51, fp, __F32_2, __dimArr);
    }

    public Float2 get_posScaleLod0() {
        return mExportVar_posScaleLod0;
    }

    public Script.FieldID getFieldID_posScaleLod0() {
        return createFieldID(51, null);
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

    public Float2 get_posScaleLod1() {
        return mExportVar_posScaleLod1;
    }

    public Script.FieldID getFieldID_posScaleLod1() {
        return createFieldID(52, null);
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

    public Float2 get_posScaleLod2() {
        return mExportVar_posScaleLod2;
    }

    public Script.FieldID getFieldID_posScaleLod2() {
        return createFieldID(53, null);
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

    public Float2 get_posScaleLod3() {
        return mExportVar_posScaleLod3;
    }

    public Script.FieldID getFieldID_posScaleLod3() {
        return createFieldID(54, null);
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

    public Float2 get_posScaleLod4() {
        return mExportVar_posScaleLod4;
    }

    public Script.FieldID getFieldID_posScaleLod4() {
        return createFieldID(55, null);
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

    public Float2 get_posScaleLod5() {
        return mExportVar_posScaleLod5;
    }

    public Script.FieldID getFieldID_posScaleLod5() {
        return createFieldID(56, null);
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

    public Float2 get_posScaleLod6() {
        return mExportVar_posScaleLod6;
    }

    public Script.FieldID getFieldID_posScaleLod6() {
        return createFieldID(57, null);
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

    public Float2 get_posScaleLod7() {
        return mExportVar_posScaleLod7;
    }

    public Script.FieldID getFieldID_posScaleLod7() {
        return createFieldID(58, null);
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

    public Float2 get_posScaleLod8() {
        return mExportVar_posScaleLod8;
    }

    public Script.FieldID getFieldID_posScaleLod8() {
        return createFieldID(59, null);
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

    public Float2 get_posScaleLod9() {
        return mExportVar_posScaleLod9;
    }

    public Script.FieldID getFieldID_posScaleLod9() {
        return createFieldID(60, null);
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

    public Float2 get_posScaleLod10() {
        return mExportVar_posScaleLod10;
    }

    public Script.FieldID getFieldID_posScaleLod10() {
        return createFieldID(61, null);
    }

    //posScaleLod11
    public synchronized void set_posScaleLod11(Float2 v) {
        mExportVar_posScaleLod11 = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addF32(v);
        int []__dimArr = new int[1];
        __dimArr[0] = 1;
        setVar(62, fp, __F32_2, __dimArr);
    }

    public Float2 get_posScaleLod11() {
        return mExportVar_posScaleLod11;
    }

    public Script.FieldID getFieldID_posScaleLod11() {
        return createFieldID(62, null);
    }

    //Kernel ID
    public Script.KernelID getKernelID_blurStep() {
        // Kernel slots begin at 1 because slot 0 is the script's root entry, which has no binding
        // here.
        return createKernelID(1, 58, null, null);
    }

    //Invoke blurStep
    public void forEach_blurStep(Allocation aout) {
        forEach_blurStep(aout, null);
    }

    public void forEach_blurStep(Allocation aout, Script.LaunchOptions sc) {
        // The output must use U8_4 elements; the source images come from the globals, not from a
        // kernel input.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_lodLevelMerge() {
        return createKernelID(2, 58, null, null);
    }

    //Invoke lodLevelMerge
    public void forEach_lodLevelMerge(Allocation aout) {
        forEach_lodLevelMerge(aout, null);
    }

    public void forEach_lodLevelMerge(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(2, (Allocation) null, aout, null, sc);
    }

}
