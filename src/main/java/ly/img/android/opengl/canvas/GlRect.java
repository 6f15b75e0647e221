package ly.img.android.opengl.canvas;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * A rectangle drawn with its texture upright: texture coordinate (0, 0) sits at the rect's top
 * left, as for a bitmap from GlImageTexture. To show a framebuffer texture upright, pass the rect
 * with top and bottom swapped.
 */
public class GlRect extends GlShape {
    /**
     * The rect's edges must come in the same order as these coordinates: top left, bottom left,
     * top right, bottom right.
     */
    private static final float[] TEXTURE_CORDS = new float[]{
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };

    /**
     * Four corners as x, y pairs, reused by every setShape.
     */
    private final float[] edges = new float[8];

    public GlRect() {
        this(false);
    }

    /**
     * @param isStatic true if the shape is set only once.
     */
    public GlRect(boolean isStatic) {
        this(isStatic, ATTRIBUTE_POSITION, ATTRIBUTE_TEXTURE_COORDINATE);
    }

    /**
     * Attributes named after the first two get slots of their own, which the subclass fills.
     */
    GlRect(boolean isStatic, String... attributeNames) {
        super(isStatic, 4, attributeNames);
        // Texture coordinates are set once here; setShape rewrites only the positions in slot 0.
        setAttributeData(1, TEXTURE_CORDS);
    }

    /**
     * Places the rect on the stage.
     *
     * @param rect        the rect, in the space the matrix maps from (stage pixels if there is no
     *                    matrix).
     * @param matrix      maps the rect's corners to stage pixels, may be null.
     * @param stageWidth  the stage width in pixels.
     * @param stageHeight the stage height in pixels.
     */
    public void setShape(@NonNull RectF rect, @Nullable Matrix matrix, float stageWidth, float stageHeight) {
        MultiRect.getEdges(rect, edges);
        if (matrix != null) {
            matrix.mapPoints(edges);
        }
        // A 200 x 100 stage turns the point (50, 25) into (-0.5, 0.5).
        normalizeToVertexCords(edges, stageWidth, stageHeight);
        setAttributeData(0, edges);
    }

    /**
     * Draws the rect; call between enable and disable.
     */
    public void draw() {
        // Four vertices in a strip give two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, getVertexCount());
    }
}
