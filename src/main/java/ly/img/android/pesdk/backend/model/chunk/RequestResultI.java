package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Bitmap;

/**
 * The result an operation fills in for a region.
 */
public interface RequestResultI {
    void setResult(Bitmap bitmap);

    int getByteSize();

    void markInvalid();

    boolean isOnlyMemoryHolder();

    SourceRequestAnswerI getRequestAnswer();
}
