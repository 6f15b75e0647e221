package ly.img.android.pesdk.backend.layer.base;

import android.opengl.GLES20;
import android.support.annotation.CallSuper;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Creates a Backdrop behind a Layer
 *
 * @see GlLayer
 * @see LayerBase
 */
public abstract class GlBackdropLayer extends GlLayerBase {
  /**
   * Shape covering the whole viewport, used to draw the backdrop before the layer content.
   */
  private GlShape fullStage;
  private GlProgramShapeDraw shapeDraw;
  /**
   * Setup runs on the first draw, so that it happens on the GL thread.
   */
  private boolean needSetup = true;

  public GlBackdropLayer(StateHandler stateHandler) {
    super(stateHandler);
  }

  /**
   * Tells whether this layer needs a backdrop.
   *
   * @return true if a backdrop is needed
   */
  public abstract boolean needBackdrop();

  @CallSuper
  @Override
  public void glSetup() {
    // Created here rather than in the constructor because GL objects need the GL thread and a
    // current context.
    fullStage = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
    shapeDraw = new GlProgramShapeDraw();
  }

  /**
   * Called on a new draw frame request.
   * <p>
   * Runs {@link #glSetup()} once before the first draw. If the canvas mode has the backdrop flag (16),
   * the given texture is drawn over the full viewport first.
   * <p>
   * Afterwards {@link #onDrawLayer(GlTexture)} will be called in this method.
   *
   * @param glViewport         The scaled down viewport
   * @param glViewportWidth  The scaled down viewport width
   * @param glViewportHeight The scaled down viewport height
   */
  @WorkerThread
  public void glDrawLayer(GlTexture glViewport, int glViewportWidth, int glViewportHeight) {
    // The stage must be set before setup and drawing, so both see this frame's viewport size.
    stage.set(0, 0, glViewportWidth, glViewportHeight);
    if (needSetup) {
      glSetup();
      needSetup = false;
    }
    // The backdrop is drawn first so that the layer content drawn afterwards lies on top of it.
    if (showState.hasCanvasMode(16)) {
      fullStage.enable(shapeDraw);
      shapeDraw.setUniformImage(glViewport);
      // Four vertices as a triangle strip make the two triangles of the full viewport quad.
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 2 * 2);
      fullStage.disable();
    }
    onDrawLayer(glViewport);
  }

  /**
   * Called at the end of every {@link #glDrawLayer(GlTexture, int, int)}.
   *
   * @param glViewport The scaled down viewport
   * @see #glDrawLayer(GlTexture, int, int)
   */
  protected abstract void onDrawLayer(GlTexture glViewport);
}
