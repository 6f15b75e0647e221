/*
 * Extends LayerI with whether processing needs the full image region and which result rect it
 * yields.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;
import android.support.annotation.WorkerThread;

public interface ProcessableLayerI extends LayerI {

  boolean needFullImageRegion();

  @WorkerThread
  Rect getResultRect(Rect imageSize, float imageScale);
}
