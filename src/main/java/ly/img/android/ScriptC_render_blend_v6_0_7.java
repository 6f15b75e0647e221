/*
 * Wraps a RenderScript script with four exported globals and ten blend kernels, each writing U8_4
 * pixels. The overlay allocation, the background allocation and intensity are sent to the script
 * by slot with setVar and mirrored in Java. Each getter returns the last value set from Java.
 * Callers bind both allocations and the intensity, then call the forEach_ method for one blend
 * mode. Each launch first checks that the output element is U8_4 and passes only the output
 * allocation. The KernelID accessors expose the same kernels for script groups.
 */
package ly.img.android;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_render_blend_v6_0_7 extends ScriptC {
    private static final String __rs_resource_name = "render_blend_v6_0_7";
    // Constructor
    public  ScriptC_render_blend_v6_0_7(RenderScript rs) {
        // Finds the raw resource named render_blend_v6_0_7 in the application's package; a missing
        // resource gives id 0, which goes on to the loading constructor.
        this(rs,
            rs.getApplicationContext().getResources(),
            rs.getApplicationContext().getResources().getIdentifier(
                __rs_resource_name, "raw",
                rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_render_blend_v6_0_7(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        // Only the Java mirrors get intensity 1 and EPSILON 1.0E-06; nothing is sent to the script
        // here. EPSILON has no setter, so get_EPSILON always returns 1.0E-06.
        mExportVar_intensity = 1f;
        __F32 = Element.F32(rs);
        mExportVar_EPSILON = 1.0E-06f;
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __U8_4;
    private Allocation mExportVar_rsAllocationOverlay;
    private Allocation mExportVar_rsAllocationBackground;
    private float mExportVar_intensity;
    private float mExportVar_EPSILON;
    //rsAllocationOverlay
    public synchronized void set_rsAllocationOverlay(Allocation v) {
        // Slots 0 to 2 hold the settable globals; EPSILON is at slot 3 and is reachable only
        // through getFieldID_EPSILON.
        setVar(0, v);
        // The copy is stored after setVar inside a synchronized method, so the script value and
        // the mirror change together per instance.
        mExportVar_rsAllocationOverlay = v;
    }

    public Allocation get_rsAllocationOverlay() {
        return mExportVar_rsAllocationOverlay;
    }

    public Script.FieldID getFieldID_rsAllocationOverlay() {
        return createFieldID(0, null);
    }

    //rsAllocationBackground
    public synchronized void set_rsAllocationBackground(Allocation v) {
        setVar(1, v);
        mExportVar_rsAllocationBackground = v;
    }

    public Allocation get_rsAllocationBackground() {
        return mExportVar_rsAllocationBackground;
    }

    public Script.FieldID getFieldID_rsAllocationBackground() {
        return createFieldID(1, null);
    }

    //intensity
    public synchronized void set_intensity(float v) {
        // Intensity goes to slot 2 as a 32-bit float; until this runs, get_intensity reports the
        // mirror default of 1.
        setVar(2, v);
        mExportVar_intensity = v;
    }

    public float get_intensity() {
        return mExportVar_intensity;
    }

    public Script.FieldID getFieldID_intensity() {
        return createFieldID(2, null);
    }

    //EPSILON
    public float get_EPSILON() {
        return mExportVar_EPSILON;
    }

    public Script.FieldID getFieldID_EPSILON() {
        return createFieldID(3, null);
    }

    //Kernel ID
    public Script.KernelID getKernelID_normal() {
        // Kernel slots run from 1 to 10 here, and each KernelID accessor and forEach method share
        // one slot; normal is slot 1.
        return createKernelID(1, 58, null, null);
    }

    //Invoke normal
    public void forEach_normal(Allocation aout) {
        // Same as the two-argument form with null options, which covers the whole output.
        forEach_normal(aout, null);
    }

    public void forEach_normal(Allocation aout, Script.LaunchOptions sc) {
        // Rejects an output whose element is not U8_4-compatible by throwing RSRuntimeException,
        // so a float allocation such as F32_4 never reaches the kernel.
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // The launch passes no input allocation; the kernel sees only aout, so the overlay and
        // background must already be bound.
        forEach(1, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_overlay() {
        return createKernelID(2, 58, null, null);
    }

    //Invoke overlay
    public void forEach_overlay(Allocation aout) {
        forEach_overlay(aout, null);
    }

    public void forEach_overlay(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Overlay is slot 2, the same number getKernelID_overlay uses; changing one without the
        // other would run a different kernel.
        forEach(2, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_hardLight() {
        return createKernelID(3, 58, null, null);
    }

    //Invoke hardLight
    public void forEach_hardLight(Allocation aout) {
        forEach_hardLight(aout, null);
    }

    public void forEach_hardLight(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // HardLight launches slot 3 with the same U8_4 check and output-only launch as
        // forEach_normal.
        forEach(3, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_softLight() {
        return createKernelID(4, 58, null, null);
    }

    //Invoke softLight
    public void forEach_softLight(Allocation aout) {
        forEach_softLight(aout, null);
    }

    public void forEach_softLight(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(4, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_inversedSoftLight() {
        return createKernelID(5, 58, null, null);
    }

    //Invoke inversedSoftLight
    public void forEach_inversedSoftLight(Allocation aout) {
        forEach_inversedSoftLight(aout, null);
    }

    public void forEach_inversedSoftLight(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // InversedSoftLight is slot 5, next to softLight at slot 4.
        forEach(5, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_multiply() {
        return createKernelID(6, 58, null, null);
    }

    //Invoke multiply
    public void forEach_multiply(Allocation aout) {
        forEach_multiply(aout, null);
    }

    public void forEach_multiply(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(6, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_darken() {
        return createKernelID(7, 58, null, null);
    }

    //Invoke darken
    public void forEach_darken(Allocation aout) {
        forEach_darken(aout, null);
    }

    public void forEach_darken(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Darken is slot 7 and lighten is slot 8, each paired with its KernelID accessor.
        forEach(7, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_lighten() {
        return createKernelID(8, 58, null, null);
    }

    //Invoke lighten
    public void forEach_lighten(Allocation aout) {
        forEach_lighten(aout, null);
    }

    public void forEach_lighten(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(8, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_screen() {
        return createKernelID(9, 58, null, null);
    }

    //Invoke screen
    public void forEach_screen(Allocation aout) {
        forEach_screen(aout, null);
    }

    public void forEach_screen(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Screen launches slot 9 over aout only.
        forEach(9, (Allocation) null, aout, null, sc);
    }

    //Kernel ID
    public Script.KernelID getKernelID_colorBurn() {
        return createKernelID(10, 58, null, null);
    }

    //Invoke colorBurn
    public void forEach_colorBurn(Allocation aout) {
        forEach_colorBurn(aout, null);
    }

    public void forEach_colorBurn(Allocation aout, Script.LaunchOptions sc) {
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // ColorBurn is the last kernel, slot 10.
        forEach(10, (Allocation) null, aout, null, sc);
    }

}
