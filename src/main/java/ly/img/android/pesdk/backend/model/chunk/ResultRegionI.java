package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The readable side of a chunk request, as the operation that answers it sees it.
 */
public interface ResultRegionI {
    Rect getRect();

    RectF getRectF();

    Matrix getMatrix();

    float getSourceSampling();

    boolean getPreviewMode();

    boolean isImpreciseRequest();

    /**
     * The result that the operation answering this region fills in.
     */
    RequestResultI getRequestResult();

    /**
     * @return a new request for the source of this region, to pass to the operation below.
     */
    RequestI generateSourceRequest();
}
