/*
 * Adds bitmap rendering to a processable layer: from an input bitmap, its rect, a target image
 * rect and a transformation, it returns a bitmap.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.chunk.Transformation;

public interface RenderToBitmapLayerI extends ProcessableLayerI {
  @WorkerThread
  Bitmap renderToBitmap(Bitmap inputBitmap, Rect bitmapRect, Rect targetImageRect, Transformation transformation);
}
