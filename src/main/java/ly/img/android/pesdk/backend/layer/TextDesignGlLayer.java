/*
 * Shows one text design as an editor layer and draws it again at export size. A TextDesignRenderer
 * lays out the text, and a worker task paints it into a GL canvas texture; onDrawLayer then draws
 * that texture as a transformed quad. In inverted mode, onDrawLayer first fills a padding frame
 * around the sticker with the settings color. In edit mode, touch gestures move, rotate and scale
 * the sticker, or change its padding through thumbs, while onDrawUI draws corner marks, border
 * lines and thumbs. The cacheIsLoading flag stops a second cache render from starting while one
 * runs; a refresh that arrives meanwhile is stored in wantRefresh and replayed on the main thread
 * when the task ends. setImageRect must run before drawing or touch handling, because it creates
 * the scaled imageContext those paths read.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.util.DisplayMetrics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.PESDK;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlLayerRect;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramTextDesignColorCut;
import ly.img.android.pesdk.backend.operator.export.ChunkIntermediary;
import ly.img.android.pesdk.backend.text_design.R;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * Layer that links TextDesignLayerSettings to GL drawing, UI overlay drawing, gesture handling and
 * canvas export, and listens to the settings' events to re-layout or redraw.
 */
@SuppressLint("ViewConstructor")
public class TextDesignGlLayer extends GlLayer implements RenderToCanvasLayerI, EventListenerInterface<TextDesignLayerSettings.Event> {


    /**
     * RGBA components in the 0..1 range, passed to the sticker program as the outside line color
     * in onDrawLayer.
     */
    public static final float[] OUTSIDE_COLOR_RGBA = new float[]{0.09411765f, 0.09411765f, 0.09411765f, 1.f};

    /**
     * ARGB ints; the alpha byte of LINE_COLOR sets the alpha of the border lines in
     * drawBorderLines.
     */
    public static int LINE_COLOR = 0x99FFFFFF;
    public static int LINE_COLOR_INVERTED = 0x33000000;
    /**
     * The alpha byte of EDGE_COLOR sets the alpha of the corner marks in drawEdge.
     */
    public static int EDGE_COLOR = 0xFFFFFFFF;
    public static int EDGE_COLOR_INVERTED = 0x66000000;
    /**
     * 64 * 256 = 16384 pixels; this is both the smallest cache size ever requested and the
     * smallest change in pixel count that starts a new cache render.
     */
    public static int CACHE_THRESHOLD = 64 * 256;
    /**
     * Stroke widths and corner arm lengths in dp, multiplied by uiDensity before use.
     */
    public static float EDGE_THICKNESS = 2.f;
    public static float BORDER_THICKNESS = 2.f;
    public static float EDGE_WIDTH = 14;
    public static float EDGE_HEIGHT = 14;
    /**
     * Border lines start 16 dp in from each corner, so they stop 2 dp past the 14 dp corner arms.
     */
    public static float LINE_WIDTH_OFFSET = EDGE_WIDTH + 2;
    public static float LINE_HEIGHT_OFFSET = EDGE_HEIGHT + 2;
    /**
     * Touch radius in dp used for hits on both the corner marks and the padding thumbs.
     */
    public static float TOUCH_OFFSET_IN_DP = 20f;
    /**
     * Extra dp gap between the sticker outline and the padding thumb center.
     */
    public static float PADDING_THUMB_OFFSET_IN_DP = 5f;
    /**
     * The snap in positions in 90deg steps.
     */
    public static float[] SORTED_SNAP_POINTS = {0f, 90f, 180f, 270f, 360f};
    /**
     * Reused matrices that are reset on every use: one maps sticker space into GL space, the other
     * into UI space.
     */
    private final Transformation stickerGlMatrix = Transformation.permanent();
    private final Transformation stickerUiMatrix = Transformation.permanent();
    /**
     * Identity hash gives each layer instance its own task ID for its cache task.
     */
    private final String renderTaskID = "StickerRenderer" + System.identityHashCode(this);
    /**
     * Multiplies the requested cache pixel count in renderTexture; at the value 1 shown here, the
     * texture gets the requested size.
     */
    private float memoryScaleDown = 1;
    /**
     * Sticker values taken at the checkpoint of a gesture; later events compute absolute values
     * from them, so rounding does not add up between events.
     */
    private float startX = 0, startY = 0, startScale = 1, startAngle = 0, startPadding = 0;
    /**
     * Pixel count of the last requested cache; -1 means none yet and forces the next
     * loadBitmapCache to render.
     */
    private long cachePixelSize = -1;
    /**
     * Size the worker task reads; it is written just before the task is queued.
     */
    private long loadCachePixelSize = -1;
    /**
     * Upper clamp in loadBitmapCache; Long.MAX_VALUE leaves only the screen-size clamp in effect.
     */
    private long maxCachePixelSize = Long.MAX_VALUE;
    @NonNull
    private Rect imageRect = new Rect();
    /**
     * Need Layouting
     */
    private volatile boolean needLayouting = false;
    /**
     * If set to true the state will be refreshed when the cache rendering is done
     */
    private volatile boolean wantRefresh = false;
    /**
     * Is true while the cache is rendering
     */
    private volatile boolean cacheIsLoading = false;
    private volatile boolean initialTextureRendered = false;
    /**
     * GL objects are created in glSetup on the GL thread; before that they are null, and
     * renderTexture checks glTexture for this.
     */
    private GlLayerRect glLayerRect;
    private GlLayerRect glInvertCutRect;
    private GlCanvasTexture glTexture;
    private GlProgramStickerDraw glProgramSticker;
    private GlProgramTextDesignColorCut glProgramInvertCut;
    private GlClearScissor glClearScissor;
    private TextDesignLayerSettings settings;
    private DisplayMetrics dm;
    /**
     * True when the current gesture began on a corner mark or a padding thumb, so scaling and
     * rotation pivot on the sticker center.
     */
    private boolean startMotionWithFixedCenterPoint = false;
    private boolean isStickerImageInitialized = false;
    /**
     * True when the current gesture began on a padding thumb, so only the padding changes.
     */
    private boolean isPaddingAdjustmentMotion = false;
    /**
     * how much we have to shorten the scale between the padding-thumb wp moving the padding
     */
    public float paddingThumbShorteningFactor = 2f;
    /**
     * Settings scaled to imageRect and created in setImageRect; all UI, touch and GL drawing read
     * sticker position, size and padding from it.
     */
    private TextDesignLayerSettings.ScaleContext imageContext;
    private Paint uiPaint;
    /**
     * Screen pixel dimensions; their product is the largest cache pixel count allowed.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel dimensions of the last cache texture, set by setSourceSize and used to build the
     * destination rect.
     */
    private int stickerWidth;
    private int stickerHeight;
    private Paint paint = new Paint();
    /**
     * A single task instance is reused for every cache render.
     */
    private LoadPictureCacheTask loadPictureCacheTask = new LoadPictureCacheTask();
    /**
     * Shared path reused by drawEdge and drawInvertedOutRange; it is reset before each shape.
     */
    private Path path = new Path();
    private Bitmap paddingThumpBitmap = BitmapFactoryUtils.decodeResource(PESDK.getAppResource(), R.drawable.imgly_icon_text_design_padding_thumb);
    private TextDesignRenderer textDesignRenderer;

    /**
     * Creates the renderer before init, because init calls render.
     */
    public TextDesignGlLayer(StateHandler stateHandler, TextDesignLayerSettings settings) {
        super(stateHandler);
        this.textDesignRenderer = new TextDesignRenderer(stateHandler);
        this.settings = settings;
        setWillDrawUi(true);
        init();
    }

    /**
     * Reads display metrics and screen size, then queues setImageDimensions to the main thread; if
     * imageRect is still empty then, the call returns and is retried after each cache render.
     */
    private void init() {
        dm = getResources().getDisplayMetrics();

        uiPaint = new Paint();
        uiPaint.setAlpha(255);
        uiPaint.setFilterBitmap(true);
        uiPaint.setAntiAlias(true);

        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;

        ThreadUtils.postToMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                setImageDimensions();
            }
        });
        render();
    }

    /**
     * Requests a new frame after activation changes.
     */
    @Override
    @MainThread
    public void onActivated() {
        super.onActivated();
        render();
    }

    /**
     * Requests a new frame after deactivation.
     */
    @Override
    @MainThread
    public void onDeactivated() {
        super.onDeactivated();
        render();
    }

    /**
     * Runs its placement at most once, and only after imageRect is non-empty. Without a stored
     * position, the sticker goes to the center of the visible image region, turned against the
     * view rotation, with a size of 75% of the shorter side; for a visible region of 1000 x 600
     * the size is 450.
     */
    @AnyThread
    protected void setImageDimensions() {
        if (imageRect.width() == 0 || isStickerImageInitialized) {
            return;
        }
        isStickerImageInitialized = true;

        if (!settings.hasInitialPosition()) {
            TextDesignLayerSettings.ScaleContext stickerContext = this.imageContext;

            // Gets the visible region in camera space and maps it back through the inverted UI
            // transformation so the placement uses image coordinates.
            MultiRect cameraRect = MultiRect.obtain();
            showState.getVisibleImageRegion(transformationUiSafe, cameraRect);
            Transformation cameraToOriginal = transformationUiSafe.obtainInverted();
            cameraToOriginal.mapRectInside(cameraRect, true);
            cameraToOriginal.recycle();

            stickerContext.setStickerPosition(
                    cameraRect.centerX(),
                    cameraRect.centerY(),
                    -transformationUiSafe.getRotation(),
                    Math.min(cameraRect.width(), cameraRect.height()) * 0.75f
            );

            cameraRect.recycle();

            final StateHandler stateHandler = getStateHandler();
            TransformSettings transformSettings = stateHandler.getStateModel(TransformSettings.class);
            if (transformSettings.isHorizontalFlipped()) {
                settings.flipVertical();
            }
        }

        render();
    }


    /**
     * Toggles the sticker flip only when it differs from the image flip, so repeated calls with
     * the same state change nothing.
     */
    protected void onFlipImage(TransformSettings transformSettings) {
        if (settings.isHorizontalFlipped() != transformSettings.isHorizontalFlipped()) {
            settings.flipHorizontal();
        }
    }

    /**
     * Records the cache texture size and stores the layout aspect for serialization. With a width
     * constraint and an aspect below 1, the sticker size is divided by the aspect; for size 100
     * and aspect 0.5 it becomes 200.
     */
    private void setSourceSize(int width, int height) {
        stickerWidth = width;
        stickerHeight = height;

        float aspect = textDesignRenderer.calculateAspect();

        if (this.settings.hasStickerConstraintWidth() && aspect < 1) {
            this.settings.setStickerSize(this.settings.getStickerSize() / aspect);
        }
        settings.setSerializeAspect(aspect);
        render();
    }

    /**
     * In edit mode, draws four corner marks and the border lines around the sticker outline plus a
     * margin, and two padding thumbs when inverted.
     */
    @Override
    @MainThread
    public void onDrawUI(Canvas canvas) {
        super.onDrawUI(canvas);
        if (settings.isInEditMode()) {
            MultiRect stickerRect = this.getStickerDestinationRect(imageContext);
            Transformation originalToCamera = this.transformationUiSafe.obtainInverted();

            // We need something more than just the bitmap real theme.
            stickerRect.addMargin(originalToCamera.mapRadius(10f * dm.density));

            originalToCamera.recycle();

            // We need to scale the UI on the bitmap that the edges and lines have the same real
            // size always, independent on the scale of the bitmap in the view.
            // First get the scale used in the transformationUISafe.
            float uiScale = this.transformationUiSafe.getScale();
            // The return edge size should be controlled by the density of the screen and view
            stickerRect.setMinSize(EDGE_HEIGHT * this.uiDensity * 2.1f / uiScale);

            // Sticker matrix first, then the UI transformation, so origin-centered sticker
            // coordinates end up in screen pixels.
            this.setStickerMatrix(this.stickerUiMatrix, imageContext);
            this.stickerUiMatrix.postConcat(this.transformationUiSafe);

            this.drawEdge(canvas, stickerRect, this.stickerUiMatrix, RectEdge.TOP_LEFT);
            this.drawEdge(canvas, stickerRect, this.stickerUiMatrix, RectEdge.TOP_RIGHT);
            this.drawEdge(canvas, stickerRect, this.stickerUiMatrix, RectEdge.BOTTOM_RIGHT);
            this.drawEdge(canvas, stickerRect, this.stickerUiMatrix, RectEdge.BOTTOM_LEFT);

            this.drawBorderLines(canvas, stickerRect, this.stickerUiMatrix);

            stickerRect.recycle();

            // Thumbs start at the sticker center in image space and are mapped to the screen; the
            // image-space offset is turned into a screen radius.
            float[] padding_Thumb_Pos = {
                    imageContext.getStickerX(),
                    imageContext.getStickerY(),
            };

            this.transformationUiSafe.mapPoints(padding_Thumb_Pos);
            float rotation = this.transformationUiSafe.mapRotation(imageContext.getStickerRotation());
            float offset = this.transformationUiSafe.mapRadius(this.getPaddingThumbOffset());

            // The thumbs are only drawn when inverted; the second is turned by 180 degrees so it
            // sits on the opposite side of the center.
            if(settings.isInverted()){
                this.drawPaddingThumb(canvas, padding_Thumb_Pos[0], padding_Thumb_Pos[1], rotation, offset, THUMB_ALIGNMENT.CENTER);
                this.drawPaddingThumb(canvas, padding_Thumb_Pos[0], padding_Thumb_Pos[1], rotation + 180f, offset, THUMB_ALIGNMENT.CENTER);
            }
        }
    }

    /**
     * Get the distance in Ui dp between the center of the sticker and the center of the padding
     * thumb
     *
     * @return the offset in ui dp
     */
    private float getPaddingThumbOffset() {
        // Offset = padding / shortening factor + half the sticker size + the dp gap in image
        // units. For padding 40, factor 2, size 200 and a 10-unit gap: 20 + 100 + 10 = 130.
        // setPaddingFromUiThumbOffset reverses this.
        final Transformation originalToCamera = this.transformationUiSafe.obtainInverted();

        final float offset = imageContext.getPadding()
                / paddingThumbShorteningFactor + (imageContext.getStickerSize() / 2f)
                + originalToCamera.mapRadius(PADDING_THUMB_OFFSET_IN_DP * this.uiDensity);
        originalToCamera.recycle();
        return offset;
    }

    /**
     * Set the padding based on the UiDp offset between the center of the sticker and the center of
     * the padding thumb
     *
     * @param offset the offset in ui dp
     */
    private void setPaddingFromUiThumbOffset(float offset) {
        // Reverse of getPaddingThumbOffset: 130 minus the 10-unit gap minus half of size 200 gives
        // 20, and times factor 2 gives padding 40.
        final Transformation originalToCamera = this.transformationUiSafe.obtainInverted();
        offset -= originalToCamera.mapRadius((PADDING_THUMB_OFFSET_IN_DP * this.uiDensity))
                + (imageContext.getStickerSize() / 2f);
        originalToCamera.recycle();
        offset = offset * paddingThumbShorteningFactor;

        imageContext.setPadding(offset);
    }


    /**
     * Synchronized helper method to rotate points around a center point
     *
     * @param x      x position of the center point
     * @param y      y position of the center point
     * @param angle  angle in deg
     * @param points float array that represaent coordinates eg. [x1,y1,x2,y2,...,xn,yn]
     * @return the input points, rotated in place around the given center point
     */
    synchronized protected float[] rotatePointsAroundCenter(float x, float y, float angle, float[] points) {
        // Rotates the given array in place and returns it.
        Transformation transformation = Transformation.obtain();
        transformation.preRotate(angle, x, y);
        transformation.mapPoints(points);
        transformation.recycle();

        return points;
    }

    /**
     * Returns whether or if the given point is on the padding thumb
     *
     * @param point Point the will be used as finger position over the screen
     * @return returns true if the point is on the tumb
     */
    protected boolean isOnPaddingThumb(float[] point) {
        // Only inverted stickers have padding thumbs.
        if(!settings.isInverted()){
            return false;
        }
        final TextDesignLayerSettings.ScaleContext imageContext = this.imageContext;
        final float stickerX = imageContext.getStickerX();
        final float stickerY = imageContext.getStickerY();

        // Both thumb centers lie on the sticker's vertical axis, above and below the center at the
        // thumb offset; they are rotated with the sticker and then mapped to the screen.
        final float[] upperAndLower = rotatePointsAroundCenter(stickerX, stickerY, imageContext.getStickerRotation(),
                new float[]{
                        stickerX, stickerY - this.getPaddingThumbOffset(),
                        stickerX, stickerY + this.getPaddingThumbOffset(),
                });

        this.transformationUiSafe.mapPoints(upperAndLower);

        final float distanceToThumb = Math.min(
                TransformedMotionEvent.distance(
                        upperAndLower[0], upperAndLower[1],
                        point[0], point[1]
                ),
                TransformedMotionEvent.distance(
                        upperAndLower[2], upperAndLower[3],
                        point[0], point[1]
                )
        );

        // The touch counts as a hit when the nearer thumb is within the dp touch radius converted
        // to screen pixels.
        return TOUCH_OFFSET_IN_DP * this.uiDensity >= (distanceToThumb);
    }


    /**
     * This method not only returns the destination rect but creates a image centered rect
     * <p>
     * Means the returned rect is not placed on the screen but on the origin
     *
     * @return MultiRect
     */
    @AnyThread
    @NonNull
    public MultiRect getStickerDestinationRect(TextDesignLayerSettings.ScaleContext stickerContext) {
        // Built from the cache texture size and the sticker size, then moved so its center is at
        // the origin; setStickerMatrix places it afterwards.
        MultiRect sourceRect = MultiRect.generateCenteredRect(stickerWidth, stickerHeight, stickerContext.getStickerSize(), stickerContext.getStickerSize());
        sourceRect.offset(-sourceRect.centerX(), -sourceRect.centerY());
        return sourceRect;
    }

    /**
     * This method not only returns the destination rect but creates a image centered rect
     * <p>
     * Means the returned rect is not placed on the screen but on the origin
     *
     * @return MultiRect
     */
    @AnyThread
    @NonNull
    public MultiRect getStickerPaddingRect(TextDesignLayerSettings.ScaleContext stickerContext) {
        // Grows the destination rect by the padding on each side; this is the area the inverted
        // frame fills.
        return getStickerDestinationRect(stickerContext).addMargin(stickerContext.getPadding());
    }

    /**
     * Sets the transformation that moves the origin centered sticker rect to the sticker position,
     * flip and rotation.
     */
    @AnyThread
    @NonNull
    public void setStickerMatrix(Transformation transformation, TextDesignLayerSettings.ScaleContext stickerContext) {
        // Order matters: translate to the sticker center, then mirror and rotate about that same
        // point, so the origin-centered rect is flipped and turned in place.
        transformation.reset();
        transformation.postTranslate(stickerContext.getStickerX(), stickerContext.getStickerY());
        if(stickerContext.isHorizontalFlipped()) {
            transformation.postScale(-1, 1 , stickerContext.getStickerX(), stickerContext.getStickerY());
        }
        transformation.postRotate(stickerContext.getStickerRotation(), stickerContext.getStickerX(), stickerContext.getStickerY());
    }

    /**
     * Brightness uses the luma weights 0.2126, 0.7152, 0.0722. An inverted sticker brighter than
     * 100 gets the darker inverted edge color; white (255) therefore switches to it.
     */
    private void drawEdge(Canvas canvas, MultiRect rect, Transformation matrix, @NonNull RectEdge edge) {

        int color = settings.getColor();
        int brightness = Math.round(Color.red(color) * 0.2126f + Color.green(color) * 0.7152f + Color.blue(color) * 0.0722f);

        int edgeColor = settings.isInverted() && brightness > 100 ? EDGE_COLOR_INVERTED : EDGE_COLOR;
        uiPaint.setColor(edgeColor);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(this.uiDensity * EDGE_THICKNESS);

        // Arm lengths are divided by the matrix scale so they are a fixed dp length on screen; at
        // density 3 and scale 2, 3 * 14 / 2 = 21 units, which map to 42 px.
        final float uiScale = matrix.getScale();

        path.reset();
        // Each corner starts its arm at the corner and points both arms inward along the rect.
        switch (edge) {
            case TOP_LEFT:
                path.moveTo(0, this.uiDensity * EDGE_HEIGHT / uiScale);
                path.lineTo(0, 0);
                path.lineTo(this.uiDensity * EDGE_WIDTH / uiScale, 0);
                break;
            case TOP_RIGHT:
                path.moveTo(0, this.uiDensity * EDGE_HEIGHT / uiScale);
                path.lineTo(0, 0);
                path.lineTo(-this.uiDensity * EDGE_WIDTH / uiScale, 0);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(0, -this.uiDensity * EDGE_HEIGHT / uiScale);
                path.lineTo(0, 0);
                path.lineTo(-this.uiDensity * EDGE_WIDTH / uiScale, 0);
                break;
            case BOTTOM_LEFT:
                path.moveTo(0, -this.uiDensity * EDGE_HEIGHT / uiScale);
                path.lineTo(0, 0);
                path.lineTo(this.uiDensity * EDGE_WIDTH / uiScale, 0);
                break;
            default:
                throw new RuntimeException("EDGE unknown");
        }

        final float[] pos = rect.getEdgePos(edge);
        // The path is built at the origin, moved to the corner and then transformed to the screen.
        path.offset(pos[0], pos[1]);
        path.transform(matrix);
        // Alpha is set after the color, so the alpha byte of EDGE_COLOR replaces the alpha of the
        // chosen color.
        uiPaint.setAlpha(Math.round(Color.alpha(EDGE_COLOR)));
        canvas.drawPath(path, uiPaint);
    }

    /**
     * Draws the four sides as separate segments, each shortened at both ends by the scaled line
     * offsets so they do not overlap the corner marks.
     */
    private void drawBorderLines(Canvas canvas, RectF rect, Transformation matrix) {


        int color = settings.getColor();
        int brightness = Math.round(Color.red(color) * 0.2126f + Color.green(color) * 0.7152f + Color.blue(color) * 0.0722f);

        int lineColor = settings.isInverted() && brightness > 100 ? LINE_COLOR_INVERTED : EDGE_COLOR;

        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(this.uiDensity * BORDER_THICKNESS);

        final float uiScale = matrix.getScale();
        final float lineWidthOffset = this.uiDensity * LINE_WIDTH_OFFSET / uiScale;
        final float lineHeightOffset = this.uiDensity * LINE_HEIGHT_OFFSET / uiScale;

        // necessary points to draw the lines with the method drawLines. (That is the fastest way)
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

        // Maps all eight points to the screen in one call.
        matrix.mapPoints(points);
        uiPaint.setAlpha(Math.round(Color.alpha(LINE_COLOR)));
        canvas.drawLines(points, uiPaint);
    }

    /**
     * Registers for settings events, which arrive in onStateChangeEvent; onDetachedFromUI removes
     * the listener again.
     */
    @Override
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        this.settings.addCallback(this);
    }

    @Override
    protected void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
        if (this.settings != null) {
            this.settings.removeCallback(this);
        }
    }

    /**
     * Only acts in edit mode. A checkpoint event captures start values and decides the gesture
     * type; later events either change the padding or set position, angle and size from the start
     * values plus the gesture difference.
     */
    @Override
    @MainThread
    public void onMotionEvent(@NonNull TransformedMotionEvent motionEvent) {
        if (this.settings.isInEditMode()) {
            TextDesignLayerSettings.ScaleContext stickerContext = this.imageContext;

            // create the start values for the current motion
            if (motionEvent.isCheckpoint()) {
                this.startX = stickerContext.getStickerX();
                this.startY = stickerContext.getStickerY();
                this.startAngle = stickerContext.getStickerRotation();

                this.startScale = stickerContext.getStickerSize();
                this.startPadding = this.getPaddingThumbOffset();

                TransformedMotionEvent.TransformDiff transformDiff = motionEvent.getTransformDifference();

                // Snap area is capped at 20. The start angle is converted with mapFromSnapSystem,
                // using the same points and area later passed to mapToSnapSystem.
                float snapArea = Math.min(20, TransformedMotionEvent.calcSnapArea(transformDiff.distance, 14f, uiDensity));
                startAngle = TransformedMotionEvent.mapFromSnapSystem(startAngle, SORTED_SNAP_POINTS, snapArea);

                transformDiff.recycle();

                // A padding thumb hit takes priority over a corner hit; both pin the gesture
                // center to the sticker center.
                this.isPaddingAdjustmentMotion = isOnPaddingThumb(motionEvent.getScreenEvent().getPosition(0));
                if (this.isPaddingAdjustmentMotion) {
                    this.startMotionWithFixedCenterPoint = true;
                } else {
                    this.startMotionWithFixedCenterPoint = getTouchedEdge(motionEvent.getScreenEvent().getPosition(0)) != null;
                }

                if (this.startMotionWithFixedCenterPoint) {
                    motionEvent.setFixedCenterPoint(this.startX, this.startY);
                }
            } else {
                // The fixed center is set again on every later event of the gesture so the
                // transform difference keeps pivoting on the sticker center.
                if (this.startMotionWithFixedCenterPoint) {
                    motionEvent.setFixedCenterPoint(this.startX, this.startY);
                }

                if (this.isPaddingAdjustmentMotion) {
                    TransformedMotionEvent.TransformDiff transformDiff = motionEvent.getTransformDifference();

                    // The thumb distance scales with the pinch: start offset 130 at scale 1.2
                    // gives 156, which setPaddingFromUiThumbOffset turns into padding (156 - 110)
                    // * 2 = 92 with the values from getPaddingThumbOffset.
                    this.setPaddingFromUiThumbOffset(this.startPadding * transformDiff.scale);

                    transformDiff.recycle();
                } else {
                    TransformedMotionEvent.TransformDiff transformDiff = motionEvent.getTransformDifference();

                    float x = this.startX + transformDiff.xDiff;
                    float y = this.startY + transformDiff.yDiff;
                    float rotation = MathUtils.wrapTo360(this.startAngle + transformDiff.angleDiff);
                    float size = this.startScale * transformDiff.scale;
                    float distance = transformDiff.distance;

                    transformDiff.recycle();

                    float snapArea = Math.min(20, TransformedMotionEvent.calcSnapArea(distance, 14f, uiDensity));

                    float snappedAngle = TransformedMotionEvent.mapToSnapSystem(rotation, SORTED_SNAP_POINTS, snapArea);

                    // Clamps the center to the stage and moves the start point by the overflow, so
                    // further finger movement continues from the clamped spot; with stage.left 0
                    // and x = -30, startX grows by 30 and x becomes 0.
                    if (stage.left > x) {
                        this.startX += stage.left - x;
                        x = stage.left;
                    }
                    if (stage.right < x) {
                        this.startX += stage.right - x;
                        x = stage.right;
                    }

                    if (stage.top > y) {
                        this.startY += stage.top - y;
                        y = stage.top;
                    }
                    if (stage.bottom < y) {
                        this.startY += stage.bottom - y;
                        y = stage.bottom;
                    }

                    stickerContext.setStickerPosition(x, y, snappedAngle, size);
                }
            }
            render();
        }
    }

    @Override
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent clickEvent) {
        // A click hits the layer only if it lands inside the sticker rect plus a margin.
        return isInBitmap(clickEvent);
    }

    /**
     * Maps the event point back through the inverted sticker matrix into origin-centered sticker
     * space and tests it against the destination rect grown by 10 dp in pixels.
     */
    protected boolean isInBitmap(@NonNull TransformedMotionEvent event) {
        MultiRect stickerDestinationRect = this.getStickerDestinationRect();
        // We need something more than just the bitmap real theme.
        stickerDestinationRect.addMargin(10f * this.dm.density);

        float[] point = event.getPosition(0);

        this.setStickerMatrix(this.stickerUiMatrix, imageContext);

        Transformation originalToCamera = this.stickerUiMatrix.obtainInverted();

        originalToCamera.mapPoints(point);

        originalToCamera.recycle();

        boolean contains = stickerDestinationRect.contains(point[0], point[1]);

        stickerDestinationRect.recycle();

        return contains;
    }

    /**
     * Runs on the GL thread. It starts with a 1 x 1 texture that the cache task resizes, and uses
     * linear filtering with edge clamping; the final call starts the first cache render now that a
     * texture exists.
     */
    @Override
    public void glSetup() {
        this.glLayerRect = new GlLayerRect();
        this.glInvertCutRect = new GlLayerRect();
        this.glTexture = new GlCanvasTexture(1, 1);
        this.glTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);

        this.glProgramSticker = new GlProgramStickerDraw();
        this.glProgramSticker.setUseDynamicInput(true);

        this.glProgramInvertCut = new GlProgramTextDesignColorCut();
        this.glClearScissor = new GlClearScissor();
        this.loadBitmapCache();
    }

    /**
     * Draws the inverted padding frame, if any, and then the sticker quad on top. Spread values
     * are fractions of the stage: on a 1000 x 500 stage, a region centered at (500, 250) and 800
     * wide gives x 0.5 and width 0.8, with aspect 2.
     */
    @Override
    protected void onDrawLayer() {
        this.setStickerMatrix(stickerGlMatrix, imageContext);
        this.stickerGlMatrix.postConcat(transformationGlSafe);

        final MultiRect stickerRect = this.getStickerDestinationRect(imageContext);
        // Destination rect inset by one unit, used as the inner cut for the inverted frame.
        final MultiRect clippingRect = this.getStickerDestinationRect(imageContext).addMargin(-1);
        final MultiRect realBackgroundRect = this.showState.getVisibleImageRegion(this.transformationGlSafe, MultiRect.obtain());
        final MultiRect saveDrawingArea = this.getStickerPaddingRect(imageContext);

        this.glLayerRect.setShape(stickerRect, this.stickerGlMatrix, this.stage.width(), this.stage.height());
        this.glLayerRect.setBackgroundTexture(stickerRect, this.stickerGlMatrix, realBackgroundRect);

        Transformation invertInside = Transformation.obtain(stickerGlMatrix);
        this.glInvertCutRect.setShape(saveDrawingArea, invertInside, this.stage.width(), this.stage.height());
        this.glInvertCutRect.setBackgroundTexture(saveDrawingArea, null, clippingRect);
        invertInside.recycle();

        float spreadAreaX = realBackgroundRect.centerX() / (float) stage.width();
        float spreadAreaY = realBackgroundRect.centerY() / (float) stage.height();
        float spreadAreaW = realBackgroundRect.width() / (float) stage.width();
        float spreadAreaH = realBackgroundRect.height() / (float) stage.height();
        float aspect = (float) stage.width() / stage.height();

        stickerRect.recycle();
        clippingRect.recycle();
        realBackgroundRect.recycle();

        // The scissor limits the filled frame to the visible image region; the color is passed as
        // 0..1 components.
        if (settings.isInverted()) {
            this.glClearScissor.set(realBackgroundRect, stage.width(), stage.height()).enable();

            int color = settings.getColor();
            this.glInvertCutRect.enable(this.glProgramInvertCut);


            this.glProgramInvertCut.setUniformBackground_color(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
            this.glInvertCutRect.draw();
            this.glInvertCutRect.disable();

            this.glClearScissor.disable();
        }
        this.glLayerRect.enable(glProgramSticker);
        this.glProgramSticker.setUniformImage(this.glTexture);
        this.glProgramSticker.setAndroidColorMatrix(this.settings.getColorMatrix());
        this.glProgramSticker.setUniformOutsideLineColor(OUTSIDE_COLOR_RGBA);
        this.glProgramSticker.setUniformOutsideLineAspect(aspect);
        this.glProgramSticker.setUniformOutsideRangeRect(
                spreadAreaX,
                spreadAreaY,
                spreadAreaW,
                spreadAreaH
        );
        this.glLayerRect.draw();
        this.glLayerRect.disable();
        // Called on every frame so the cache follows size changes; it returns early while a render
        // runs or when the change is below the threshold.
        this.loadBitmapCache();
    }

    /**
     * @return edge that is nearest to the touched point
     * @see TransformedMotionEvent#getPosition(int)
     */
    @MainThread
    public RectEdge getTouchedEdge(float[] p1) {
        MultiRect rect = this.getStickerDestinationRect();
        final Transformation originalToCamera = this.transformationUiSafe.obtainInverted();
        // We need something more than just the bitmap real theme.
        rect.addMargin(originalToCamera.mapRadius(10f * this.dm.density));
        originalToCamera.recycle();

        this.setStickerMatrix(this.stickerUiMatrix, imageContext);
        this.stickerUiMatrix.postConcat(transformationUiSafe);

        Transformation invert = this.stickerUiMatrix.obtainInverted();
        invert.mapPoints(p1);

        float touchOffset = invert.mapRadius(TOUCH_OFFSET_IN_DP * this.uiDensity);
        RectEdge outEdge = null;
        for (RectEdge edge : RectEdge.EDGES) {
            float[] p2 = rect.getEdgePos(edge);
            final float distance = this.distance(p1, p2);
            if (distance < touchOffset) {
                outEdge = edge;
                touchOffset = distance;
            }
        }
        rect.recycle();
        return outEdge;
    }

    @AnyThread
    @NonNull
    private MultiRect getStickerDestinationRect() {
        return this.getStickerDestinationRect(imageContext);
    }

    /**
     * Euclidean distance between two 2-element points.
     */
    private float distance(@Size(value = 2) float[] p1, @Size(value = 2) float[] p2) {
        final float x = p1[0] - p2[0];
        final float y = p1[1] - p2[1];
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Creates the scaled context and sets the thumb shortening factor to twice the long side over
     * the short side; 1920 x 1080 gives 3840 / 1080, about 3.56.
     */
    @Override
    public void setImageRect(@NonNull Rect imageRect) {
        this.imageRect.set(imageRect);
        this.imageContext = this.settings.generateScaledContext(this.imageRect);

        this.paddingThumbShorteningFactor = Math.max(this.imageRect.width(), this.imageRect.height()) * 2f
                / Math.min(this.imageRect.width(), this.imageRect.height());
    }

    /**
     * Starts rendering a new texture cache on a worker thread, sized by the sticker destination rect.
     */
    @AnyThread
    protected void loadBitmapCache() {
        // Skips when a render is running or the image area is unknown.
        if (cacheIsLoading || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return;
        }
        MultiRect stickerDestinationRect = this.getStickerDestinationRect();
        float width = stickerDestinationRect.width();
        float height = stickerDestinationRect.height();
        // Pixel count of the destination rect; 300 x 200 gives 60000.
        final long pixelSize = Math.round(width * height);
        stickerDestinationRect.recycle();

        this.loadBitmapCache(pixelSize);
    }

    /**
     * Starts rendering a new texture cache on a worker thread, if the size differs enough from the current cache.
     */
    @AnyThread
    protected void loadBitmapCache(long maxPixelSize) {
        // clamp the requested size between the threshold, the screen size and the allowed maximum
        if (maxPixelSize < CACHE_THRESHOLD) {
            maxPixelSize = CACHE_THRESHOLD;
        }
        if (maxPixelSize > this.screenHeight * this.screenWidth) {
            maxPixelSize = this.screenHeight * this.screenWidth;
        }
        if (maxPixelSize > this.maxCachePixelSize) {
            maxPixelSize = this.maxCachePixelSize;
        }

        // The clamping above runs first, but nothing is queued while a render is in progress.
        if (this.cacheIsLoading) {
            return;
        }

        // Pixel count of a one-pixel ring around the current texture, (w + 2)(h + 2) - wh = 2w +
        // 2h + 4; 512 x 256 gives 1540, so the larger value, 16384, applies.
        final int threshold = this.glTexture == null ?
                0 :
                (this.glTexture.getTextureWidth() + 2) * (this.glTexture.getTextureHeight() + 2) -
                        this.glTexture.getTextureWidth() * this.glTexture.getTextureHeight();

        final int textureThreshold = Math.max(threshold, CACHE_THRESHOLD);

        if (cachePixelSize < 0 || Math.abs(maxPixelSize - cachePixelSize) >= textureThreshold) {
            // The flag and sizes are set before queuing, so a second call made before the task
            // runs returns early.
            cacheIsLoading = true;
            this.loadCachePixelSize = maxPixelSize;
            this.cachePixelSize = maxPixelSize;

            ThreadUtils.getWorker().addTask(loadPictureCacheTask);
        }
    }

    /**
     * Export path that draws the design directly at output resolution without the texture cache.
     * The settings are scaled to areaOfInWorkImage, and only the part that overlaps imagePartRect
     * is drawn.
     */
    @Override
    @WorkerThread
    public void renderToCanvas(Canvas canvas, Rect areaOfInWorkImage, Rect imagePartRect,
                               Transformation matrix) {
        setImageDimensions();

        // Export can run before any cache render, so a layout is built here if there is none.
        if (!this.textDesignRenderer.getHasLayout()) {
            this.textDesignRenderer.createLayout(settings.getStickerConfig(), this.settings.getText(), this.settings.getSeed());
        }

        TextDesignLayerSettings.ScaleContext stickerContext = settings.generateScaledContext(areaOfInWorkImage);
        float aspect = this.textDesignRenderer.calculateAspect();


        // The sticker rect is size * aspect wide and size tall, centered on the origin, and
        // rounded to whole pixels.
        MultiRect stickerRect = MultiRect.generateCenteredRect(stickerContext.getStickerSize() * aspect, stickerContext.getStickerSize(), stickerContext.getStickerSize(), stickerContext.getStickerSize());
        stickerRect.offset(-stickerRect.centerX(), -stickerRect.centerY());
        stickerRect.set(stickerRect.getRounded());

        MultiRect paddingRect = MultiRect.obtain(stickerRect).addMargin(stickerContext.getPadding());
        paddingRect.set(paddingRect.getRounded());

        Transformation matrixStickerTmp = Transformation.obtain();

        setStickerMatrix(matrixStickerTmp, stickerContext);
        matrixStickerTmp.postConcat(matrix);


        // Slice and sticker bounds in output coordinates; drawing only happens if they overlap.
        MultiRect siliceRect = MultiRect.obtain(imagePartRect);
        MultiRect stickerLayerRect = MultiRect.obtain(stickerRect);
        matrixStickerTmp.mapRect(stickerLayerRect);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(settings.getColor());

        if (RectF.intersects(siliceRect, stickerLayerRect)) {
            // The layer is bounded to the slice. The overlap is mapped back into sticker space,
            // and the design is drawn under the sticker matrix.
            canvas.saveLayer(siliceRect, null, Canvas.ALL_SAVE_FLAG);
            try {
                siliceRect.intersect(stickerLayerRect);
                Transformation inverse = matrixStickerTmp.obtainInverted();
                inverse.mapRect(siliceRect);
                inverse.recycle();
                canvas.save();
                try {
                    canvas.concat(matrixStickerTmp);
                    drawStickerSlice(canvas, siliceRect, stickerRect);
                } finally {
                    canvas.restore();
                }
            } finally {
                canvas.restore();
            }


            // The frame is drawn after the layer is restored, straight onto the canvas in output
            // coordinates.
            if (settings.isInverted()) {
                drawInvertedOutRange(canvas, stickerRect, paddingRect, matrixStickerTmp);
            }
        } else if (settings.isInverted()) {
            canvas.save();
            canvas.concat(matrixStickerTmp);
            canvas.drawRect(paddingRect, paint);
            canvas.restore();
        }
        siliceRect.recycle();
        stickerRect.recycle();
        paddingRect.recycle();
        matrixStickerTmp.recycle();
        stickerLayerRect.recycle();
    }

    /**
     * Fills the frame between the padding rect and the sticker rect as four quadrilaterals, each
     * joining one side of the padding rect to the same side of the sticker rect, so the sticker
     * area stays unfilled. Corners are pushed out by 1 px to close seams.
     */
    private void drawInvertedOutRange(Canvas canvas, MultiRect stickerRect, MultiRect saveDrawingAreaRect, Transformation matrixStickerTmp) {


        float[] saveDrawingAreaDim = ChunkIntermediary.rectToShape(saveDrawingAreaRect);
        float[] stickerRectDim = ChunkIntermediary.rectToShape(stickerRect);
        matrixStickerTmp.mapPoints(stickerRectDim);
        matrixStickerTmp.mapPoints(saveDrawingAreaDim);
        path.reset();
        path.moveTo(saveDrawingAreaDim[0] - 1, saveDrawingAreaDim[1]); // upper left
        path.lineTo(saveDrawingAreaDim[2] + 1, saveDrawingAreaDim[3]); // upper right
        path.lineTo(stickerRectDim[2] + 1, stickerRectDim[3]); // lower right
        path.lineTo(stickerRectDim[0] - 1, stickerRectDim[1]); // lower left
        path.close();

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(saveDrawingAreaDim[2], saveDrawingAreaDim[3] - 1); // upper right
        path.lineTo(saveDrawingAreaDim[4], saveDrawingAreaDim[5] + 1); // lower right
        path.lineTo(stickerRectDim[4], stickerRectDim[5] + 1); // lower left
        path.lineTo(stickerRectDim[2], stickerRectDim[3] - 1); // upper left
        path.close();

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(saveDrawingAreaDim[4] + 1, saveDrawingAreaDim[5]); // lower right
        path.lineTo(saveDrawingAreaDim[6] - 1, saveDrawingAreaDim[7]); // lower left
        path.lineTo(stickerRectDim[6] - 1, stickerRectDim[7]); // upper left
        path.lineTo(stickerRectDim[4] + 1, stickerRectDim[5]); // upper right
        path.close();

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(saveDrawingAreaDim[6], saveDrawingAreaDim[7] + 1); // lower left
        path.lineTo(saveDrawingAreaDim[0], saveDrawingAreaDim[1] - 1); // upper left
        path.lineTo(stickerRectDim[0], stickerRectDim[1] - 1); // upper right
        path.lineTo(stickerRectDim[6], stickerRectDim[7] + 1); // lower right
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * Draws the whole design at the destination's top-left, at its width, in the settings color
     * and inverted state; the canvas layer does the clipping.
     */
    @WorkerThread
    public void drawStickerSlice(Canvas canvas, RectF outputRect, RectF destination) {
        canvas.save();
        canvas.translate(destination.left, destination.top);
        textDesignRenderer.drawToCanvas(canvas, destination.width(),
                settings.getColor(),
                settings.isInverted()
        );
        canvas.restore();
    }

    /**
     * Rotates the canvas about the sticker center and draws the thumb bitmap at its own pixel
     * size. With CENTER, the thumb center is offset above the center; with BOTTOM, its bottom edge
     * is.
     */
    public void drawPaddingThumb(Canvas canvas, float stickerX, float stickerY, float rotation, float offset, THUMB_ALIGNMENT alignment) {
        final Transformation transformation = Transformation.obtain();

        canvas.save();
        transformation.setRotate(rotation, stickerX, stickerY);
        canvas.concat(transformation);

        final MultiRect rect = MultiRect.obtain();

        switch (alignment){
            case CENTER:
                rect.set(stickerX - paddingThumpBitmap.getWidth() / 2f,
                        stickerY - (paddingThumpBitmap.getHeight() / 2f) - offset,
                        stickerX + paddingThumpBitmap.getWidth() / 2f,
                        stickerY + (paddingThumpBitmap.getHeight() / 2f) - offset
                );
                break;
            case BOTTOM:
                rect.set(stickerX - paddingThumpBitmap.getWidth() / 2f,
                        stickerY - paddingThumpBitmap.getHeight() - offset,
                        stickerX + paddingThumpBitmap.getWidth() / 2f,
                        stickerY - offset
                );
                break;
            default:
                throw new RuntimeException("Unsupported Alignment");
        }

        canvas.drawBitmap(paddingThumpBitmap, null, rect, uiPaint);
        rect.recycle();
        transformation.recycle();
        canvas.restore();
    }

    /**
     * Text, seed, color, config and invert changes need a new layout and texture, so they refresh;
     * placement changes only need a new frame; a revert needs both.
     */
    @Override
    public void onStateChangeEvent(TextDesignLayerSettings.Event event) {

        switch (event) {
            case TEXT:
            case SEED:
            case COLOR:
            case CONFIG:
            case INVERT:
                refresh();
                break;
            case EDIT_MODE:
            case PLACEMENT_INVALID:
            case POSITION:
            case PADDING:
                render();
                break;
            case COLOR_FILTER:
                render();
                break;
            case STATE_REVERTED:
                refresh();
                render();
                break;
            default:
                break;
        }
    }

    /**
     * If a render is running, the request waits in wantRefresh until the task finishes; otherwise
     * cachePixelSize -1 makes loadBitmapCache render regardless of the threshold.
     */
    protected void refresh() {
        this.needLayouting = true;
        if (cacheIsLoading) {
            wantRefresh = true;
        } else {
            this.cachePixelSize = -1;
            this.loadBitmapCache();
        }
    }

    @Override
    public Rect getResultRect(Rect input, float aspect) {
        // Returns the input rect unchanged.
        return input;
    }

    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @Override
    public boolean needFullImageRegion() {
        return true;
    }

    /**
     * Placement of the thumb bitmap relative to its offset point.
     */
    private enum THUMB_ALIGNMENT {
        CENTER, BOTTOM
    }

    /**
     * Worker task that lays out and paints the text design into glTexture, then clears
     * cacheIsLoading and schedules main-thread follow-up.
     */
    private class LoadPictureCacheTask extends ThreadUtils.ReplaceThreadRunnable {

        private Lock lock = new ReentrantLock();
        private String text;
        private TextDesign textDesign;

        LoadPictureCacheTask() {
            super(renderTaskID);
        }

        @WorkerThread
        @Override
        public synchronized void run() {
            // Text and config are read once at the start so a single render uses a consistent
            // snapshot.
            lock.lock();
            try {
                text = settings.getText();
                textDesign = settings.getStickerConfig();
                renderTexture();
                this.onPostExecute();
            } catch (Exception e) {
                e.printStackTrace();
                this.onPostExecute();
            }
            lock.unlock();
        }

        /**
         * Chooses texture dimensions whose product is about the requested pixel count and whose
         * ratio is the layout aspect. For 60000 pixels at aspect 1.5, sqrt(90000) = 300 wide and
         * 200 high. Each side is capped at 2048 while keeping the aspect; aspect 4 at 20,000,000
         * pixels gives 8944, capped to 2048 x 512.
         */
        private void renderTexture() {
            double outputPixelSize = Math.round(loadCachePixelSize * memoryScaleDown);

            if (needLayouting || !textDesignRenderer.getHasLayout()) {
                needLayouting = false;
                textDesignRenderer.createLayout(textDesign, text, settings.getSeed());
            }

            double aspect = textDesignRenderer.calculateAspect();

            int sxRound = (int) Math.round(Math.max(Math.sqrt(outputPixelSize * aspect), 1));
            double sx = sxRound;
            int syRound = (int) Math.round(sx / aspect);

            if (sxRound > 2048) {
                sx = 2048;
                syRound = (int) Math.round(sx / aspect);
                sxRound = 2048;
            }

            if (syRound > 2048) {
                sx = 2048;
                sx *= aspect;
                sxRound = (int) Math.round(sx);
                syRound = 2048;
            }

            // No render for sizes that round below one pixel.
            if (sxRound < 1 || syRound < 1) {
                return;
            }

            // Before glSetup there is no texture yet; glSetup loads the cache again.
            if (glTexture == null) {
                setSourceSize(sxRound, syRound);
                return;
            }

            // Resizes the texture before locking its canvas so the canvas matches the new size.
            glTexture.setSize(sxRound, syRound);

            try {
                Canvas canvas = glTexture.lockCanvas();

                if (canvas == null) {
                    return;
                }

                // Clears old content so transparent areas do not keep the previous render.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                // The source size is updated before drawing so the destination rect matches this
                // texture.
                setSourceSize(sxRound, syRound);
                textDesignRenderer.drawToCanvas(canvas, sxRound,
                        settings.getColor(),
                        settings.isInverted()
                );
            } finally {
                // The canvas is always unlocked, even if drawing throws.
                glTexture.unlock();
            }
            initialTextureRendered = true;
        }

        /**
         * Clears the loading flag before posting, so a refresh replayed by setImageDimensionTask
         * can start a new load.
         */
        void onPostExecute() {
            cacheIsLoading = false;
            ThreadUtils.postToMainThread(setImageDimensionTask);
            render();
        }
    }

    /**
     * Main-thread follow-up after each cache render: retries the initial placement now that sizes
     * are known, then replays a refresh that was held back during the render.
     */
    private ThreadUtils.MainThreadRunnable setImageDimensionTask = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            setImageDimensions();

            if (wantRefresh) {
                wantRefresh = false;
                refresh();
            }
        }
    };
}
