/*
 * Renders the selected frame asset over the image in three ways. A worker thread draws the frame
 * into a BitmapLayer sized to the visible image region. The GL thread then uploads that bitmap
 * into a texture and draws it with the configured opacity, and the export path draws the frame
 * straight onto a result canvas. The volatile frameHasUpdated flag hands each rebuilt bitmap from
 * the worker to onDrawLayer. While enabled, the layer also turns pinch and drag gestures into crop
 * rect and rotation changes, and fills the stage outside the frame with a dark color.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.frame.FrameDrawer;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.programs.GlProgramFrameOpacity;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.BitmapLayer;
import ly.img.android.pesdk.utils.ColorMatrixUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * The type Frame layer.
 */
public class FrameGlLayer extends GlLayer implements RenderToCanvasLayerI {

  /**
   * The frame settings.
   */
  private FrameSettings settings;
  /**
   * The Current frame bitmap.
   */
  private BitmapLayer frameBitmap;
  /**
   * The Current frame settings.
   */
  private FrameAsset currentFrameConfig;
  /**
   * The Frame rect.
   */
  private GlRect frameRect;
  /**
   * The Frame texture.
   */
  private GlImageTexture frameTexture;
  /**
   * The Frame draw program.
   */
  private GlProgramFrameOpacity frameDrawProgram;
  /**
   * The Frame create transformation.
   */
  private Transformation frameCreateTransformation;
  /**
   * The Frame has updated.
   */
  private volatile boolean frameHasUpdated;
  /**
   * The paint for the area outside the frame.
   */
  private Paint paint;

  private TransformSettings transformSettings;
  private RectF imageRectF = new RectF();
  /**
   * True from a gesture checkpoint until its release; it gates move handling in onMotionEvent and
   * picks the translucent fill color in drawCropOutRange.
   */
  private boolean isMoving = false;

  /**
   * Crop rect snapshot taken at the gesture checkpoint, together with startX, startY and
   * startRotation; every move is computed from these values.
   */
  private MultiRect startCropRect = MultiRect.permanent();
  private float startX;
  private float startY;
  private float startRotation;
  /**
   * ARGB fill for the area outside the frame: alpha 0xCC (about 80 percent) while dragging lets
   * the image beyond the crop show through, and 0xFF while idle covers it fully.
   */
  public static int OUTER_RANGE_DRAG_COLOR = 0xCC000000;
  public static int OUTER_RANGE_IDLE_COLOR = 0xFF000000;
  /**
   * Permanent MultiRect handed to TransformSettings.getCropRect as its destination each time the
   * crop rect is read.
   */
  private MultiRect dummyCropRect = MultiRect.permanent();

  /**
   * Worker job queued by reloadFrame. It reads the frame config when it runs and rebuilds the
   * bitmap, reusing the old one when the size matches. It then sets frameHasUpdated so the next GL
   * draw uploads the bitmap, and requests a render.
   */
  private final ThreadUtils.ReplaceThreadRunnable frameReloadTask = new ThreadUtils.ReplaceThreadRunnable("FrameLoad") {
    @Override
    public synchronized void run() {
      FrameAsset frameConfig = settings.getFrameConfig();
      currentFrameConfig = frameConfig;
      frameBitmap = createFrame(frameBitmap, frameConfig);
      frameHasUpdated = true;
      render();
    }
  };

  /**
   * Instantiates a new Frame layer.
   */
  public FrameGlLayer(StateHandler handler, FrameSettings settings) {
    super(handler);
    this.settings = settings;
    // Obtained once here and overwritten by createFrame on each rebuild.
    frameCreateTransformation = Transformation.obtain();
    currentFrameConfig = settings.getFrameConfig();
    paint = new Paint();
  }

  @Override
  public void glSetup() {
    // Runs on the GL thread. The texture gets the NOTHING_BITMAP placeholder so it holds a bitmap
    // before the first frame load finishes, and then that load is started.
    frameRect = new GlRect();
    frameTexture = new GlImageTexture();
    frameTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    frameTexture.setBitmap(BitmapFactoryUtils.NOTHING_BITMAP);
    frameDrawProgram = new GlProgramFrameOpacity();
    reloadFrame();
  }

  @SuppressLint("WrongThread")
  @AnyThread
  @Override
  public boolean isEnabled() {
    // Only delegates; the annotations mark the method as callable from any thread.
    return super.isEnabled();
  }

  @Override
  protected void onDrawLayer() {
    // The rebuilt bitmap is uploaded once per rebuild: the flag is cleared right after setBitmap,
    // so later draws reuse the texture.
    if (frameHasUpdated && frameBitmap != null) {
      frameTexture.setBitmap(frameBitmap.getBitmap());
      frameHasUpdated = false;
    }

    // The quad is placed on the visible image region computed with the GL-safe transformation, and
    // the frame opacity reaches the shader as an Android color matrix.
    MultiRect rect = getFrameDestinationGlSafe();
    frameRect.setShape(rect, null, stage.width(), stage.height());

    frameRect.enable(frameDrawProgram);
    frameDrawProgram.setUniformImage(frameTexture);
    frameDrawProgram.setAndroidColorMatrix(ColorMatrixUtils.generateOpacityMatrix(settings.getFrameOpacity()));

    frameRect.draw();

    frameRect.disable();
    // The rect came from MultiRect.obtain in getFrameDestinationGlSafe, so it goes back to the
    // pool here.
    rect.recycle();
  }


  @Override
  public boolean needFullImageRegion() {
    return false;
  }

  @Override
  public void onActivated() {
    super.onActivated();
    // Refits the image to the stage around the current crop rect, both when the tool is entered
    // and when it is left.
    showState.fitImageToStage(getCropRect(), true);
  }

  @Override
  public void onDeactivated() {
    super.onDeactivated();
    showState.fitImageToStage(getCropRect(), true);
  }

  protected MultiRect getCropRect() {
    // Depends on transformSettings, which is assigned only in onAttachedToUI, so this must not be
    // called before the layer is attached.
    return transformSettings.getCropRect(dummyCropRect);
  }

  protected void setCropRect(MultiRect cropRect) {
    transformSettings.setCropRect(cropRect);
  }

  @Override
  @MainThread
  public void onMotionEvent(@NonNull TransformedMotionEvent event) {
    super.onMotionEvent(event);
    if (!isEnabled()) {
      return;
    }

    MultiRect cropRect = getCropRect();

    // A checkpoint snapshots the crop state, and each later move rebuilds the crop rect from it.
    // Example: a start center of (500, 400) with scale 2, xDiff 20 and yDiff -10 scales the
    // snapshot about its center by 0.5 and centers it at (480, 410). Release ends the move and
    // refits the image.
    if (event.isRelease()) {
      isMoving = false;
      showState.fitImageToStage(cropRect, false);
    } else if (event.isCheckpoint()) {
      startX = cropRect.centerX();
      startY = cropRect.centerY();
      startRotation = transformSettings.getRotation();
      startCropRect.set(cropRect);
      isMoving = true;
    } else if (isMoving) {
      TransformedMotionEvent.TransformDiff diff = event.getTransformDifference();

      // Restoring the snapshot first makes each move apply the whole change since the checkpoint
      // instead of compounding the previous move.
      cropRect.set(startCropRect);
      cropRect.scaleCentered(1 / diff.scale);
      cropRect.setCenter(startX - diff.xDiff, startY - diff.yDiff);
      setCropRect(cropRect);
      diff.recycle();

      transformSettings.setRotation(startRotation + diff.angleDiff);

      // The crop rect is read again after setting it, so the fit uses the value TransformSettings
      // holds.
      showState.fitImageToStage(getCropRect(), false);

    }

  }

  @Override
  public void onDrawUI(Canvas canvas) {
    super.onDrawUI(canvas);
    if (!isEnabled()) {
      return;
    }

    // Uses the UI-thread transformation, since this runs during UI drawing.
    RectF frameDestination = getFrameDestinationUiSafe();
    drawCropOutRange(canvas, frameDestination);
  }

  /**
   * Covers everything outside rect with four strips: full-width bands above and below, plus left
   * and right bands spanning only rect.top to rect.bottom, so no pixel is painted twice. Example:
   * on a 1000x800 canvas with rect (100, 50, 900, 750) the strips are (0,0,1000,50),
   * (0,50,100,750), (900,50,1000,750) and (0,750,1000,800).
   */
  private void drawCropOutRange(Canvas canvas, RectF rect) {
    paint.setColor(isMoving ? OUTER_RANGE_DRAG_COLOR : OUTER_RANGE_IDLE_COLOR);
    paint.setStyle(Paint.Style.FILL);
    int width = canvas.getWidth();
    int height = canvas.getHeight();

    canvas.drawRect(0, 0, width, rect.top, paint);
    canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
    canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint);
    canvas.drawRect(0, rect.bottom, width, height, paint);
  }

  /**
   * The UI and GL variants differ only in which transformation copy they read, matching the thread
   * each runs on; both return a pooled MultiRect that the caller owns.
   */
  @MainThread
  protected MultiRect getFrameDestinationUiSafe() {
    return showState.getVisibleImageRegion(transformationUiSafe, MultiRect.obtain());
  }

  @WorkerThread
  protected MultiRect getFrameDestinationGlSafe() {
    return showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());
  }

  @Override
  protected void onAttachedToUI(StateHandler stateHandler) {
    super.onAttachedToUI(stateHandler);
    // Replaces the settings instance passed to the constructor with the handler's model;
    // transformSettings gets its first value here.
    settings = stateHandler.getStateModel(FrameSettings.class);
    transformSettings = stateHandler.getStateModel(TransformSettings.class);
  }

  /**
   * On layer dirty.
   */
  @AnyThread
  void onLayerDirty() {
    render();
  }

  /**
   * Sets image rect.
   *
   * @param showState the show state
   */
  @AnyThread
  void setImageRect(EditorShowState showState) {
    // Stores the image rect, then rebuilds the frame bitmap, whose size depends on the visible
    // image region.
    imageRectF.set(showState.getImageRect());
    reloadFrame();
    render();
  }

  /**
   * Reload frame.
   */
  @AnyThread
  protected synchronized void reloadFrame() {
    FrameAsset frameConfig = settings.getFrameConfig();

    // Synchronized on the layer, like createFrame. With no config or a non-frame asset there is
    // nothing to build, so an existing bitmap is cleared and flagged for upload on the caller's
    // thread; otherwise the build is queued on the worker.
    if (frameConfig == null || frameConfig.isNonFrame()) {
      currentFrameConfig = frameConfig;
      if (frameBitmap != null) {
        frameBitmap.clear();
        frameHasUpdated = true;
      }
      render();
    } else {
      ThreadUtils.getWorker().addTask(frameReloadTask);
    }
  }

  /**
   * Create frame bitmap layer.
   *
   * @param frameBitmap the frame bitmap
   * @param config      the config
   * @return the bitmap layer
   */
  @WorkerThread
  synchronized private BitmapLayer createFrame(BitmapLayer frameBitmap, FrameAsset config) {
    // The whole build uses the copy in frameCreateTransformation rather than reading the UI
    // transformation repeatedly.
    frameCreateTransformation.set(transformationUiSafe);

    MultiRect visibleRegion = MultiRect.obtain();
    // getRoundOut yields the integer Rect enclosing the float region; that Rect is handed to
    // RectRecycler once its size has been used.
    Rect destiny = showState.getVisibleImageRegion(frameCreateTransformation, visibleRegion).getRoundOut();
    visibleRegion.recycle();

    MultiRect frameLayerRect = MultiRect.obtain();
    // A rect of the visible region's size is laid out against the stage size, rounded out again,
    // and moved to the origin, because the bitmap needs local coordinates starting at (0, 0).
    MultiRect.generateCenteredRect(frameLayerRect, destiny.width(), destiny.height(), stage.width(), stage.height());
    RectRecycler.recycle(destiny);

    Rect frameDestiny = frameLayerRect.getRoundOut();
    frameLayerRect.recycle();

    frameDestiny.offsetTo(0, 0);

    BitmapLayer targetBitmap = frameBitmap;
    // The existing BitmapLayer is reused when its size matches, so a new ARGB_8888 bitmap is
    // allocated only when the size changes or none exists.
    if (targetBitmap == null || !targetBitmap.matchSize(frameDestiny.width(), frameDestiny.height())) {
      targetBitmap = new BitmapLayer(frameDestiny.width(), frameDestiny.height(), Bitmap.Config.ARGB_8888);
    }
    // Drawing happens between startBuffer and stopBuffer; for a missing or non-frame config the
    // bitmap is cleared and returned instead.
    if (config != null && !config.isNonFrame()) {
      targetBitmap.startBuffer();
      FrameDrawer.draw(config, targetBitmap, frameDestiny, settings.getFrameScale());
      targetBitmap.stopBuffer();
      RectRecycler.recycle(frameDestiny);
    } else {
      RectRecycler.recycle(frameDestiny);
      return targetBitmap.clear();
    }
    return targetBitmap;
  }

  /**
   * On settings change event.
   */
  @AnyThread
  protected void onSettingsChangeEvent() {
    reloadFrame();
  }

  /**
   * On config change event.
   */
  @AnyThread
  protected void onConfigChangeEvent() {
    // Compares by reference: when the selected config object differs from the one last loaded, the
    // old bitmap is cleared before the rebuild.
    if (frameBitmap != null && currentFrameConfig != settings.getFrameConfig()) {
      frameBitmap.clear();
    }
    reloadFrame();
  }

  @Override
  public void renderToCanvas(Canvas canvas, Rect imageBitmapRect, Rect resultPreRect, Transformation unshowedTransformState) {
    // Export path: draws with currentFrameConfig, the config last loaded, straight onto the canvas
    // at the size of resultPreRect instead of using the preview bitmap. Opacity comes through a
    // color filter built from the same matrix as the GL path.
    if (currentFrameConfig != null && !currentFrameConfig.isNonFrame()) {
      MultiRect targetFrame = MultiRect.obtain(resultPreRect);
      Paint fp = new Paint();
      fp.setAntiAlias(true);
      fp.setFilterBitmap(true);
      fp.setColorFilter(new ColorMatrixColorFilter(ColorMatrixUtils.generateOpacityMatrix(settings.getFrameOpacity())));
      FrameDrawer.draw(currentFrameConfig, canvas, imageBitmapRect, targetFrame, settings.getFrameScale(), fp);
      targetFrame.recycle();
    }
  }

  @Override
  public Rect getResultRect(Rect baseRect, float widthScale) {
    // The frame does not change the result size, so the base rect is returned as is.
    return baseRect;
  }

  @Override
  public boolean isRelativeToCrop() {
    return true;
  }

  @Override
  public void setImageRect(@NonNull Rect imageRect) {
    // Not needed for this layer
  }

  @Override
  public boolean equals(Object o) {
    // Any two instances of this class compare equal, whatever their state.
    return o != null && getClass() == o.getClass();
  }
}
