package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The writable side of a chunk request: what an operation asks the operation below it for.
 */
public interface RequestI {
    /**
     * Integer and float overloads both set the requested region; use whichever form the caller
     * holds.
     */
    void setRect(Rect selectedPart);

    void setRect(RectF selectedPart);

    /**
     * @param matrix maps the requested region into the coordinates of the source below.
     */
    void setMatrix(Matrix matrix);

    void setPreviewMode(boolean previewMode);

    void setImpreciseRequest(boolean impreciseRequest);

    void setSourceSampling(float sourceResize);

    ResultRegionI getResultRegion();
}
