/*
 * Binds a compiled RenderScript JPEG encoder, loaded from a raw resource, to Java. Setters push
 * scalars and allocations into numbered script globals 0 to 6 and keep a local copy for the
 * getters. The forEach_ methods check the input element type and then launch kernels 1 to 4 with
 * no output allocation. The invoke_ methods pack their arguments into a FieldPacker and call
 * script functions 0 to 7. ImglyJpeg binds all four allocations through these setters before it
 * launches any kernel.
 */
package ly.img.android.pesdk.backend.encoder;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_jpeg_v5_0_2 extends ScriptC {
    private Element __ALLOCATION;
    private Element __I16_3;
    private Element __I32;
    private Element __U8_4;
    private Allocation mExportVar_rsAllocationInfoStore;
    private Allocation mExportVar_rsAllocationQ;
    private Allocation mExportVar_rsAllocationWriteBuffer;
    private Allocation mExportVar_rsAllocationYUV;
    private int mExportVar_imageHeight;
    private int mExportVar_imageWidth;
    private int mExportVar_quality;

    /**
     * Looks up the raw resource named jpeg_v5_0_2 in the application's own package and loads the
     * script from it; getIdentifier returns 0 if no such resource exists.
     */
    public ScriptC_jpeg_v5_0_2(RenderScript rs) {
        this(rs, rs.getApplicationContext().getResources(), rs.getApplicationContext().getResources().getIdentifier("jpeg_v5_0_2", "raw", rs.getApplicationContext().getPackageName()));
    }

    public ScriptC_jpeg_v5_0_2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // These cached values start at 80, 0 and 0 without being written to the script, so the
        // get_ methods return them until the matching set_ runs.
        this.mExportVar_quality = 80;
        // The U8_4 and I16_3 elements built here are what the forEach_ methods compare input types
        // against.
        this.__I32 = Element.I32(rs);
        this.mExportVar_imageHeight = 0;
        this.mExportVar_imageWidth = 0;
        this.__ALLOCATION = Element.ALLOCATION(rs);
        this.__U8_4 = Element.U8_4(rs);
        this.__I16_3 = Element.I16_3(rs);
    }

    /**
     * Writes the value into script global 0 and then caches it. The setter is synchronized, so the
     * script write and the cache update happen under one lock, while getters read only the cache
     * and never query the script.
     */
    public synchronized void set_quality(int v) {
        setVar(0, v);
        this.mExportVar_quality = v;
    }

    public int get_quality() {
        return this.mExportVar_quality;
    }

    /**
     * Returns a handle to global slot 0 for use in script groups; each slot number here must match
     * the one its setter passes to setVar.
     */
    public FieldID getFieldID_quality() {
        return createFieldID(0, null);
    }

    public synchronized void set_imageHeight(int v) {
        setVar(1, v);
        this.mExportVar_imageHeight = v;
    }

    public int get_imageHeight() {
        return this.mExportVar_imageHeight;
    }

    public FieldID getFieldID_imageHeight() {
        return createFieldID(1, null);
    }

    public synchronized void set_imageWidth(int v) {
        setVar(2, v);
        this.mExportVar_imageWidth = v;
    }

    public int get_imageWidth() {
        return this.mExportVar_imageWidth;
    }

    public FieldID getFieldID_imageWidth() {
        return createFieldID(2, null);
    }

    /**
     * Binds the allocation to global 3; ImglyJpeg passes a one-element I32 allocation and later
     * reads the encoded byte count from it.
     */
    public synchronized void set_rsAllocationInfoStore(Allocation v) {
        setVar(3, v);
        this.mExportVar_rsAllocationInfoStore = v;
    }

    public Allocation get_rsAllocationInfoStore() {
        return this.mExportVar_rsAllocationInfoStore;
    }

    public FieldID getFieldID_rsAllocationInfoStore() {
        return createFieldID(3, null);
    }

    /**
     * Global 4 receives the I8 buffer that ImglyJpeg copies encoded bytes out of.
     */
    public synchronized void set_rsAllocationWriteBuffer(Allocation v) {
        setVar(4, v);
        this.mExportVar_rsAllocationWriteBuffer = v;
    }

    public Allocation get_rsAllocationWriteBuffer() {
        return this.mExportVar_rsAllocationWriteBuffer;
    }

    public FieldID getFieldID_rsAllocationWriteBuffer() {
        return createFieldID(4, null);
    }

    /**
     * Global 5 receives the padded I16_3 allocation that the read kernels fill and that forwardDCT
     * is launched over.
     */
    public synchronized void set_rsAllocationYUV(Allocation v) {
        setVar(5, v);
        this.mExportVar_rsAllocationYUV = v;
    }

    public Allocation get_rsAllocationYUV() {
        return this.mExportVar_rsAllocationYUV;
    }

    public FieldID getFieldID_rsAllocationYUV() {
        return createFieldID(5, null);
    }

    /**
     * Global 6 receives an I16_3 allocation with the same cell count as the YUV one, laid out in
     * rows eight times as wide.
     */
    public synchronized void set_rsAllocationQ(Allocation v) {
        setVar(6, v);
        this.mExportVar_rsAllocationQ = v;
    }

    public Allocation get_rsAllocationQ() {
        return this.mExportVar_rsAllocationQ;
    }

    public FieldID getFieldID_rsAllocationQ() {
        return createFieldID(6, null);
    }

    public KernelID getKernelID_read() {
        return createKernelID(1, 57, null, null);
    }

    public void forEach_read(Allocation ain) {
        forEach_read(ain, null);
    }

    /**
     * Rejects any input whose element is not compatible with four unsigned bytes per cell before
     * launching kernel 1. No output allocation is given; ImglyJpeg syncs the YUV allocation bound
     * to global 5 afterwards.
     */
    public void forEach_read(Allocation ain, LaunchOptions sc) {
        if (ain.getType().getElement().isCompatible(this.__U8_4)) {
            forEach(1, ain, null, null, sc);
            return;
        }
        throw new RSRuntimeException("Type mismatch with U8_4!");
    }

    public KernelID getKernelID_readGlFormatBGR() {
        return createKernelID(2, 57, null, null);
    }

    public void forEach_readGlFormatBGR(Allocation ain) {
        forEach_readGlFormatBGR(ain, null);
    }

    /**
     * Same U8_4 check as forEach_read, launching kernel 2 instead.
     */
    public void forEach_readGlFormatBGR(Allocation ain, LaunchOptions sc) {
        if (ain.getType().getElement().isCompatible(this.__U8_4)) {
            forEach(2, ain, null, null, sc);
            return;
        }
        throw new RSRuntimeException("Type mismatch with U8_4!");
    }

    public KernelID getKernelID_readAlpha() {
        return createKernelID(3, 57, null, null);
    }

    public void forEach_readAlpha(Allocation ain) {
        forEach_readAlpha(ain, null);
    }

    /**
     * Also requires U8_4 input and launches kernel 3.
     */
    public void forEach_readAlpha(Allocation ain, LaunchOptions sc) {
        if (ain.getType().getElement().isCompatible(this.__U8_4)) {
            forEach(3, ain, null, null, sc);
            return;
        }
        throw new RSRuntimeException("Type mismatch with U8_4!");
    }

    public KernelID getKernelID_forwardDCT() {
        return createKernelID(4, 57, null, null);
    }

    public void forEach_forwardDCT(Allocation ain) {
        forEach_forwardDCT(ain, null);
    }

    /**
     * Requires an I16_3 input, which is the element type of the YUV allocation ImglyJpeg passes,
     * and launches kernel 4; a mismatch throws RSRuntimeException before anything runs.
     */
    public void forEach_forwardDCT(Allocation ain, LaunchOptions sc) {
        if (ain.getType().getElement().isCompatible(this.__I16_3)) {
            forEach(4, ain, null, null, sc);
            return;
        }
        throw new RSRuntimeException("Type mismatch with I16_3!");
    }

    /**
     * Calls script function 0 with no arguments; ImglyJpeg calls it before reading the byte count
     * from the info store.
     */
    public void invoke_flushBuffer() {
        invoke(0);
    }

    public void invoke_initMatrix(int yuv) {
        // The FieldPacker is sized to exactly one 4-byte int.
        FieldPacker initMatrix_fp = new FieldPacker(4);
        initMatrix_fp.addI32(yuv);
        invoke(1, initMatrix_fp);
    }

    /**
     * Both sizes are packed into 8 bytes as unsigned 32-bit values, so each long must lie in the
     * unsigned 32-bit range. ImglyJpeg's int arguments are widened to long.
     */
    public void invoke_writeHeaders(long imageWidth, long imageHeight) {
        FieldPacker writeHeaders_fp = new FieldPacker(8);
        writeHeaders_fp.addU32(imageWidth);
        writeHeaders_fp.addU32(imageHeight);
        invoke(2, writeHeaders_fp);
    }

    public void invoke_initHuf() {
        invoke(3);
    }

    /**
     * Packs code and then bits as two signed 32-bit ints, in the order the script function
     * receives them.
     */
    public void invoke_bufferIt(int code, int bits) {
        FieldPacker bufferIt_fp = new FieldPacker(8);
        bufferIt_fp.addI32(code);
        bufferIt_fp.addI32(bits);
        invoke(4, bufferIt_fp);
    }

    public void invoke_writeEOI() {
        invoke(5);
    }

    /**
     * ImglyJpeg passes the dimensions of its Q allocation here, for example 832 and 7 for a padded
     * 104 by 56 chunk.
     */
    public void invoke_huffmanEncode(long compWidth, long compHeight) {
        FieldPacker huffmanEncode_fp = new FieldPacker(8);
        huffmanEncode_fp.addU32(compWidth);
        huffmanEncode_fp.addU32(compHeight);
        invoke(6, huffmanEncode_fp);
    }

    /**
     * Packs quality, width and height as three 4-byte ints in a 12-byte FieldPacker for function
     * 7; it does not update the cached quality, imageWidth or imageHeight fields.
     */
    public void invoke_setup(int quality, int w, int h) {
        FieldPacker setup_fp = new FieldPacker(12);
        setup_fp.addI32(quality);
        setup_fp.addI32(w);
        setup_fp.addI32(h);
        invoke(7, setup_fp);
    }
}
