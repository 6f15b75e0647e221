package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * Common contract for editor layers. Methods marked main thread must be called from the UI thread.
 */
public interface LayerI {

  /**
   * Sets the transformation used by the renderers.
   *
   * @param transformation for future renderers
   * @see #setImageRect(Rect)
   */
  @MainThread
  void setTransformation(@NonNull Transformation transformation);

  /**
   * Receives the incoming MotionEvents.
   *
   * @param event a MotionEvent
   * @see #doRespondOnClick(TransformedMotionEvent)
   */
  @MainThread
  void onMotionEvent(@NonNull TransformedMotionEvent event);

  /**
   * Tells whether the layer handles the given event.
   *
   * @param event a MotionEvent
   * @return true if the layer will subscribe to motion events and does handle on it
   */
  @MainThread
  boolean doRespondOnClick(@NonNull TransformedMotionEvent event);

  /**
   * Set the rect of the result image position.
   *
   * @param currentImageRect the Rectangle to position Layer content
   * @see #setTransformation(Transformation)
   */
  @MainThread
  void setImageRect(@NonNull Rect currentImageRect);

  /**
   * Is called if the Layer gets an active state in Editor
   *
   * @see #onMotionEvent(TransformedMotionEvent)
   * @see #doRespondOnClick(TransformedMotionEvent)
   */
  void onActivated();

  /**
   * Is called if the Layer gets an inactive state in Editor
   *
   * @see #onMotionEvent(TransformedMotionEvent)
   * @see #doRespondOnClick(TransformedMotionEvent)
   */
  void onDeactivated();

  /**
   * Called when the Layer gets attached

   * @return true if the layer was not attached before
   */
  boolean onAttached();

  /**
   * Called when the Layer gets detached

   * @return true if the layer was attached before
   */
  boolean onDetached();

  /**
   * @return true if the layer is relative to the cropped image
   */
  boolean isRelativeToCrop();


  /**
   * Called when the size of the viewer changes.
   *
   * @param actualWidth  the actual width of the viewer
   * @param actualHeight the actual height of the viewer
   */
  void onSizeChanged(int actualWidth, int actualHeight);

}
