/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * A block of cells, kept as bytes in the layout of the real library: an allocation made from a
 * bitmap holds a copy of the bitmap's pixel bytes, a typed or sized one starts with zeroed cells.
 */
public class Allocation extends BaseObj {

    public static final int USAGE_SCRIPT = 0x0001;

    private final Type type;
    private final byte[] cells;

    private Allocation(RenderScript rs, Type type) {
        super(rs);
        this.type = type;
        this.cells = new byte[type.getCount() * type.getElement().bytes];
    }

    /**
     * An ARGB_8888 bitmap gives U8_4 cells, as with the real library; another config gives cells
     * of its own kind and size.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Element element = b.getConfig() == Bitmap.Config.ARGB_8888
                ? Element.U8_4(rs)
                : new Element(rs, String.valueOf(b.getConfig()), b.getRowBytes() / b.getWidth());
        Allocation allocation = new Allocation(rs, Type.createXY(rs, element, b.getWidth(), b.getHeight()));
        allocation.copyFrom(b);
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(rs, type);
    }

    public static Allocation createSized(RenderScript rs, Element e, int count) {
        return new Allocation(rs, Type.createXY(rs, e, count, 0));
    }

    public Type getType() {
        return type;
    }

    public int getBytesSize() {
        return cells.length;
    }

    /**
     * Fills the cells from the ints in native (little endian) byte order, as many as the cells
     * hold; the element kind is not checked.
     */
    public void copyFromUnchecked(int[] d) {
        ints().put(d, 0, cells.length / 4);
    }

    public void copyTo(int[] d) {
        ints().get(d, 0, cells.length / 4);
    }

    /**
     * Keeps the bitmap's pixels as RGBA cells (read through getPixels, which needs no native
     * buffer access from the calling thread).
     */
    public void copyFrom(Bitmap b) {
        // A bitmap of another size is copied as far as the cells reach, where the library throws
        // on a size mismatch.
        int[] pixels = new int[Math.min(b.getWidth() * b.getHeight(), cells.length / 4)];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), pixels.length / b.getWidth());
        for (int i = 0; i < pixels.length; i++) {
            cells[i * 4] = (byte) (pixels[i] >> 16);
            cells[i * 4 + 1] = (byte) (pixels[i] >> 8);
            cells[i * 4 + 2] = (byte) pixels[i];
            cells[i * 4 + 3] = (byte) (pixels[i] >>> 24);
        }
    }

    public void copyTo(Bitmap b) {
        int[] pixels = new int[Math.min(b.getWidth() * b.getHeight(), cells.length / 4)];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (cells[i * 4 + 3] & 0xff) << 24 | (cells[i * 4] & 0xff) << 16
                    | (cells[i * 4 + 1] & 0xff) << 8 | (cells[i * 4 + 2] & 0xff);
        }
        b.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), pixels.length / b.getWidth());
    }

    /**
     * Copies count cells, starting at cell off, into the start of d.
     */
    public void copy1DRangeTo(int off, int count, byte[] d) {
        int bytes = type.getElement().bytes;
        System.arraycopy(cells, off * bytes, d, 0, count * bytes);
    }

    /**
     * The stand-in keeps the cells in one place only, so there is nothing to sync.
     */
    public void syncAll(int srcLocation) {
    }

    private IntBuffer ints() {
        return ByteBuffer.wrap(cells).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    }
}
