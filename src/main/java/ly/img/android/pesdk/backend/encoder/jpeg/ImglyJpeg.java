/*
 * Encodes an image to JPEG in horizontal chunks with the RenderScript encoder, streaming the bytes
 * out as each chunk finishes. The first compress call runs init, which sizes padded work
 * allocations, binds them to the script and writes the headers. Each chunk then passes through a
 * read kernel, forwardDCT and huffmanEncode, and writeBuffer copies the encoded bytes to the
 * stream. writeFileEnd writes the end marker, flushes, and destroys every allocation and the
 * script, so it must come last. All instances share one static RenderScript context.
 */
package ly.img.android.pesdk.backend.encoder.jpeg;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Type;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.encoder.ScriptC_jpeg;

public class ImglyJpeg {


    /**
     * Shared by every instance; the script and all allocations are created in this context.
     */
    public static final RenderScript rs = PESDK.getAppRsContext();
    /**
     * Guards init so that the allocations are built and the headers written once per file;
     * writeFileEnd sets it back to false.
     */
    private boolean isInitialized = false;
    private int imageWidth, imageHeight;
    private int chunkWidth, chunkHeight;
    /**
     * Chunk size rounded up to multiples of 8, computed in init.
     */
    private int compWidth, compHeight;
    private ScriptC_jpeg jpegRs;
    private Allocation allocationYUV;
    private Allocation allocationQ;
    private Allocation allocationResult;
    private Allocation allocationInfoStore;
    private int quality;
    private BufferedOutputStream outStream;

    public ImglyJpeg(@IntRange(from = 8) int imageWidth, @IntRange(from = 8) int imageHeight, @IntRange(from = 8) int maxChunkHeight, @IntRange(from = 0) int quality, @NonNull OutputStream outStream) {
        jpegRs = new ScriptC_jpeg(ImglyJpeg.rs);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.quality = quality;
        this.chunkWidth = imageWidth;
        // Chunks always span the full image width. A non-positive maxChunkHeight, such as the -1
        // from the four-argument constructor, makes one chunk cover the whole image height.
        this.chunkHeight = maxChunkHeight > 0 ? maxChunkHeight : imageHeight;

        // An existing BufferedOutputStream is used as is rather than being wrapped again; any
        // other stream is wrapped.
        if (outStream instanceof BufferedOutputStream) {
            this.outStream = (BufferedOutputStream) outStream;
        } else {
            this.outStream = new BufferedOutputStream(outStream);
        }
    }

    /**
     * Suppresses the range lint because -1 is passed to a parameter annotated with a minimum of 8.
     */
    @SuppressLint("Range")
    public ImglyJpeg(@IntRange(from = 16) int imageWidth, @IntRange(from = 16) int imageHeight, @IntRange(from = 0, to = 100) int quality, @NonNull OutputStream outStream) {
        this(imageWidth, imageHeight, -1, quality, outStream);
    }

    /**
     * Builds a new BigDecimal of 4.0 on each call.
     */
    public static BigDecimal allocationFactor() {
        return new BigDecimal("4.0");
    }

    /**
     * Sums getBytesSize over the four work allocations and skips null ones, so it returns 0 before
     * init has run.
     */
    private long getAllocationSize() {
        long sizeSum = 0;
        Allocation[] allocations = new Allocation[]{
                allocationYUV,
                allocationQ,
                allocationResult,
                allocationInfoStore
        };
        for (Allocation allocation : allocations) {
            if (allocation != null) {
                sizeSum += allocation.getBytesSize();
            }
        }
        return sizeSum;
    }

    /**
     * Needs the allocations and script that init creates, so at least one compress call must come
     * before it. The stream is flushed but left open for the caller to close.
     */
    public void writeFileEnd() throws IOException {
        jpegRs.invoke_writeEOI();
        allocationResult.syncAll(Allocation.USAGE_SCRIPT);
        writeBuffer();
        outStream.flush();

        // After these destroy calls, neither the script nor the allocations can be used again.
        allocationYUV.destroy();
        allocationQ.destroy();
        allocationResult.destroy();
        allocationInfoStore.destroy();
        jpegRs.destroy();

        isInitialized = false;
    }

    /**
     * Reads the byte count from the single int in allocationInfoStore and copies exactly that many
     * bytes from the start of allocationResult to the stream; a count of 0 writes an empty array.
     */
    private void writeBuffer() throws IOException {
        // jpeg data is written to allocationResult then
        jpegRs.invoke_flushBuffer();
        allocationResult.syncAll(Allocation.USAGE_SCRIPT);
        allocationInfoStore.syncAll(Allocation.USAGE_SCRIPT);
        int[] dataSize = new int[1];
        allocationInfoStore.copyTo(dataSize);
        byte[] directBuffer = new byte[dataSize[0]];

        allocationResult.copy1DRangeTo(0, dataSize[0], directBuffer);
        outStream.write(directBuffer);
    }

    /**
     * Compress the bitmap and writes it chunk wise into the stream.
     *
     * @param bitmap the bitmap that belongs to a chunk
     * @throws IOException
     */
    public void compressBitmapChunk(@NonNull Bitmap bitmap) throws IOException {
        // The bitmap allocation is created before init but is read only after init has bound
        // allocationYUV. It is destroyed right after the read kernel, because the later steps work
        // on allocationYUV.
        Allocation allocationBitmap = Allocation.createFromBitmap(rs, bitmap);
        init();

        jpegRs.forEach_read(allocationBitmap);
        allocationYUV.syncAll(Allocation.USAGE_SCRIPT);
        allocationBitmap.destroy();

        jpegRs.forEach_forwardDCT(allocationYUV);
        allocationQ.syncAll(Allocation.USAGE_SCRIPT);

        // The arguments are the dimensions of allocationQ. For a 100 by 50 chunk, compWidth is 104
        // and compHeight is 56, giving 832 and 7.
        jpegRs.invoke_huffmanEncode(compWidth * 8, compHeight / 8);

        allocationResult.syncAll(Allocation.USAGE_SCRIPT);

        writeBuffer();
    }

    /**
     * Compress the GlBitmap allocation and writes it chunk wise into the stream.
     *
     * @param allocationBitmap the BGR (or RGB) type allocation of an gl bitmap
     * @param alpha            true if you want to read only the alpha values of the allocation
     * @throws IOException
     */
    public void compressGlBitmapAllocation(@NonNull Allocation allocationBitmap, boolean alpha) throws IOException {
        // Unlike compressBitmapChunk, this method neither creates nor destroys the caller's
        // allocation. Both read kernels require U8_4 elements and throw RSRuntimeException
        // otherwise.
        init();

        // The alpha flag selects the kernel that reads only the alpha values instead of the BGR
        // colour format.
        if (alpha) {
            jpegRs.forEach_readAlpha(allocationBitmap);
        } else {
            jpegRs.forEach_readGlFormatBGR(allocationBitmap);
        }
        allocationYUV.syncAll(Allocation.USAGE_SCRIPT);

        jpegRs.forEach_forwardDCT(allocationYUV);
        allocationQ.syncAll(Allocation.USAGE_SCRIPT);

        jpegRs.invoke_huffmanEncode(compWidth * 8, compHeight / 8);

        allocationResult.syncAll(Allocation.USAGE_SCRIPT);

        writeBuffer();
    }

    private void init() throws IOException {
        if (!isInitialized) {
            // Set first, so every later call skips setup until writeFileEnd resets it.
            isInitialized = true;
            // the width/height needs to be dividable by 8 for calculation to prevent garbage data!
            compWidth = chunkWidth % 8 == 0 ? chunkWidth : ((chunkWidth + 7) / 8) * 8;
            compHeight = chunkHeight % 8 == 0 ? chunkHeight : ((chunkHeight + 7) / 8) * 8;

            Type.Builder builderYUV = new Type.Builder(rs, Element.I16_3(rs))
                    .setX(compWidth)
                    .setY(compHeight)
                    .setMipmaps(false);
            // Holds the same number of cells as the YUV allocation, compWidth * compHeight,
            // arranged as compHeight / 8 rows of compWidth * 8 cells, so there is one row per
            // 8-pixel band.
            Type.Builder builderQ = new Type.Builder(rs, Element.I16_3(rs))
                    .setX(compWidth * 8)
                    .setY(compHeight / 8)
                    .setMipmaps(false);
            // Output buffer of 2 bytes per padded pixel, for example 104 * 56 * 2 = 11648 bytes.
            Type.Builder builderBuffer = new Type.Builder(rs, Element.I8(rs))
                    .setX(compWidth * compHeight * 2)
                    .setMipmaps(false);


            Type typeYUV = builderYUV.create();
            Type typeQ = builderQ.create();
            Type typeResult = builderBuffer.create();

            allocationQ = Allocation.createTyped(rs, typeQ);
            allocationYUV = Allocation.createTyped(rs, typeYUV);
            allocationResult = Allocation.createTyped(rs, typeResult);
            // A single int that writeBuffer reads as the number of encoded bytes waiting in
            // allocationResult.
            allocationInfoStore = Allocation.createSized(rs, Element.I32(rs), 1);

            // All four globals are bound before setup runs and before any kernel launch.
            jpegRs.set_rsAllocationWriteBuffer(allocationResult);
            jpegRs.set_rsAllocationInfoStore(allocationInfoStore);
            jpegRs.set_rsAllocationYUV(allocationYUV);
            jpegRs.set_rsAllocationQ(allocationQ);

            // Setup and the headers use the full image size, not the chunk size.
            jpegRs.invoke_setup(quality, imageWidth, imageHeight);

            // Only fills the script's buffer; nothing reaches the stream until the first chunk's
            // writeBuffer call.
            jpegRs.invoke_writeHeaders(imageWidth, imageHeight);
            allocationResult.syncAll(Allocation.USAGE_SCRIPT);
        }
    }
}
