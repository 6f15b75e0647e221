package ly.img.android.pesdk.backend.layer.base;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * A GL layer without backdrop drawing.
 *
 * @see GlBackdropLayer
 * @see GlLayerBase
 * @see LayerBase
 */
public abstract class GlLayer extends GlLayerBase {
  /**
   * Setup is deferred to the first draw, so it runs on the GL thread, not the constructing thread.
   */
  private boolean needSetup = true;

  public GlLayer(StateHandler stateHandler) {
    super(stateHandler);
  }

  /**
   * Called on a new draw frame request.
   * <p>
   * The Backdrop is NOT drawn here. The stage is set to the viewport size and {@link #glSetup()} is run
   * once before the first draw.
   * <p>
   * Last step is calling the {@link #onDrawLayer()}
   *
   * @param glViewportWidth  The scaled down viewport width
   * @param glViewportHeight The scaled down viewport height
   */
  @WorkerThread
  public void glDrawLayer(int glViewportWidth, int glViewportHeight) {
    // The stage is updated on every frame, so size changes apply without a new setup.
    stage.set(0, 0, glViewportWidth, glViewportHeight);
    if (needSetup) {
      glSetup();
      needSetup = false;
    }
    onDrawLayer();
  }

  /**
   * Called at the end of every {@link #glDrawLayer(int, int)}.
   *
   * @see #glDrawLayer(int, int)
   */
  @WorkerThread
  protected abstract void onDrawLayer();


}
