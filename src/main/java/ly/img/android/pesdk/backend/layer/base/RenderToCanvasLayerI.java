/*
 * Adds canvas rendering to a processable layer, which draws a source rect into a destination rect
 * under a given transformation on a worker thread.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.chunk.Transformation;

public interface RenderToCanvasLayerI extends ProcessableLayerI {
  @Override
  boolean needFullImageRegion();


  @Override
  @WorkerThread
  Rect getResultRect(Rect imageSize, float imageScale);

  @WorkerThread
  void renderToCanvas(Canvas canvas, Rect sourceRect, Rect destinationRect, Transformation transformation);
}
