package ly.img.android.pesdk.backend.layer.base;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * Base class of the layers rendered with OpenGL.
 *
 * @see GlBackdropLayer
 * @see GlLayer
 * @see LayerBase
 */
public abstract class GlLayerBase extends LayerBase {

  /**
   * Separate copies for the GL thread and the UI thread, so neither thread reads a transformation
   * the other is writing.
   */
  protected volatile Transformation transformationGlSafe = Transformation.permanent();
  protected Transformation transformationUiSafe = Transformation.permanent();
  protected Rect stage = new Rect();

  public GlLayerBase(StateHandler stateHandler) {
    super(stateHandler);
  }

  /**
   * The stage is the size of the preview until the GL thread sets it to the viewport it draws in.
   */
  @Override
  public void onSizeChanged(int w, int h) {
    super.onSizeChanged(w, h);
    stage.set(0, 0, w, h);
  }

  /**
   * Both flags are volatile because render() may be called from any thread but is reset on the
   * main thread.
   */
  private volatile boolean renderIdle = true;
  private volatile boolean hasBusyRedrawRequest = false;
  /**
   * Runs on the main thread after a render request. If requests arrived in between, it issues one
   * more render for all of them.
   */
  private ThreadUtils.MainThreadRunnable postIdle = new ThreadUtils.MainThreadRunnable() {
    @Override
    public void run() {
      renderIdle = true;
      if (hasBusyRedrawRequest) {
        hasBusyRedrawRequest = false;
        render();
      }
    }
  };


  public Resources getResources() {
    return PESDK.getAppResource();
  }

  /**
   * Called on the GL thread once before the first draw.
   *
   * @see android.opengl.GLSurfaceView
   */
  @WorkerThread
  public abstract void glSetup();


  /**
   * Marks the preview as dirty so this layer gets rendered again.
   * If this layer draws UI, a UI redraw is posted too.
   * Requests made while a render is pending are merged into one later render.
   * <p>
   * Note: If you want post only an UI change you should call {@link #postInvalidateUi()}.
   */
  @AnyThread
  public void render() {
    // Only one render request is in flight at a time. Extra requests set a flag and are served
    // once postIdle runs.
    if (renderIdle) {
      renderIdle = false;
      if (willDrawUi) {
        postInvalidateUi();
      }
      showState.callPreviewDirty();
      ThreadUtils.postToMainThread(postIdle);
    } else {
      hasBusyRedrawRequest = true;
    }
  }

  @MainThread
  @Override
  public void setTransformation(@NonNull Transformation transformation) {
    // Both copies are updated together, so the UI and GL renderers stay in step.
    transformationUiSafe.set(transformation);
    Transformation glTransformation = Transformation.permanent();
    glTransformation.set(transformation);
    transformationGlSafe = glTransformation;
    transformationInvalid();
  }

  private void transformationInvalid() {

  }

  @MainThread
  @Override
  public void onMotionEvent(@NonNull TransformedMotionEvent event) {
  }

  @Override
  public boolean doRespondOnClick(@NonNull TransformedMotionEvent event) {
    return false;
  }
}
