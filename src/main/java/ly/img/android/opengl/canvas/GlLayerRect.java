package ly.img.android.opengl.canvas;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * A {@link GlRect} that also carries a_backgroundTexCoord: where each corner lies relative to a
 * reference rect, 0..1 inside it (x to the right, y down).
 */
public class GlLayerRect extends GlRect {

    private final float[] backgroundEdges = new float[8];

    public GlLayerRect() {
        super(false, ATTRIBUTE_POSITION, ATTRIBUTE_TEXTURE_COORDINATE, ATTRIBUTE_BACKGROUND_TEXTURE_COORDINATE);
    }

    /**
     * @param shape         the rect of the shape, as given to setShape.
     * @param matrix        maps the shape's corners into the space of the reference rect, may be
     *                      null if both are in the same space.
     * @param referenceRect the rect that becomes 0..1.
     */
    public void setBackgroundTexture(@NonNull RectF shape, @Nullable Matrix matrix, @NonNull RectF referenceRect) {
        MultiRect.getEdges(shape, backgroundEdges);
        // The matrix is applied before normalising, so referenceRect must be in the space the
        // matrix maps to.
        if (matrix != null) {
            matrix.mapPoints(backgroundEdges);
        }
        float width = referenceRect.width();
        float height = referenceRect.height();
        // Example: reference rect left 100, top 50, size 200 x 100; corner (150, 100) becomes
        // (0.25, 0.5). Zero width or height gives infinite or NaN values, not an exception.
        for (int i = 0; i < backgroundEdges.length; i += 2) {
            backgroundEdges[i] = (backgroundEdges[i] - referenceRect.left) / width;
            backgroundEdges[i + 1] = (backgroundEdges[i + 1] - referenceRect.top) / height;
        }
        // Index 2 is the background coordinate attribute, third in the constructor's list.
        setAttributeData(2, backgroundEdges);
    }
}
