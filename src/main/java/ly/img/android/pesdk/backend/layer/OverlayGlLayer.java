/*
 * Blends a selected overlay image over the image beneath it, both in the GL preview and in the
 * exported bitmap. In the preview, the overlay texture is loaded lazily on the GL thread and sized
 * to cover the visible image region with its aspect ratio kept. A scissor clips it to that region,
 * and GlProgramLayerDraw mixes it with the backdrop texture using the blend mode and intensity.
 * For export, renderToCanvas draws the overlay into a transparent bitmap and BlendFilter combines
 * it with a copy of the base. stickerSourceRect holds the overlay size and is written by both
 * paths.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.PESDK;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlLayerShape;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramLayerDraw;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.filter.BlendFilter;
import ly.img.android.pesdk.backend.layer.base.GlBackdropLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToBitmapLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.overlay.R;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * The type Overlay layer.
 */
@SuppressLint("ViewConstructor")
public class OverlayGlLayer extends GlBackdropLayer implements RenderToBitmapLayerI, EventListenerInterface<OverlaySettings.Event> {
  /**
   * Overlay texture coordinates for the four triangle-strip corners, spanning the whole texture;
   * their order has to match the corner order that getEdges writes into the position arrays.
   */
  private final float[] texturePosData = {
      0, 0,
      0, 1,
      1, 0,
      1, 1,
  };
  /**
   * Quad corners in clip space, filled from the same edges as backgroundTexturePosData before each
   * array is normalized its own way.
   */
  private final float[] layerPosData = new float[8];
  /**
   * The background texture coordinates.
   */
  private final float[] backgroundTexturePosData = new float[8];

  /**
   * The Texture rect.
   */
  private MultiRect textureRect = MultiRect.permanent();
  /**
   * The Layer draw program.
   */
  private GlProgramLayerDraw programLayerDraw;
  /**
   * The Image rect.
   */
  private
  @NonNull
  Rect imageRect = new Rect();
  /**
   * The overlay source rect, centered at the origin.
   */
  private
  @NonNull
  Rect stickerSourceRect = new Rect();
  /**
   * The Image rect.
   */
  private RectF imageRectF = new RectF();
  /**
   * The Settings.
   */
  private OverlaySettings settings;
  /**
   * The Texture.
   */
  private GlImageTexture overlayTexture;
  private GlClearScissor scissor;
  /**
   * False until loadTexture succeeds for a real overlay; the BACKDROP and STATE_REVERTED events
   * reset it so the next GL draw reloads the bitmap.
   */
  private boolean isTextureInitialized = false;

  /**
   * The Layer shape.
   */
  private GlLayerShape layerShape;

  /**
   * The Blend filter.
   */
  private BlendFilter blendFilter = new BlendFilter();

  /**
   * Instantiates a new Overlay layer.
   */
  public OverlayGlLayer(StateHandler stateHandler, OverlaySettings settings) {
    super(stateHandler);
    this.settings = settings;
    // The layer draws nothing on the UI canvas, matching its empty onDrawUI.
    setWillDrawUi(false);
  }

  @AnyThread
  public
  @NonNull
  MultiRect getTextureDestinationRect(RectF visibleRect) {
    // Scales the overlay to cover visibleRect with its aspect ratio kept, anchored at the
    // top-left, so any overflow lies to the right or below. A relatively narrower overlay is
    // fitted by width, otherwise by height. Example: visible 400x200 (ratio 2) and overlay 100x100
    // (ratio 1) give scale 100 / 400 = 0.25, so the result is 400x400. Needs a non-empty
    // stickerSourceRect.
    double scale;
    double baseScale = visibleRect.width() / visibleRect.height(); // high value = short and wide

    if (((float) stickerSourceRect.width() / stickerSourceRect.height()) < baseScale) {
      scale = stickerSourceRect.width() / visibleRect.width();
    } else {
      scale = stickerSourceRect.height() / visibleRect.height();
    }
    return MultiRect.obtain(
        visibleRect.left,
        visibleRect.top,
        visibleRect.left + ((float) (stickerSourceRect.width() / scale)),
        visibleRect.top + ((float) (stickerSourceRect.height() / scale)));
  }

  @Override
  protected void onAttachedToUI(StateHandler stateHandler) {
    super.onAttachedToUI(stateHandler);
    // Registers for OverlaySettings events, which arrive in onStateChangeEvent.
    settings.addCallback(this);
  }

  @Override
  protected void onDetachedFromUI(StateHandler stateHandler) {
    super.onDetachedFromUI(stateHandler);
    if (settings != null) {
      settings.removeCallback(this);
    }
  }

  /**
   * Gl setup.
   */
  @Override
  public void glSetup() {
    super.glSetup();

    scissor = new GlClearScissor();
    // A single full-viewport shape whose vertex data is replaced on every draw.
    layerShape = new GlLayerShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, false);
    overlayTexture = new GlImageTexture();
    overlayTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);

    programLayerDraw = new GlProgramLayerDraw();
  }


  @Override
  @WorkerThread
  protected void onDrawLayer(GlTexture glBackgroundTexture) {
    // The texture is loaded on the first draw after creation or after a backdrop change.
    if(!isTextureInitialized) {
      loadTexture();
    }

    if(!OverlayAsset.NONE_BACKDROP.equals(settings.getOverlayAsset())) {
      MultiRect visibleImageRegion = getVisibleImageRegionGl();
      // The scissor limits drawing to the visible region, cutting off the part of the covering
      // rect that overflows it.
      scissor.set(visibleImageRegion, stage.width(), stage.height())
          .enable();
      MultiRect targetRect = getTextureDestinationRect(visibleImageRegion);
      // Copied into the permanent textureRect so both pooled rects can be returned right away.
      textureRect.set(targetRect);

      targetRect.recycle();
      visibleImageRegion.recycle();

      // getEdges writes four x,y corners in stage pixels. The copy is taken first because each
      // normalize call rewrites its own array: one into texture space for sampling the backdrop
      // under the quad, the other into vertex space for placing the quad.
      textureRect.getEdges(backgroundTexturePosData);
      System.arraycopy(backgroundTexturePosData, 0, layerPosData, 0, 8);
      GlShape.normalizeToTextureCords(backgroundTexturePosData, stage.width(), stage.height());
      GlShape.normalizeToVertexCords(layerPosData, stage.width(), stage.height());

      layerShape.updateVerticesData(layerPosData, texturePosData, backgroundTexturePosData);

      layerShape.enable(programLayerDraw);
      programLayerDraw.setUniformBackgroundImage(glBackgroundTexture);
      programLayerDraw.setUniformBlendmode(settings.getBlendMode());
      programLayerDraw.setUniformImage(overlayTexture);
      programLayerDraw.setUniformAlpha(settings.getIntensity());

      // Four vertices as a triangle strip draw the quad as two triangles.
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
      layerShape.disable();
      scissor.disable();
    }

  }

  @Override
  public boolean needBackdrop() {
    // A backdrop texture is requested only when an overlay other than NONE_BACKDROP is selected.
    return !OverlayAsset.NONE_BACKDROP.equals(settings.getOverlayAsset());
  }

  @Override
  public void render() {
    super.render();
  }

  @WorkerThread
  private void loadTexture() {
    // Decodes the overlay at stage size, falling back to the broken-file drawable when the source
    // gives null. With NONE_BACKDROP nothing loads and the flag stays false, so each draw tries
    // again.
    OverlayAsset currentConfig = settings.getOverlayAsset();
    if(!OverlayAsset.NONE_BACKDROP.equals(currentConfig)) {
      Bitmap texture = currentConfig.getOverlaySource().getBitmap(stage.width(), stage.height(), false);
      if (texture == null) {
        texture = BitmapFactory.decodeResource(PESDK.getAppResource(), R.drawable.imgly_broken_or_missing_file);
      }

      overlayTexture.setBitmap(texture);
      stickerSourceRect.set(0,0,texture.getWidth(),texture.getHeight());
      // Centers the size rect at the origin: a 300x200 bitmap gives (-150, -100, 150, 100).
      stickerSourceRect.offsetTo(-stickerSourceRect.centerX(),-stickerSourceRect.centerY());
      isTextureInitialized = true;
      // Requests another frame now that the texture is ready.
      render();
    }
  }

  /**
   * Gets visible image region gl.
   *
   * @return the visible image region gl
   */
  @WorkerThread
  public MultiRect getVisibleImageRegionGl() {
    // Both variants return a pooled MultiRect that the caller recycles; they differ only in which
    // transformation copy they read, matching their thread.
    return showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());
  }

  /**
   * Gets visible image region ui.
   *
   * @return the visible image region ui
   */
  @MainThread
  public MultiRect getVisibleImageRegionUi() {
    return showState.getVisibleImageRegion(transformationUiSafe, MultiRect.obtain());
  }

  @Override
  public void setImageRect(@NonNull Rect imageRect) {
    this.imageRect.set(imageRect);
    this.imageRectF.set(imageRect);
  }

  @Override
  @WorkerThread
  public void onDrawUI(Canvas canvas) {
    // Method is intentional empty here
  }

  @Override
  public Bitmap renderToBitmap(Bitmap baseBitmap, Rect skippedPartSize, Rect imageBitmapRect, Transformation skippedCrop) {
    // Detects the none case by the asset id string here, whereas the GL path compares with
    // NONE_BACKDROP; in that case the base is returned untouched. Otherwise the overlay goes into
    // a transparent bitmap of the base's size and is blended with a mutable copy of the base.
    if(!"imgly_overlay_none".equals(settings.getOverlayAsset().getId())) {
      Bitmap overlayBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(overlayBitmap);
      renderToCanvas(canvas, skippedPartSize, imageBitmapRect, skippedCrop);
      Bitmap copiedBaseBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

      Bitmap resultBitmap = blendFilter.blendBitmap(settings.getBlendMode(),
          copiedBaseBitmap, overlayBitmap, settings.getIntensity(), baseBitmap);

      // Detaches the canvas from overlayBitmap before the temporary bitmaps are recycled.
      canvas.setBitmap(null);
      copiedBaseBitmap.recycle();
      overlayBitmap.recycle();
      return resultBitmap;
    }

    return baseBitmap;
  }

  @WorkerThread
  public void renderToCanvas(Canvas canvas, Rect skippedPartSize, Rect imageBitmapRect, Transformation skippedCrop) {
    // Loads the overlay at stage size with two fallbacks: the broken-file drawable, then a copy of
    // NOTHING_BITMAP. It overwrites the stickerSourceRect that the GL path also reads.
    Bitmap overlayBitmap = settings.getOverlayAsset().getOverlaySource().getBitmap(stage.width(), stage.height(),false);
    if (overlayBitmap == null) {
      overlayBitmap = BitmapFactory.decodeResource(PESDK.getAppResource(), R.drawable.imgly_broken_or_missing_file);
    }
    if (overlayBitmap == null) {
      overlayBitmap = BitmapFactoryUtils.NOTHING_BITMAP.copy(Bitmap.Config.ARGB_8888, true);
    }
    stickerSourceRect.set(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
    stickerSourceRect.offsetTo(-stickerSourceRect.centerX(), -stickerSourceRect.centerY());
    MultiRect targetRect = getTextureDestinationRect(new RectF(skippedPartSize));
    // Rounds the target outward to whole pixels, for example left 10.4 to 10 and right 409.6 to
    // 410.
    targetRect.setTop((float) Math.floor(targetRect.getTop()));
    targetRect.setLeft((float) Math.floor(targetRect.getLeft()));
    targetRect.setRight((float) Math.ceil(targetRect.getRight()));
    targetRect.setBottom((float) Math.ceil(targetRect.getBottom()));

    canvas.save();
    // Shifts drawing by the image bitmap's origin so rects in image coordinates land in the
    // canvas's local pixels.
    canvas.translate(-imageBitmapRect.left, -imageBitmapRect.top);

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    canvas.drawBitmap(overlayBitmap, null, targetRect, paint);
    // The bitmap was decoded only for this call, so it is recycled once drawn.
    overlayBitmap.recycle();
    canvas.restore();

    targetRect.recycle();
  }

  @Override
  public Rect getResultRect(Rect baseRect, float widthScale) {
    return baseRect;
  }

  @Override
  public boolean isRelativeToCrop() {
    return true;
  }

  @Override
  public boolean needFullImageRegion() {
    return false;
  }

  @Override
  public void onStateChangeEvent(OverlaySettings.Event data) {
    // A new backdrop or a revert needs the bitmap reloaded, so the texture flag is reset.
    // Intensity and blend mode are set as uniforms at each draw, so a redraw is enough. Other
    // events are ignored.
    switch (data){
      case STATE_REVERTED:
      case BACKDROP: {
        isTextureInitialized = false;
        render();
        break;
      }
      case INTENSITY:
      case BLEND_MODE: {
        render();
        break;
      }
    }
  }

  @Override
  @MainThread
  public void onMotionEvent(@NonNull TransformedMotionEvent transformedEvent) {
    // Nothing to do here
  }

  @Override
  public boolean doRespondOnClick(@NonNull TransformedMotionEvent transformedEvent) {
    // Returns false, so this layer never handles clicks.
    return false;
  }
}
