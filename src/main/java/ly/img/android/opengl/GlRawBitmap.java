/*
 * Holds a pixel buffer of width times height ints and converts it to a RenderScript allocation or
 * to an Android Bitmap.
 */
package ly.img.android.opengl;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Type;

import java.nio.IntBuffer;

public final class GlRawBitmap {
    public final int[] data;
    public final int width;
    public final int height;

    /**
     * Set by the sizing constructor; the array-taking constructor leaves it null, and getBuffer
     * wraps the array on its first call.
     */
    private IntBuffer intBuffer;

    public GlRawBitmap(int width, int height) {
        data = new int[width * height];
        intBuffer = IntBuffer.wrap(data);
        this.width = width;
        this.height = height;
    }

    public GlRawBitmap(int[] data, int width, int height) {
        this.data = data;
        // Only a too-short array is refused; a longer one is accepted, and the row loop in
        // createBitmap reads only the first width times height entries.
        if (width * height > data.length) {
            throw new IllegalArgumentException("data length do not match width and height");
        }
        this.width = width;
        this.height = height;
    }

    public Allocation createRsAllocation(@NonNull RenderScript rs) {
        Allocation rawAllocation = Allocation.createTyped(rs, Type.createXY(rs, Element.U8_4(rs), width, height));
        // Copies the ints into a width by height allocation of four unsigned bytes per pixel.
        rawAllocation.copyFromUnchecked(data);
        return rawAllocation;
    }

    public Bitmap createBitmap() {
        int[] flip = new int[data.length];

        // Flip vertically and swap the red and blue channels
        int n = 0, nn;
        for (int j = 0; j < height; j++) {
            nn = n;
            for (int i = 0; i < width; i++) {
                int color = data[n++];
                // Row j lands at row height-1-j, and each pixel keeps alpha and green while its
                // lowest and third bytes trade places; with width 2 and height 3, pixel (0,0) goes
                // to index 6-2+0-0 = 4, and 0x11223344 becomes 0x11443322.
                flip[height * width - width + i - width * j] = (color & 0xff00ff00)
                        | ((color << 16) & 0xff0000)
                        | ((color >> 16) & 0xff);
            }
            n = nn + width;
        }
        return Bitmap.createBitmap(flip, width, height, Bitmap.Config.ARGB_8888);
    }

    public IntBuffer getBuffer() {
        if (intBuffer == null) {
            intBuffer = IntBuffer.wrap(data);
        }
        return intBuffer;
    }

}
