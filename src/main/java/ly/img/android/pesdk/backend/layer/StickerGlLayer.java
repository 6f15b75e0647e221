/*
 * Draws one image sticker, kept in ImageStickerLayerSettings, two ways: in the OpenGL preview as a
 * texture through GlProgramStickerDraw, and onto an output canvas in renderToCanvas from a bitmap
 * decoded at the needed size. Its geometry is a rect with the image aspect centred on the origin,
 * which setStickerMatrix moves, mirrors and rotates to the sticker position. The GL draw, the edit
 * frame, hit tests and touch handling all use that pair. setImageRect supplies the scaled context
 * the rest depends on and starts first placement. A worker task redraws the preview texture when
 * the sticker's pixel count on the stage drifts past a threshold, with volatile flags keeping to
 * one load at a time.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.util.DisplayMetrics;

import ly.img.android.opengl.canvas.GlLayerRect;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * The layer of an image sticker: draws the sticker image as a texture in the preview and onto the
 * result, and moves, scales and rotates it by touch while it is edited.
 */
@SuppressLint("ViewConstructor")
public class StickerGlLayer extends GlLayer implements RenderToCanvasLayerI, EventListenerInterface<ImageStickerLayerSettings.Event> {

    /**
     * Passed to the sticker program as the outside line colour, as RGBA floats.
     */
    public static final float[] OUTSIDE_COLOR_RGBA = new float[]{0.09411765f, 0.09411765f, 0.09411765f, 1.f};

    public static int LINE_COLOR = 0x99FFFFFF;
    public static int EDGE_COLOR = 0xFFFFFFFF;
    /**
     * Both the smallest texture pixel count and the smallest change that triggers a reload: 64 *
     * 256 = 16384, the pixels of a 128x128 texture.
     */
    public static int CACHE_THRESHOLD = 64 * 256;
    public static float EDGE_THICKNESS = 2.f;
    public static float BORDER_THICKNESS = 2.f;
    /**
     * Corner mark arm lengths in dp. The line offsets below add 2 dp and are computed once at
     * class load, so they do not follow later changes to these two fields.
     */
    public static float EDGE_WIDTH = 14;
    public static float EDGE_HEIGHT = 14;
    public static float LINE_WIDTH_OFFSET = EDGE_WIDTH + 2;
    public static float LINE_HEIGHT_OFFSET = EDGE_HEIGHT + 2;
    /**
     * Reach on screen, in dp, within which a touch counts as grabbing a corner in getTouchedEdge.
     */
    public static float TOUCH_OFFSET_IN_DP = 20f;
    /**
     * The snap in positions in 90deg steps.
     */
    public static float[] SORTED_SNAP_POINTS = {0f, 90f, 180f, 270f, 360f};

    /**
     * Reused on every draw and touch: the GL matrix on the render side, the UI matrix for the
     * frame, hit tests and corner detection.
     */
    private final Transformation stickerGlMatrix = Transformation.permanent();
    private final Transformation stickerUiMatrix = Transformation.permanent();
    /**
     * Built from the identity hash, so the worker task of each layer carries its own id.
     */
    private final String renderTaskID = "ImageStickerRenderer" + System.identityHashCode(this);
    private final ImageStickerLayerSettings settings;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final LoadPictureCacheTask loadPictureCacheTask = new LoadPictureCacheTask();

    /**
     * Sticker state captured when a gesture starts; each later event applies the whole gesture
     * difference to these rather than to the current state.
     */
    private float startX = 0, startY = 0, startScale = 1, startAngle = 0;
    private boolean startMotionWithFixedCenterPoint = false;
    private boolean isStickerImageInitialized = false;
    /**
     * Pixel count of the texture last requested; -1 makes the next loadBitmapCache request one
     * regardless of the threshold. loadCachePixelSize is the copy the worker task reads.
     */
    private long cachePixelSize = -1;
    private long loadCachePixelSize = -1;
    /**
     * Is true while the cache is rendering
     */
    private volatile boolean cacheIsLoading = false;
    /**
     * If set to true the cache is rendered again when the current rendering is done
     */
    private volatile boolean wantRefresh = false;

    @NonNull
    private Rect imageRect = new Rect();
    private ImageStickerLayerSettings.ScaleContext imageContext;
    /**
     * The size of the sticker image, which gives the aspect of the sticker.
     */
    private volatile int stickerWidth = 1;
    /**
     * Both are kept at least 1, so the aspect divisions in this class never divide by zero.
     */
    private volatile int stickerHeight = 1;

    private GlLayerRect glLayerRect;
    private GlCanvasTexture glTexture;
    private GlProgramStickerDraw glProgramSticker;
    private DisplayMetrics dm;
    private Paint uiPaint;
    private int screenWidth;
    private int screenHeight;

    /**
     * The sticker has no placement until setImageRect supplies an image rect and the scaled
     * context.
     */
    public StickerGlLayer(StateHandler stateHandler, ImageStickerLayerSettings settings) {
        super(stateHandler);
        this.settings = settings;
        setWillDrawUi(true);

        // The screen size caps the texture pixel count in loadBitmapCache and is read only here.
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        uiPaint = new Paint();
        uiPaint.setAlpha(255);
        uiPaint.setFilterBitmap(true);
        uiPaint.setAntiAlias(true);

        readSourceSize();
        render();
    }

    /**
     * Reads the size of the sticker image, which the placement of the sticker is based on.
     */
    @AnyThread
    private void readSourceSize() {
        ImageSize size = settings.getStickerConfig().getStickerSource().getSize();
        stickerWidth = Math.max(size.width, 1);
        stickerHeight = Math.max(size.height, 1);
    }

    @Override
    @MainThread
    public void onActivated() {
        super.onActivated();
        render();
    }

    @Override
    @MainThread
    public void onDeactivated() {
        super.onDeactivated();
        render();
    }

    /**
     * Places a sticker that has no position yet in the middle of the visible image, turned against
     * the view rotation, with a size of 75% of the shorter visible side.
     */
    @AnyThread
    protected void setImageDimensions() {
        // Needs a non-empty image rect; the flag limits placement to once per layer, although
        // setImageRect posts this on every call.
        if (imageRect.width() == 0 || isStickerImageInitialized) {
            return;
        }
        isStickerImageInitialized = true;

        // A sticker with a stored position keeps it; only a new one is placed.
        if (!settings.hasInitialPosition()) {
            MultiRect visibleRect = MultiRect.obtain();
            // The visible region comes in UI coordinates; mapping it through the inverted UI
            // transformation brings it into image coordinates, where the sticker position lives.
            showState.getVisibleImageRegion(transformationUiSafe, visibleRect);
            Transformation uiInvert = transformationUiSafe.obtainInverted();
            uiInvert.mapRectInside(visibleRect, true);
            uiInvert.recycle();

            // Example: a visible region of 1000 by 600 image units gives a sticker size of 450 at
            // its centre. The rotation is the negated view rotation, so the sticker appears
            // upright on screen.
            imageContext.setStickerPosition(
                    visibleRect.centerX(),
                    visibleRect.centerY(),
                    -transformationUiSafe.getRotation(),
                    Math.min(visibleRect.width(), visibleRect.height()) * 0.75f
            );
            visibleRect.recycle();

            // Reached only for a newly placed sticker, so a sticker with a stored position keeps
            // its own flip state.
            if (getStateHandler().getStateModel(TransformSettings.class).isHorizontalFlipped()) {
                settings.flipVertical();
            }
        }
        render();
    }

    @Override
    public void setImageRect(@NonNull Rect imageRect) {
        // The existing rect object is reused, and the scaled context is rebuilt for each new rect
        // before placement runs.
        this.imageRect.set(imageRect);
        this.imageContext = settings.generateScaledContext(this.imageRect);
        // Posted to the main thread, where placement reads the UI transformation and the show
        // state.
        ThreadUtils.postToMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                setImageDimensions();
            }
        });
    }

    @Override
    @MainThread
    public void onDrawUI(Canvas canvas) {
        super.onDrawUI(canvas);
        // The frame is drawn only while editing, and only after setImageRect has produced a
        // context.
        if (settings.isInEditMode() && imageContext != null) {
            MultiRect stickerRect = getStickerDestinationRect(imageContext);
            Transformation uiInvert = transformationUiSafe.obtainInverted();
            // A margin of 10 dp on screen, so the frame stands off the sticker at any zoom.
            stickerRect.addMargin(uiInvert.mapRadius(10f * dm.density));
            uiInvert.recycle();

            // Large enough on screen for the corner marks of both sides.
            stickerRect.setMinSize(EDGE_HEIGHT * uiDensity * 2.1f / transformationUiSafe.getScale());

            // The sticker placement followed by the view transformation, so the frame lands in
            // screen coordinates.
            setStickerMatrix(stickerUiMatrix, imageContext);
            stickerUiMatrix.postConcat(transformationUiSafe);

            // Corner marks are drawn first; the border lines then fill the gaps between them.
            drawEdge(canvas, stickerRect, stickerUiMatrix, RectEdge.TOP_LEFT);
            drawEdge(canvas, stickerRect, stickerUiMatrix, RectEdge.TOP_RIGHT);
            drawEdge(canvas, stickerRect, stickerUiMatrix, RectEdge.BOTTOM_RIGHT);
            drawEdge(canvas, stickerRect, stickerUiMatrix, RectEdge.BOTTOM_LEFT);
            drawBorderLines(canvas, stickerRect, stickerUiMatrix);

            stickerRect.recycle();
        }
    }

    @MainThread
    private void drawEdge(Canvas canvas, MultiRect rect, Transformation matrix, @NonNull RectEdge edge) {
        uiPaint.setColor(EDGE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(uiDensity * EDGE_THICKNESS);

        // Dividing by the matrix scale keeps the arms a fixed size on screen: the path is built in
        // sticker space and scaled back up by transform. With density 2 and scale 4, a 14 dp arm
        // is 7 units, which maps to 28 px.
        float uiScale = matrix.getScale();
        float edgeWidth = uiDensity * EDGE_WIDTH / uiScale;
        float edgeHeight = uiDensity * EDGE_HEIGHT / uiScale;

        path.reset();
        // Each case draws an L whose corner sits at the origin, with both arms pointing into the
        // rect.
        switch (edge) {
            case TOP_LEFT:
                path.moveTo(0, edgeHeight);
                path.lineTo(0, 0);
                path.lineTo(edgeWidth, 0);
                break;
            case TOP_RIGHT:
                path.moveTo(0, edgeHeight);
                path.lineTo(0, 0);
                path.lineTo(-edgeWidth, 0);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(0, -edgeHeight);
                path.lineTo(0, 0);
                path.lineTo(-edgeWidth, 0);
                break;
            case BOTTOM_LEFT:
                path.moveTo(0, -edgeHeight);
                path.lineTo(0, 0);
                path.lineTo(edgeWidth, 0);
                break;
            default:
                // Only the four corners are handled; any other RectEdge value throws.
                throw new RuntimeException("EDGE unknown");
        }

        // The L is moved to the rect's corner in sticker space, and only then mapped to the
        // screen.
        float[] pos = rect.getEdgePos(edge);
        path.offset(pos[0], pos[1]);
        path.transform(matrix);
        canvas.drawPath(path, uiPaint);
    }

    @MainThread
    private void drawBorderLines(Canvas canvas, RectF rect, Transformation matrix) {
        uiPaint.setColor(LINE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(uiDensity * BORDER_THICKNESS);

        float uiScale = matrix.getScale();
        // Scaled like the corner arms, so the gap to each corner mark stays the same on screen.
        float lineWidthOffset = uiDensity * LINE_WIDTH_OFFSET / uiScale;
        float lineHeightOffset = uiDensity * LINE_HEIGHT_OFFSET / uiScale;

        // The lines stop short of the corner marks.
        float[] points = new float[]{
                rect.left + lineWidthOffset, rect.top,
                rect.right - lineWidthOffset, rect.top,

                rect.left, rect.top + lineHeightOffset,
                rect.left, rect.bottom - lineHeightOffset,

                rect.right, rect.top + lineHeightOffset,
                rect.right, rect.bottom - lineHeightOffset,

                rect.left + lineWidthOffset, rect.bottom,
                rect.right - lineWidthOffset, rect.bottom,
        };

        // Mapped in place; drawLines takes them as four pairs of end points: top, left, right and
        // bottom.
        matrix.mapPoints(points);
        canvas.drawLines(points, uiPaint);
    }

    @Override
    @MainThread
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        // Registered only while attached, so settings events stop reaching a detached layer.
        settings.addCallback(this);
    }

    @Override
    @MainThread
    protected void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
        settings.removeCallback(this);
    }

    /**
     * One finger moves the sticker; two fingers also scale and rotate it, snapping near the right
     * angles. A touch that starts on a corner keeps the centre in place, so it only scales and
     * rotates.
     */
    @Override
    @MainThread
    public void onMotionEvent(@NonNull TransformedMotionEvent motionEvent) {
        // Touches are ignored outside edit mode and before an image rect is set.
        if (!settings.isInEditMode() || imageContext == null) {
            return;
        }
        ImageStickerLayerSettings.ScaleContext stickerContext = imageContext;

        // A checkpoint starts or restarts a gesture, so the start values are taken fresh from the
        // current state.
        if (motionEvent.isCheckpoint()) {
            startX = stickerContext.getStickerX();
            startY = stickerContext.getStickerY();
            startAngle = stickerContext.getStickerRotation();
            startScale = stickerContext.getStickerSize();

            TransformedMotionEvent.TransformDiff transformDiff = motionEvent.getTransformDifference();
            // The snap width depends on the finger distance and is capped at 20.
            float snapArea = Math.min(20, TransformedMotionEvent.calcSnapArea(transformDiff.distance, 14f, uiDensity));
            // Out of the snap system, so that further rotation starts from the unsnapped angle.
            startAngle = TransformedMotionEvent.mapFromSnapSystem(startAngle, SORTED_SNAP_POINTS, snapArea);
            transformDiff.recycle();

            // A touch that starts within reach of a corner fixes the centre for the whole gesture,
            // so dragging a corner only scales and rotates.
            startMotionWithFixedCenterPoint = getTouchedEdge(motionEvent.getScreenEvent().getPosition(0)) != null;
            if (startMotionWithFixedCenterPoint) {
                motionEvent.setFixedCenterPoint(startX, startY);
            }
        } else {
            if (startMotionWithFixedCenterPoint) {
                motionEvent.setFixedCenterPoint(startX, startY);
            }

            TransformedMotionEvent.TransformDiff transformDiff = motionEvent.getTransformDifference();
            float x = startX + transformDiff.xDiff;
            float y = startY + transformDiff.yDiff;
            // Wrapped into 0..360 before snapping, the range the snap points span.
            float rotation = MathUtils.wrapTo360(startAngle + transformDiff.angleDiff);
            float size = startScale * transformDiff.scale;
            float distance = transformDiff.distance;
            transformDiff.recycle();

            float snapArea = Math.min(20, TransformedMotionEvent.calcSnapArea(distance, 14f, uiDensity));
            // Within the snap width of 0, 90, 180, 270 or 360 degrees, the angle is pulled to that
            // point.
            float snappedAngle = TransformedMotionEvent.mapToSnapSystem(rotation, SORTED_SNAP_POINTS, snapArea);

            // The centre stays on the stage; the start point takes the overshoot, so moving back
            // responds at once.
            if (stage.left > x) {
                // Example: with stage.left 0 and x at -30, startX grows by 30 and x becomes 0, so
                // when the finger turns back the sticker follows at once instead of first making
                // up the 30.
                startX += stage.left - x;
                x = stage.left;
            }
            if (stage.right < x) {
                startX += stage.right - x;
                x = stage.right;
            }
            if (stage.top > y) {
                startY += stage.top - y;
                y = stage.top;
            }
            if (stage.bottom < y) {
                startY += stage.bottom - y;
                y = stage.bottom;
            }

            stickerContext.setStickerPosition(x, y, snappedAngle, size);
        }
        render();
    }

    @Override
    @MainThread
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent clickEvent) {
        return isInBitmap(clickEvent);
    }

    /**
     * @return true if the touch is on the sticker (with a margin of 10 dp)
     */
    @MainThread
    protected boolean isInBitmap(@NonNull TransformedMotionEvent event) {
        if (imageContext == null) {
            return false;
        }
        // Here the 10 dp margin is applied in sticker units directly, not mapped through the UI
        // scale as in getTouchedEdge.
        MultiRect stickerRect = getStickerDestinationRect(imageContext);
        stickerRect.addMargin(10f * dm.density);

        // The touch point is mapped into sticker space by the inverse placement, so the test
        // against the axis-aligned rect takes rotation and mirroring into account.
        float[] point = event.getPosition(0);
        setStickerMatrix(stickerUiMatrix, imageContext);
        Transformation inverted = stickerUiMatrix.obtainInverted();
        inverted.mapPoints(point);
        inverted.recycle();

        boolean contains = stickerRect.contains(point[0], point[1]);
        stickerRect.recycle();
        return contains;
    }

    /**
     * @return the corner that is nearest to the touched screen point, if it is in reach, else null
     */
    @MainThread
    @Nullable
    public RectEdge getTouchedEdge(@Size(2) float[] screenPoint) {
        // Precondition: imageContext is set; onMotionEvent checks it before calling this.
        MultiRect rect = getStickerDestinationRect(imageContext);
        Transformation uiInvert = transformationUiSafe.obtainInverted();
        rect.addMargin(uiInvert.mapRadius(10f * dm.density));
        uiInvert.recycle();

        setStickerMatrix(stickerUiMatrix, imageContext);
        stickerUiMatrix.postConcat(transformationUiSafe);
        Transformation invert = stickerUiMatrix.obtainInverted();
        // The passed array is overwritten with the point in sticker space.
        invert.mapPoints(screenPoint);

        // The 20 dp reach is converted to sticker units through the same inverse.
        float touchOffset = invert.mapRadius(TOUCH_OFFSET_IN_DP * uiDensity);
        invert.recycle();
        RectEdge outEdge = null;
        // A corner closer than the best so far replaces it, so the nearest corner in reach wins;
        // with a reach of 15 and distances 12 and then 5, the second corner is returned.
        for (RectEdge edge : RectEdge.EDGES) {
            float distance = distance(screenPoint, rect.getEdgePos(edge));
            if (distance < touchOffset) {
                outEdge = edge;
                touchOffset = distance;
            }
        }
        rect.recycle();
        return outEdge;
    }

    private static float distance(@Size(2) float[] p1, @Size(2) float[] p2) {
        float x = p1[0] - p2[0];
        float y = p1[1] - p2[1];
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * @return the rect of the sticker with the aspect of its image, as large as fits into a square
     * of the sticker size, centred on the origin (the sticker matrix places it)
     */
    @AnyThread
    @NonNull
    public MultiRect getStickerDestinationRect(ImageStickerLayerSettings.ScaleContext stickerContext) {
        // Example: a 400x200 image and sticker size 300 give a 300x150 rect, which the offset
        // centres so it spans -150..150 by -75..75.
        MultiRect rect = MultiRect.generateCenteredRect(stickerWidth, stickerHeight, stickerContext.getStickerSize(), stickerContext.getStickerSize());
        rect.offset(-rect.centerX(), -rect.centerY());
        return rect;
    }

    /**
     * Sets the transformation that moves the origin centred sticker rect to the sticker position,
     * mirrors and rotates it around that position.
     */
    @AnyThread
    public void setStickerMatrix(Transformation transformation, ImageStickerLayerSettings.ScaleContext stickerContext) {
        transformation.reset();
        // Translate first, then mirror and rotate about the new centre, so neither step shifts the
        // position.
        transformation.postTranslate(stickerContext.getStickerX(), stickerContext.getStickerY());
        if (stickerContext.isHorizontalFlipped()) {
            transformation.postScale(-1, 1, stickerContext.getStickerX(), stickerContext.getStickerY());
        }
        transformation.postRotate(stickerContext.getStickerRotation(), stickerContext.getStickerX(), stickerContext.getStickerY());
    }

    @Override
    public void glSetup() {
        glLayerRect = new GlLayerRect();
        // A 1x1 texture until the first cache load sets its real size.
        glTexture = new GlCanvasTexture(1, 1);
        glTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        glProgramSticker = new GlProgramStickerDraw();
        glProgramSticker.setUseDynamicInput(true);
        // The first load can only start here, because loadBitmapCache requests nothing while
        // glTexture is null.
        loadBitmapCache();
    }

    @Override
    protected void onDrawLayer() {
        if (imageContext == null) {
            return;
        }
        // The same placement as on the UI side, followed by the GL view transformation.
        setStickerMatrix(stickerGlMatrix, imageContext);
        stickerGlMatrix.postConcat(transformationGlSafe);

        MultiRect stickerRect = getStickerDestinationRect(imageContext);
        // The visible image region in stage coordinates; the program gets it as a centre and size
        // relative to the stage.
        MultiRect realBackgroundRect = showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());

        glLayerRect.setShape(stickerRect, stickerGlMatrix, stage.width(), stage.height());
        glLayerRect.setBackgroundTexture(stickerRect, stickerGlMatrix, realBackgroundRect);

        // Fractions of the stage: a region centred at 540 on a 1080-wide stage gives 0.5.
        float spreadAreaX = realBackgroundRect.centerX() / (float) stage.width();
        float spreadAreaY = realBackgroundRect.centerY() / (float) stage.height();
        float spreadAreaW = realBackgroundRect.width() / (float) stage.width();
        float spreadAreaH = realBackgroundRect.height() / (float) stage.height();
        float aspect = (float) stage.width() / stage.height();

        // Only the derived numbers are needed from here, so both rects go back to the pool before
        // the draw.
        stickerRect.recycle();
        realBackgroundRect.recycle();

        glLayerRect.enable(glProgramSticker);
        glProgramSticker.setUniformImage(glTexture);
        glProgramSticker.setAndroidColorMatrix(settings.getColorMatrix());
        glProgramSticker.setUniformOutsideLineColor(OUTSIDE_COLOR_RGBA);
        glProgramSticker.setUniformOutsideLineAspect(aspect);
        glProgramSticker.setUniformOutsideRangeRect(spreadAreaX, spreadAreaY, spreadAreaW, spreadAreaH);
        glLayerRect.draw();
        glLayerRect.disable();

        // The texture follows the size of the sticker on the stage.
        loadBitmapCache();
    }

    /**
     * Renders the texture again on a worker thread, sized by the sticker on the image.
     */
    @AnyThread
    protected void loadBitmapCache() {
        // One load at a time; without a context or a non-empty image rect there is no size to base
        // it on.
        if (cacheIsLoading || imageContext == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return;
        }
        MultiRect stickerRect = getStickerDestinationRect(imageContext);
        Transformation uiScale = transformationGlSafe;
        // The area the sticker covers on the stage: width and height each mapped through the GL
        // scale, then multiplied.
        long pixelSize = Math.round(uiScale.mapRadius(stickerRect.width()) * uiScale.mapRadius(stickerRect.height()));
        stickerRect.recycle();

        // At least the threshold, at most the screen.
        pixelSize = Math.max(pixelSize, CACHE_THRESHOLD);
        // Example: a 1080x1920 screen caps the count at 2073600, and a 50x50 sticker (2500) is
        // raised to 16384.
        pixelSize = Math.min(pixelSize, (long) screenWidth * screenHeight);

        // Hysteresis: the count must change by at least the pixels a one-pixel border would add
        // around the current texture, and by at least CACHE_THRESHOLD. For a 1000x1000 texture the
        // border is 1002 * 1002 - 1000000 = 4004, so the floor of 16384 applies.
        int threshold = glTexture == null ? 0
                : (glTexture.getTextureWidth() + 2) * (glTexture.getTextureHeight() + 2) - glTexture.getTextureWidth() * glTexture.getTextureHeight();
        threshold = Math.max(threshold, CACHE_THRESHOLD);

        // A negative cache size forces a new texture.
        if (glTexture != null && (cachePixelSize < 0 || Math.abs(pixelSize - cachePixelSize) >= threshold)) {
            // Flag and sizes are set before queuing, so a call made in between returns early, and
            // the worker uses the size fixed here.
            cacheIsLoading = true;
            cachePixelSize = pixelSize;
            loadCachePixelSize = pixelSize;
            ThreadUtils.getWorker().addTask(loadPictureCacheTask);
        }
    }

    /**
     * Renders the texture again, for a new sticker or after a revert.
     */
    @AnyThread
    protected void refresh() {
        // The source may have changed, so its size, and with it the aspect, is read again.
        readSourceSize();
        if (cacheIsLoading) {
            // A load is running; afterLoadTask replays this refresh once the load ends instead of
            // dropping it.
            wantRefresh = true;
        } else {
            // Sets the cache size to -1, which skips the threshold check so the call below
            // requests a texture.
            cachePixelSize = -1;
            loadBitmapCache();
        }
        render();
    }

    @Override
    public void onStateChangeEvent(ImageStickerLayerSettings.Event event) {
        switch (event) {
            case CONFIG:
            // A new config or a revert reloads the texture; the other listed events only need a
            // redraw with the existing texture.
            case STATE_REVERTED:
                refresh();
                break;
            case POSITION:
            case EDIT_MODE:
            case PLACEMENT_INVALID:
            case COLOR_FILTER:
            case FLIP_HORIZONTAL:
            case FLIP_VERTICAL:
                render();
                break;
            default:
                break;
        }
    }

    @Override
    @WorkerThread
    public void renderToCanvas(Canvas canvas, Rect areaOfInWorkImage, Rect imagePartRect, Transformation matrix) {
        // A context for the area being rendered, separate from the preview's imageContext, so
        // output at any resolution can be built on the worker.
        ImageStickerLayerSettings.ScaleContext stickerContext = settings.generateScaledContext(areaOfInWorkImage);

        MultiRect stickerRect = getStickerDestinationRect(stickerContext);
        Transformation stickerMatrix = Transformation.obtain();
        setStickerMatrix(stickerMatrix, stickerContext);
        // The caller's matrix maps image coordinates onto the canvas, so it comes after the
        // sticker placement.
        stickerMatrix.postConcat(matrix);

        MultiRect sliceRect = MultiRect.obtain(imagePartRect);
        MultiRect stickerOnImageRect = MultiRect.obtain(stickerRect);
        stickerMatrix.mapRect(stickerOnImageRect);

        // Only a sticker that reaches into the requested part of the image is drawn.
        if (RectF.intersects(sliceRect, stickerOnImageRect)) {
            // Decoded at the rounded-out size the sticker has on the output, at least 1x1, so
            // there is about one bitmap pixel per output pixel.
            Rect bitmapSize = stickerOnImageRect.getRoundOut();
            Bitmap bitmap = settings.getStickerConfig().getStickerSource().getBitmap(
                    Math.max(bitmapSize.width(), 1), Math.max(bitmapSize.height(), 1), true);
            if (bitmap != null) {
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                // The same colour matrix the preview program gets.
                paint.setColorFilter(new ColorMatrixColorFilter(settings.getColorMatrix()));
                canvas.save();
                canvas.concat(stickerMatrix);
                // The whole bitmap is scaled into the origin-centred rect, and the concatenated
                // matrix places it.
                canvas.drawBitmap(bitmap, null, stickerRect, paint);
                canvas.restore();
            }
        }

        sliceRect.recycle();
        stickerOnImageRect.recycle();
        stickerRect.recycle();
        stickerMatrix.recycle();
    }

    @Override
    public Rect getResultRect(Rect input, float aspect) {
        return input;
    }

    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @Override
    public boolean needFullImageRegion() {
        // The sticker is placed on the whole image, so the full image region is requested.
        return true;
    }

    private class LoadPictureCacheTask extends ThreadUtils.ReplaceThreadRunnable {

        LoadPictureCacheTask() {
            super(renderTaskID);
        }

        /**
         * Decodes the sticker with about the wanted number of pixels, in its aspect, and draws it
         * into the texture. The loading flag is cleared on success and on failure.
         */
        @WorkerThread
        @Override
        public void run() {
            try {
                ImageSource source = settings.getStickerConfig().getStickerSource();
                // Picks width and height so that their product is about the wanted pixel count at
                // the sticker aspect. Example: 40000 pixels at aspect 2 give width
                // round(sqrt(80000)) = 283 and height round(141.5) = 142.
                double aspect = stickerWidth / (double) stickerHeight;
                int width = (int) Math.max(Math.round(Math.sqrt(loadCachePixelSize * aspect)), 1);
                int height = (int) Math.max(Math.round(width / aspect), 1);
                // Each side is at most 2048, the other follows the aspect.
                if (width > 2048) {
                    width = 2048;
                    height = (int) Math.max(Math.round(width / aspect), 1);
                }
                if (height > 2048) {
                    height = 2048;
                    width = (int) Math.max(Math.round(height * aspect), 1);
                }

                Bitmap bitmap = source.getBitmap(width, height, true);
                if (bitmap != null) {
                    // The texture takes the bitmap size before drawing; its size then feeds the
                    // threshold in loadBitmapCache.
                    glTexture.setSize(width, height);
                    try {
                        Canvas canvas = glTexture.lockCanvas();
                        if (canvas != null) {
                            // Clears the old pixels, so transparent parts of the sticker do not
                            // show the previous image.
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            Paint bitmapPaint = new Paint();
                            bitmapPaint.setFilterBitmap(true);
                            bitmapPaint.setAntiAlias(true);
                            canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), bitmapPaint);
                        }
                    } finally {
                        // Runs even when drawing throws, so the texture is not left locked.
                        glTexture.unlock();
                    }
                }
            } catch (Exception e) {
                // A failure is only logged, and onPostExecute still runs, so the loading flag is
                // cleared on failure too.
                e.printStackTrace();
            }
            onPostExecute();
        }

        void onPostExecute() {
            // Cleared before the refresh check, so a refresh from afterLoadTask can start a new
            // load instead of being deferred again.
            cacheIsLoading = false;
            ThreadUtils.postToMainThread(afterLoadTask);
            render();
        }
    }

    /**
     * A refresh that came while the texture was rendering runs once the rendering is done.
     */
    private final ThreadUtils.MainThreadRunnable afterLoadTask = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            // Cleared before refreshing, so a refresh that arrives during the new load sets it
            // again and is replayed after that load.
            if (wantRefresh) {
                wantRefresh = false;
                refresh();
            }
        }
    };
}
