package ly.img.android.opengl.canvas;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.NonNull;

/**
 * A scissor box given in stage pixels (y down). Without an area, {@link #enable()} clears the
 * scissor, so drawing is not clipped.
 */
public class GlClearScissor {
    private boolean hasArea = false;
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * @param area        the area to draw in, in stage pixels; it is rounded outwards.
     * @param stageWidth  the stage width in pixels.
     * @param stageHeight the stage height in pixels.
     * @return this
     */
    @NonNull
    public GlClearScissor set(@NonNull RectF area, float stageWidth, float stageHeight) {
        // Flooring the near edges and ceiling the far ones keeps every partly covered pixel inside
        // the box.
        int left = (int) Math.floor(area.left);
        int top = (int) Math.floor(area.top);
        int right = (int) Math.ceil(area.right);
        int bottom = (int) Math.ceil(area.bottom);

        // GL counts the box from the bottom left.
        x = left;
        // Example: stageHeight 100, top 10, bottom 30.4 rounds to 31, so y = 100 - 31 = 69 and
        // height = 31 - 10 = 21.
        y = Math.round(stageHeight) - bottom;
        // An inverted area gives zero size rather than a negative one, which glScissor rejects.
        width = Math.max(0, right - left);
        height = Math.max(0, bottom - top);
        hasArea = true;
        return this;
    }

    /**
     * Before any set() call, this only turns the scissor test off.
     */
    public void enable() {
        if (hasArea) {
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            GLES20.glScissor(x, y, width, height);
        } else {
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        }
    }

    public void disable() {
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }
}
