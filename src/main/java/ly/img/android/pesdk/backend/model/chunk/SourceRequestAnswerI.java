package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Bitmap;

/**
 * The answer an operation gets back from the operation below it.
 */
public interface SourceRequestAnswerI {
    Bitmap getAsBitmap();

    /**
     * Releases this answer; call it once the bitmap from getAsBitmap is no longer used.
     */
    void recycle();
}
