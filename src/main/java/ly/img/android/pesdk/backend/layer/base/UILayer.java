/*
 * A layer that only draws UI overlays. It becomes a UI drawer in its constructor. A new
 * transformation or a renderUi call posts an overlay redraw that ends in onDrawUI, and a size
 * change resets the stage.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * A layer that only draws UI.
 */
public abstract class UILayer extends LayerBase {

  protected Transformation transformation = Transformation.permanent();
  protected Rect stage = new Rect();

  public UILayer(StateHandler stateHandler) {
    super(stateHandler);
    // The layer is not attached yet, so nothing is registered here; onAttachedToUI later registers
    // it as UI drawback because willDrawUi is now true.
    setWillDrawUi(true);
  }

  public Resources getResources() {
    return PESDK.getAppResource();
  }

  @MainThread
  @Override
  public void onMotionEvent(@NonNull TransformedMotionEvent event) {
  }

  @Override
  public void setTransformation(@NonNull Transformation transformation) {
    // The reference itself is stored, so later changes the caller makes to that object show up
    // here.
    this.transformation = transformation;
    postInvalidateUi();
  }

  @Override
  public void onSizeChanged(int w, int h) {
    super.onSizeChanged(w, h);
    stage.set(0, 0, w, h);
  }

  @AnyThread
  public void renderUi() {
    postInvalidateUi();
  }

  /**
   * Draws the UI overlay of this layer.
   *
   * @param canvas the canvas to draw on
   * @see #setWillDrawUi(boolean)
   */
  @Override
  public abstract void onDrawUI(Canvas canvas);
}
