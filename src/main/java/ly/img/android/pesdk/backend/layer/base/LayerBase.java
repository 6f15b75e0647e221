package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Canvas;
import android.support.annotation.AnyThread;
import android.support.annotation.CallSuper;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.views.UIOverlayDrawer;

/**
 * Base Class of all Layers.
 * <p>
 * A layer that draws UI registers itself as UI drawback at the {@link EditorShowState} while attached.
 * This is controlled with {@link #setWillDrawUi(boolean)}.
 */
public abstract class LayerBase implements UIOverlayDrawer, LayerI {

  /**
   * Set only through onActivated and onDeactivated.
   */
  private boolean isEnabled = false;

  /**
   * Read on attach and by GL renders to decide whether to register or redraw the UI drawback.
   */
  protected boolean willDrawUi = false;
  protected boolean isAttached = false;


  /**
   * The density of the actual screen we work on
   */
  protected float uiDensity;

  @NonNull
  private StateHandler stateHandler;

  protected EditorShowState showState;

  @Keep
  public LayerBase(@NonNull StateHandler stateHandler) {
    this.stateHandler = stateHandler;
    // The show state is looked up once. It is needed for UI redraws and for drawback registration.
    showState = stateHandler.getStateModel(EditorShowState.class);
    uiDensity = PESDK.getAppResource().getDisplayMetrics().density;
  }

  /**
   * Sets if this Instance will draw a UI.
   * <p>
   * If the Instance is already attached, the UI drawback is enabled or disabled at once.
   *
   * @param willDrawUi true if this layer draws UI
   * @see #onDrawUI(Canvas)
   */
  public void setWillDrawUi(boolean willDrawUi) {
    this.willDrawUi = willDrawUi;
    // When not attached, only the flag is stored. onAttachedToUI applies it later.
    if (isAttached) {
      if (willDrawUi) {
        showState.enableUiDrawback(this);
      } else {
        showState.disableUiDrawback(this);
      }
    }
  }

  @CallSuper
  @MainThread
  public void onActivated() {
    isEnabled = true;
  }

  @CallSuper
  @MainThread
  public void onDeactivated() {
    isEnabled = false;

  }

  public boolean isEnabled() {
    return isEnabled;
  }

  /**
   * Calling this method will trigger a redraw of the UI overlay.
   *
   * @see #onDrawUI(Canvas)
   */
  @AnyThread
  public void postInvalidateUi() {
    showState.triggerUiOverlayRedraw();
  }

  @Override
  public void onSizeChanged(int w, int h) {
  }

  @AnyThread
  protected final StateHandler getStateHandler() {
    return stateHandler;
  }


  /**
   * Will be called when the layer gets attached.
   *
   * @param stateHandler the StateHandler of this layer
   * @see #setWillDrawUi(boolean)
   */
  @Keep
  @CallSuper
  protected void onAttachedToUI(StateHandler stateHandler) {
    // Registration state is synced with the flag on every attach, so a change made while detached
    // takes effect here.
    if (willDrawUi) {
      showState.enableUiDrawback(this);
    } else {
      showState.disableUiDrawback(this);
    }
  }

  /**
   * Will be called when the layer gets detached.
   *
   * @param stateHandler the StateHandler of this layer
   * @see #setWillDrawUi(boolean)
   */
  @Keep
  @CallSuper
  protected void onDetachedFromUI(StateHandler stateHandler) {
    showState.disableUiDrawback(this);
  }

  @Override
  @CallSuper
  public final boolean onAttached() {
    // Repeated attach calls are ignored and return false, so listeners are never registered twice.
    if (!isAttached) {
      isAttached = true;
      onAttachedToUI(stateHandler);
      stateHandler.registerSettingsEventListener(this);
      return true;
    }
    return false;
  }

  @Override
  @CallSuper
  public final boolean onDetached() {
    if (isAttached) {
      isAttached = false;
      // Detach undoes attach in reverse order: first the listener, then the UI drawback.
      stateHandler.unregisterSettingsEventListener(this);
      onDetachedFromUI(stateHandler);
      return true;
    }
    return false;
  }

  /**
   * Draws the UI overlay of this layer.
   *
   * @param canvas the canvas to draw on
   * @see #setWillDrawUi(boolean)
   */
  @Override
  public void onDrawUI(Canvas canvas) {
  }

}
