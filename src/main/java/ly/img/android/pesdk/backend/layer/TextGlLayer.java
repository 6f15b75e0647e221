/*
 * Renders an editable text sticker as an OpenGL layer over the image, draws its edit handles on
 * the UI canvas, and draws the text into export canvases. On the main thread, setImageRect builds
 * a scaled context from the settings, and init sets up a TextInBoundsDrawer at a reference text
 * size of 1000, places the sticker if it has no initial position, and calls refresh, which
 * recomputes the width and requests a new bitmap cache. A worker task draws that cache into a
 * GlCanvasTexture sized from the sticker's area in image pixels, and onDrawLayer maps the texture
 * onto the sticker rectangle. Touch input either moves, rotates and scales the sticker or, when a
 * side handle is grabbed, changes only its wrapping width. The flags cacheIsLoading and
 * wantRefresh merge refresh requests made while a texture is still being generated.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.opengl.canvas.GlLayerRect;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw;
import ly.img.android.pesdk.backend.text.TextInBoundsDrawer;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * Layer for one text sticker. It listens for TextLayerSettings events while attached to the UI.
 * Geometry lives in image coordinates taken from imageContext, then goes through the sticker
 * matrix and either transformationUiSafe or transformationGlSafe.
 */
@SuppressLint("ViewConstructor")
public class TextGlLayer extends GlLayer implements RenderToCanvasLayerI, EventListenerInterface<TextLayerSettings.Event> {
    /**
     * RGBA components in the 0 to 1 range, each colour channel 24/255 with full alpha, passed to
     * the sticker program as the colour outside the visible image region.
     */
    public static final float[] OUTSIDE_COLOR_RGBA = {
            24f / 255f, 24f / 255f, 24f / 255f, 1.0f
    };
    /**
     * This color will be drawn under the object image to show hidden areas
     */
    public static Paint clearPaint;
    /**
     * ARGB colour of the border lines; its 0x99 alpha (153) is the base that drawBorderLines
     * scales by indicatorAlpha.
     */
    public static int LINE_COLOR = 0x99FFFFFF;
    public static int EDGE_COLOR = 0xFFFFFFFF;
    /**
     * Grab radius for handles in getTouchedEdge, multiplied by uiDensity and then converted into
     * sticker units there.
     */
    public static float TOUCH_OFFSET = 20;
    public static float EDGE_THICKNESS = 2;
    public static float BORDER_THICKNESS = 2;
    public static float EDGE_WIDTH = 14;
    public static float EDGE_HEIGHT = 14;
    /**
     * Border lines stop this far short of each corner, 16 with the default sizes, so they end just
     * past the 14-long arms of the corner handles.
     */
    public static float LINE_WIDTH_OFFSET = TextGlLayer.EDGE_WIDTH + 2;
    public static float LINE_HEIGHT_OFFSET = TextGlLayer.EDGE_HEIGHT + 2;
    /**
     * Passed to TransformedMotionEvent.calcSnapArea with the gesture distance and uiDensity; the
     * result is capped at 20 before angle snapping.
     */
    public static float SNAP_RANGE_IN_DP = 14;

    static {
        // Runs once at class load so clearPaint is never null before setHiddenAreaColor is called
        // by anyone else.
        setHiddenAreaColor(0xff222222);
    }

    /**
     * Snap targets for the rotation angle in degrees, in ascending order as the sorted snap
     * helpers receive them; both 0 and 360 are listed.
     */
    private final float SORTED_SNAP_POINTS[] = new float[]{0, 90, 180, 270, 360};
    /**
     * Reused by getStickerMatrix(ScaleContext), so the matrix that call returns is overwritten by
     * the next call to it.
     */
    private final Transformation stickerMatrix = Transformation.permanent();
    /**
     * Scratch matrix holding the sticker matrix followed by the view transformation, rebuilt
     * before each use in onDrawUI and onDrawLayer.
     */
    private final Transformation drawStickerMatrix = Transformation.permanent();
    /**
     * Per-instance ID handed to LoadPictureCacheTask's ReplaceThreadRunnable base;
     * identityHashCode keeps it apart from other layers' tasks.
     */
    private final String renderTaskID = "TextRenderer" + System.identityHashCode(this);
    /**
     * Used only by renderToCanvas; its colour filter is built lazily from the settings' colour
     * matrix and set to null on COLOR_FILTER events so the next export builds it again.
     */
    private Paint paint = new Paint();
    /**
     * Multiplier from 0 to 1 on the handles' alpha; at 0 no handles are drawn, and at 0.2 or below
     * a touch never grabs a handle.
     */
    private float indicatorAlpha = 1F;
    private DisplayMetrics dm;
    /**
     * Factor applied to the requested pixel count in generateTexture before sizing the texture.
     */
    private float memoryScaleDown = 1F;
    private TextLayerSettings settings;
    /**
     * Sticker values captured at the start of a gesture; each move applies the gesture's total
     * difference to these.
     */
    private float startX = 0;
    private float startY = 0;
    private float startScale = 1;
    private float startAngle = 0;
    private float startWidth = 0;
    /**
     * Pixel area of the texture last requested; -1 forces loadBitmapCache to schedule a new one
     * whatever the size.
     */
    private long cachePixelSize = -1;
    /**
     * Pixel area handed to the worker, read by generateTexture.
     */
    private long loadCachePixelSize = -1;
    @NonNull
    private Rect imageRect = new Rect();
    /**
     * Volatile because the worker's onPostExecute clears cacheIsLoading while the main thread
     * reads both flags.
     */
    private volatile boolean wantRefresh = false;
    private volatile boolean cacheIsLoading = false;
    /**
     * Sticker position, angle, text size and width scaled to imageRect; null until setImageRect
     * runs.
     */
    private TextLayerSettings.ScaleContext imageContext;
    /**
     * True while a LEFT or RIGHT handle drag changes the wrapping width instead of moving the
     * sticker.
     */
    private boolean boundingBoxDragging = false;
    /**
     * True when a corner handle was grabbed, so rotation and scale pivot on the sticker centre.
     */
    private boolean startMotionWithFixedCenterPoint = false;
    private RectEdge touchedEdge;

    private GlLayerRect glLayerRect;
    private GlProgramStickerDraw glProgramSticker;
    private Paint uiPaint;
    private GlCanvasTexture glTexture;

    /**
     * Set once imageRect has a non-zero width; onDrawLayer and onStateChangeEvent do nothing
     * before that.
     */
    private boolean isInitialized = false;
    /**
     * Set by the worker after the first texture is drawn; until then loadCacheTask keeps reposting
     * itself.
     */
    private boolean initialTextureRendered = false;
    private TextInBoundsDrawer textInBoundsDrawer;
    private int screenWidth;
    private int screenHeight;

    /**
     * Keeps the settings for this one sticker and asks the base layer to call onDrawUI.
     */
    public TextGlLayer(StateHandler stateHandler, TextLayerSettings textLayerSettings) {
        super(stateHandler);
        settings = textLayerSettings;
        setWillDrawUi(true);
    }

    /**
     * Builds a shader of repeating diagonal stripes along the line from (0,32) to (32,0): the
     * colour runs to 28/64 of the period, is transparent from 28/64 to 36/64, then the colour runs
     * again. The repeated stop positions give hard edges. SRC_IN keeps the stripes only where the
     * destination already has pixels.
     */
    public static void setHiddenAreaColor(int color) {
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clearPaint.setStyle(Paint.Style.FILL);

        clearPaint.setShader(new LinearGradient(
                0f, 32f, 32f, 0f,
                new int[]{color, color, 0, 0, color, color},
                new float[]{0, 28f / 64f, 28f / 64f, 36f / 64f, 36f / 64f, 1}, Shader.TileMode.REPEAT)
        );
    }

    /**
     * Draws the four corner handles, the two side handles and the border lines, but only in edit
     * mode and while indicatorAlpha is above zero.
     */
    @Override
    @MainThread
    public void onDrawUI(Canvas canvas) {
        super.onDrawUI(canvas);
        if (settings.isInEditMode() && indicatorAlpha > 0) {
            MultiRect stickerRect = getStickerDestinationRect();
            Transformation uiInvert = transformationUiSafe.obtainInverted();
            // Adds a margin of 10 dp on screen, converted to image units through the inverse UI
            // transformation; with density 3 and a UI scale of 2 that is 30 pixels, or 15 image
            // units.
            stickerRect.addMargin(uiInvert.mapRadius(dm.density * 10f));
            uiInvert.recycle();

            float scale = transformationUiSafe.getScale();
            // Keeps each side at least 3.1 handle heights on screen; for example uiDensity 3 and
            // scale 2 give 3 * 14 * 3.1 / 2 = 65.1 image units, which is 130.2 screen pixels.
            stickerRect.setMinSize(uiDensity * EDGE_HEIGHT * 3.1f / scale);

            // Sticker space to screen: the sticker matrix first, then the UI transformation; each
            // handle path is built in sticker space and mapped by this.
            drawStickerMatrix.set(getStickerMatrix(imageContext));
            drawStickerMatrix.postConcat(transformationUiSafe);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.TOP_LEFT);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.TOP_RIGHT);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.BOTTOM_RIGHT);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.BOTTOM_LEFT);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.LEFT);
            drawEdge(canvas, stickerRect, drawStickerMatrix, RectEdge.RIGHT);
            drawBorderLines(canvas, stickerRect, drawStickerMatrix);

            // The rect came from MultiRect.obtain in getStickerDestinationRect, so it is returned
            // here.
            stickerRect.recycle();
        }
    }

    /**
     * Return the sticker position and size in the image coordinate system.
     * Only use it in the UI Thread
     */
    @MainThread
    @NonNull
    private MultiRect getStickerDestinationRect() {
        return getStickerDestinationRect(imageContext);
    }

    /**
     * Return the sticker the rotation matrix
     * Only use it in the UI Thread
     */
    @MainThread
    @NonNull
    public Transformation getStickerMatrix(TextLayerSettings.ScaleContext imageContext) {
        return getStickerMatrix(imageContext, stickerMatrix);
    }

    /**
     * Return the sticker the rotation matrix
     * It's allow to get values from any Thread
     */
    @AnyThread
    @NonNull
    public Transformation getStickerMatrix(TextLayerSettings.ScaleContext imageContext, Transformation transformation) {
        transformation.reset();
        transformation.postTranslate(imageContext.getStickerX(), imageContext.getStickerY());

        if (imageContext.isHorizontalFlipped()) {
            transformation.postScale(-1, 1, imageContext.getStickerX(), imageContext.getStickerY());
        }

        transformation.postRotate(imageContext.getStickerAngle(), imageContext.getStickerX(), imageContext.getStickerY());

        return transformation;
    }

    private Path path = new Path();

    /**
     * Builds one handle in sticker units and divides its lengths by the matrix scale so it keeps a
     * fixed size on screen; uiDensity 2 and scale 4 give arms of 7 units, which are 28 screen
     * pixels. Corner handles are L shapes whose arms point into the rect, such as down and left
     * for TOP_RIGHT. Side handles are vertical bars with twice the stroke width. Any other
     * RectEdge throws.
     */
    @MainThread
    private void drawEdge(Canvas canvas, MultiRect rect, Transformation matrix, @NonNull RectEdge edgeIndex) {
        uiPaint.setColor(EDGE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(uiDensity * EDGE_THICKNESS);

        float scale = matrix.getScale();
        path.reset();

        switch (edgeIndex) {
            case TOP_RIGHT:
                path.moveTo(0, uiDensity * EDGE_HEIGHT / scale);
                path.lineTo(0, 0);
                path.lineTo(uiDensity * -EDGE_WIDTH / scale, 0);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(0, uiDensity * -EDGE_HEIGHT / scale);
                path.lineTo(0, 0);
                path.lineTo(uiDensity * -EDGE_WIDTH / scale, 0);
                break;
            case BOTTOM_LEFT:
                path.moveTo(0, uiDensity * -EDGE_HEIGHT / scale);
                path.lineTo(0, 0);
                path.lineTo(uiDensity * EDGE_WIDTH / scale, 0);
                break;
            case TOP_LEFT:
                path.moveTo(0, uiDensity * EDGE_HEIGHT / scale);
                path.lineTo(0, 0);
                path.lineTo(uiDensity * EDGE_WIDTH / scale, 0);
                break;
            case LEFT:
            case RIGHT:
                uiPaint.setStrokeWidth(uiDensity * EDGE_THICKNESS * 2);
                path.moveTo(0, uiDensity * -EDGE_HEIGHT / scale);
                path.lineTo(0, uiDensity * EDGE_HEIGHT / scale);
                break;
            default:
                throw new RuntimeException("EDGE unknown");
        }

        // The path is built around (0,0), then moved to the handle's point on the rect and mapped
        // to the screen; the stroke width is set in screen pixels, so the matrix does not scale
        // it.
        float[] edgePos = rect.getEdgePos(edgeIndex);

        path.offset(edgePos[0], edgePos[1]);
        path.transform(matrix);

        uiPaint.setAlpha(Math.round(255 * indicatorAlpha));
        canvas.drawPath(path, uiPaint);
    }

    /**
     * Draws four segments (top, left, right, bottom) as 16 floats, four per segment as drawLines
     * needs. Each is shortened at both ends by the offsets converted to sticker units, which
     * leaves gaps for the handles. The points are mapped to the screen before drawing so the
     * stroke width stays in screen pixels.
     */
    @MainThread
    private void drawBorderLines(Canvas canvas, RectF rect, Transformation matrix) {
        uiPaint.setColor(LINE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(uiDensity * BORDER_THICKNESS);

        float scale = matrix.getScale();
        float width = uiDensity * LINE_WIDTH_OFFSET / scale;
        float height = uiDensity * LINE_HEIGHT_OFFSET / scale;

        float[] pts = {
                // horizontal lines
                rect.left + width, rect.top,
                rect.right - width, rect.top,

                rect.left, rect.top + height,
                rect.left, rect.bottom - height,

                rect.right, rect.top + height,
                rect.right, rect.bottom - height,

                rect.left + width, rect.bottom,
                rect.right - width, rect.bottom
        };

        matrix.mapPoints(pts);

        // With indicatorAlpha 1 the alpha stays 153 from LINE_COLOR; at 0.5 it becomes 77.
        uiPaint.setAlpha(Math.round(indicatorAlpha * Color.alpha(LINE_COLOR)));

        canvas.drawLines(pts, uiPaint);
    }

    /**
     * Return the sticker position and size in the image coordinate system.
     * Only use it in the UI Thread
     */
    @MainThread
    @NonNull
    public MultiRect getStickerDestinationRect(TextLayerSettings.ScaleContext imageContext) {
        MultiRect stickerDestinationInImage = MultiRect.obtain();
        textInBoundsDrawer.getRealBounds(stickerDestinationInImage);

        float scale = imageContext.getStickerTextSize() / 1000f;

        stickerDestinationInImage.offset(-stickerDestinationInImage.getRight() / 2f, -stickerDestinationInImage.getBottom() / 2f);
        stickerDestinationInImage.addMargin(getTextPadding());
        stickerDestinationInImage.scaleSize(scale);

        return stickerDestinationInImage;
    }

    /**
     * Return the sticker position and size in the image coordinate system.
     * It's allow to get values from any Thread.
     */
    @NonNull
    @WorkerThread
    public MultiRect getStickerDestinationRectGlSafe(TextLayerSettings.ScaleContext imageContext) {
        TextInBoundsDrawer.WorkerSafe workerSafe = textInBoundsDrawer.getWorkerSafe();
        MultiRect stickerDestinationInImage = MultiRect.obtain();
        workerSafe.getRealBounds(stickerDestinationInImage);

        float scale = imageContext.getStickerTextSize() / 1000f;

        stickerDestinationInImage.offset(-stickerDestinationInImage.getRight() / 2f, -stickerDestinationInImage.getBottom() / 2f);
        stickerDestinationInImage.addMargin(workerSafe.getTextPadding());
        stickerDestinationInImage.scaleSize(scale);

        return stickerDestinationInImage;
    }

    /**
     * Return the padding around the text bounds.
     */
    @MainThread
    private float getTextPadding() {
        // One fifth of the line height at the reference size; a line height of 1200 gives 240
        // before scaling.
        return textInBoundsDrawer.getLineHeight() / 5f;
    }

    @MainThread
    @Override
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        // Registers for TextLayerSettings events, which are handled in onStateChangeEvent;
        // onDetachedFromUI removes the callback.
        settings.addCallback(this);
    }

    @MainThread
    @Override
    protected void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
        if (settings != null) {
            settings.removeCallback(this);
        }
    }

    @MainThread
    public RectEdge getTouchedEdge(float[] position) {
        MultiRect stickerRect = getStickerDestinationRect();
        Transformation uiInvert = transformationUiSafe.obtainInverted();
        stickerRect.addMargin(uiInvert.mapRadius(dm.density * 10f));
        uiInvert.recycle();

        RectEdge result = null;
        float minDistance;

        Transformation venueTransformation = Transformation.obtain();
        venueTransformation.set(getStickerMatrix());
        venueTransformation.postConcat(transformationUiSafe);
        Transformation uiMatrixInverted = venueTransformation.obtainInverted();
        uiMatrixInverted.mapPoints(position);

        // The grab radius starts as TOUCH_OFFSET dp in sticker units; with density 3 and a
        // combined scale of 0.5, 60 screen pixels become 120 units.
        minDistance = uiMatrixInverted.mapRadius(TOUCH_OFFSET * uiDensity);
        uiMatrixInverted.recycle();

        for (RectEdge rectEdge : RectEdge.EDGES_AND_HORIZONTAL_SIDES) {
            float distance = distance(position, stickerRect.getEdgePos(rectEdge));
            if (distance < minDistance) {
                minDistance = distance;
                result = rectEdge;
            }
        }
        stickerRect.recycle();
        venueTransformation.recycle();
        return result;
    }

    @AnyThread
    private static float distance(@Size(2) float[] v1, @Size(2) float[] v2) {
        float xd = v1[0] - v2[0];
        float yd = v1[1] - v2[1];
        return (float) Math.sqrt(xd * xd + yd * yd);
    }

    /**
     * Return the line height scaled to the sticker text size
     */
    @MainThread
    private float getDrawerLineHeight() {
        return textInBoundsDrawer.getLineHeight() * imageContext.getStickerTextSize() / 1000f;
    }

    /**
     * Return the text width scaled to the sticker text size
     */
    @MainThread
    private float getDrawerWidth() {
        return textInBoundsDrawer.getWidth() * imageContext.getStickerTextSize() / 1000f;
    }

    @MainThread
    @Override
    public void setImageRect(@NonNull Rect imageRect) {
        this.imageRect = imageRect;
        imageContext = settings.generateScaledContext(imageRect);
        init();
    }

    @MainThread
    @Override
    public void onActivated() {
        super.onActivated();
        render();
    }

    @MainThread
    @Override
    public void onDeactivated() {
        super.onDeactivated();
        render();
    }

    @MainThread
    private void init() {
        dm = getResources().getDisplayMetrics();

        TextStickerConfig config = settings.getStickerConfig();
        textInBoundsDrawer = new TextInBoundsDrawer();

        TextPaint paint = textInBoundsDrawer.getPaint();

        paint.setTypeface(config.getTypeface());
        paint.setTextSize(1000f);
        paint.setAntiAlias(true);
        paint.setTextAlign(config.getAlign());
        paint.setSubpixelText(true);
        paint.setHinting(Paint.HINTING_ON);

        textInBoundsDrawer.setText(config.getText(), false, paint);

        uiPaint = new Paint();
        uiPaint.setAlpha(255);
        uiPaint.setFilterBitmap(true);
        uiPaint.setAntiAlias(true);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setImageDimensions();
        if (settings.getStickerWidth() > 0) {
            updateDrawerWidth();
        } else {
            setFitSize();
        }
        refresh();
        textInBoundsDrawer.pushStateToWorker();
    }


    @MainThread
    protected void setImageDimensions() {
        if (imageRect.width() != 0) {
            if (!isInitialized) {
                isInitialized = true;

                if (!settings.hasInitialPosition()) {
                    MultiRect imageRect = MultiRect.obtain();
                    showState.getVisibleImageRegion(transformationUiSafe, imageRect);
                    Transformation uiInvert = transformationUiSafe.obtainInverted();
                    uiInvert.mapRectInside(imageRect, true);
                    uiInvert.recycle();

                    float startAngle = -transformationUiSafe.getRotation();
                    imageContext.setStickerPosition(
                            imageRect.centerX(),
                            imageRect.centerY(),
                            startAngle,
                            Math.min(imageRect.width(), imageRect.height()) * 0.1f
                    );
                    imageRect.recycle();
                    if (getStateHandler().getStateModel(TransformSettings.class).isHorizontalFlipped()) {
                        settings.flipVertical();
                    }
                }
            }
        }
        render();
    }

    /**
     * Update the drawer width base on the imageContext.textWidth.
     */
    @MainThread
    private void updateDrawerWidth() {
        textInBoundsDrawer.setWidth((int) Math.ceil(
                imageContext.getStickerWidth() * 1000f / imageContext.getStickerTextSize()
        ));
    }

    /**
     * Set the imageContext.textWidth to the drawer fit size.
     */
    @MainThread
    private void setFitSize() {
        imageContext.setWidth(textInBoundsDrawer.resetBoundsToFitSize() * imageContext.getStickerTextSize() / 1000f);
    }

    @MainThread
    protected void refresh() {
        if (cacheIsLoading) {
            wantRefresh = true;
            return;
        }
        cacheIsLoading = true;
        cachePixelSize = -1;

        TextPaint paint = textInBoundsDrawer.getPaint();
        paint.setTextAlign(getConfig().getAlign());

        if (paint.getTypeface().equals(getConfig().getTypeface()) && textInBoundsDrawer.getText().equals(getConfig().getText())) {
            if (settings.getStickerWidth() < 0) {
                setFitSize();
            } else {
                updateDrawerWidth();
            }
        } else {
            textInBoundsDrawer.invalidate(true);
            paint.setTypeface(getConfig().getTypeface());
            paint.setTextAlign(getConfig().getAlign());
            textInBoundsDrawer.setText(getConfig().getText(), true);

            setFitSize();
        }

        loadBitmapCache();
        render();
    }

    @MainThread
    private TextStickerConfig getConfig() {
        return settings.getStickerConfig();
    }

    @MainThread
    protected void loadBitmapCache() {
        if (imageRect.width() > 0) {
            MultiRect imageStickerRect = getStickerDestinationRect();
            loadBitmapCache(Math.round(imageStickerRect.width() * imageStickerRect.height()));
            imageStickerRect.recycle();
        } else {
            cacheIsLoading = false;
        }
    }

    @MainThread
    protected void loadBitmapCache(long realSize) {
        if (realSize < 128 * 128) {
            realSize = 128 * 128;
        }
        if (realSize > screenHeight * screenWidth) {
            realSize = screenHeight * screenWidth;
        }
        int borderPixel;
        if (glTexture == null) {
            borderPixel = 0;
        } else {
            borderPixel = (glTexture.getTextureWidth() + 2) * (glTexture.getTextureHeight() + 2) - glTexture.getTextureWidth() * glTexture.getTextureHeight();
        }

        int tolerancePixel = borderPixel < 128 * 128 ? 128 * 128 : borderPixel;
        if (!initialTextureRendered || cachePixelSize < 0 || Math.abs(realSize - cachePixelSize) >= tolerancePixel) {
            loadCachePixelSize = realSize;
            cachePixelSize = loadCachePixelSize;

            textInBoundsDrawer.pushStateToWorker();
            ThreadUtils.getWorker().addTask(loadPictureCacheTask);
        } else {
            cacheIsLoading = false;
        }
    }

    private LoadPictureCacheTask loadPictureCacheTask = new LoadPictureCacheTask();

    @WorkerThread
    @Override
    public void glSetup() {
        glLayerRect = new GlLayerRect();
        glTexture = new GlCanvasTexture(1, 1);
        glTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        glProgramSticker = new GlProgramStickerDraw();
        glProgramSticker.setUseDynamicInput(true);

        ThreadUtils.postToMainThread(loadCacheTask);
    }

    /**
     * Posted by the worker after each texture pass; it runs setImageDimensions and then any
     * refresh that was deferred while loading.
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

    /**
     * Requests a texture and, until the first one has been drawn, reposts itself and renders, so
     * loading is retried. onDrawLayer also posts it after every frame.
     */
    private ThreadUtils.MainThreadRunnable loadCacheTask = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            loadBitmapCache();
            if (!initialTextureRendered) {
                ThreadUtils.postToMainThread(loadCacheTask);
                render();
            }
        }
    };

    /**
     * Separate from stickerMatrix so the GL thread never writes the matrix that the main-thread
     * getStickerMatrix returns.
     */
    private Transformation glMatrix = Transformation.permanent();

    @WorkerThread
    @Override
    protected void onDrawLayer() {
        if (!isInitialized) {
            return;
        }

        Transformation transformation = getStickerMatrix(imageContext, glMatrix);
        drawStickerMatrix.set(transformation);
        drawStickerMatrix.postConcat(transformationGlSafe);

        MultiRect stickerRect = getStickerDestinationRectGlSafe(imageContext);
        glLayerRect.setShape(stickerRect, drawStickerMatrix, stage.width(), stage.height());
        MultiRect imageBackgroundRect = showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());
        glLayerRect.setBackgroundTexture(stickerRect, drawStickerMatrix, imageBackgroundRect);

        float centerX = imageBackgroundRect.centerX() / stage.width();
        float centerY = imageBackgroundRect.centerY() / stage.height();
        float rangeX = imageBackgroundRect.width() / stage.width();
        float rangeY = imageBackgroundRect.height() / stage.height();
        float outsideLineAspect = ((float) stage.width()) / stage.height();

        stickerRect.recycle();
        imageBackgroundRect.recycle();

        glLayerRect.enable(glProgramSticker);
        glProgramSticker.setUniformImage(glTexture);
        glProgramSticker.setAndroidColorMatrix(settings.getColorMatrix());
        glProgramSticker.setUniformOutsideLineColor(OUTSIDE_COLOR_RGBA);
        glProgramSticker.setUniformOutsideLineAspect(outsideLineAspect);
        glProgramSticker.setUniformOutsideRangeRect(centerX, centerY, rangeX, rangeY);

        glLayerRect.draw();
        glLayerRect.disable();

        ThreadUtils.postToMainThread(loadCacheTask);
    }

    @AnyThread
    @Override
    public void render() {
        super.render();
    }

    @MainThread
    @Override
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
        if (settings.isInEditMode() && textInBoundsDrawer != null) {
            if (event.isCheckpoint()) {
                // Handles can only be grabbed while they are visible enough, above 0.2 alpha.
                touchedEdge = indicatorAlpha > 0.2 ? getTouchedEdge(event.getScreenEvent().getPosition(0)) : null;
                boundingBoxDragging = touchedEdge == RectEdge.LEFT || touchedEdge == RectEdge.RIGHT;
                if (!boundingBoxDragging) {
                    startX = imageContext.getStickerX();
                    startY = imageContext.getStickerY();
                    startAngle = imageContext.getStickerAngle();
                    startWidth = imageContext.getStickerWidth();
                    startScale = imageContext.getStickerTextSize();
                    startMotionWithFixedCenterPoint = touchedEdge != null;
                } else {
                    startX = imageContext.getStickerX();
                    startY = imageContext.getStickerY();
                    startAngle = imageContext.getStickerAngle();
                    // Width drag starts from the current drawer width in image units.
                    startWidth = getDrawerWidth();
                    startMotionWithFixedCenterPoint = false;
                }

                if (startMotionWithFixedCenterPoint) {
                    // A corner grab pins the transform centre at the sticker's position.
                    event.setFixedCenterPoint(startX, startY);
                }
                TransformedMotionEvent.TransformDiff transformDifference = event.getTransformDifference();
                float radius = transformDifference.distance;
                transformDifference.recycle();

                // The snap area is capped at 20. The stored angle is mapped back from the snapped
                // scale, the counterpart of mapToSnapSystem, which each move applies.
                float minSnapValue = Math.min(20, TransformedMotionEvent.calcSnapArea(radius, SNAP_RANGE_IN_DP, uiDensity));
                startAngle = TransformedMotionEvent.mapFromSnapSystem(startAngle, SORTED_SNAP_POINTS, minSnapValue);
            } else {
                if (startMotionWithFixedCenterPoint) {
                    event.setFixedCenterPoint(startX, startY);
                }

                //imagePosition must be always inside the image area
                if (boundingBoxDragging) {
                    TransformedMotionEvent.TransformDiff transformDifference = event.getTransformDifference();

                    // Finds where the starting centre lies in the current sticker space, so the
                    // width change can shift it along the text's own x axis.
                    float[] centerPosition = new float[]{startX, startY};
                    Transformation transformation = getStickerMatrix();
                    Transformation transformationInverted = transformation.obtainInverted();
                    transformationInverted.mapPoints(centerPosition);
                    transformationInverted.recycle();

                    float[] diff = new float[]{transformDifference.xDiff, transformDifference.yDiff};
                    transformDifference.recycle();
                    transformationInverted = Transformation.obtain();

                    // Rotates the finger movement by the negative start angle, mirrored if
                    // flipped, so only its part along the text's width counts.
                    transformationInverted.setRotate(-startAngle);
                    if (imageContext.isHorizontalFlipped()) {
                        transformationInverted.postScale(-1, 1);
                    }
                    transformationInverted.mapPoints(diff);
                    transformationInverted.recycle();

                    float newWidth;
                    // Dragging the left handle left widens the text, and the centre moves by half
                    // the change so the right side stays in place. For example, with startWidth
                    // 300 and diff -40, the new width is 340 and the centre moves -20. The width
                    // never drops below half a line height.
                    if (touchedEdge == RectEdge.LEFT) {
                        newWidth = (float) Math.round(startWidth - diff[0]);
                        newWidth = Math.max(getDrawerLineHeight() / 2f, newWidth);
                        centerPosition[0] += (startWidth - newWidth) / 2f;
                    } else {
                        newWidth = (float) Math.round(startWidth + diff[0]);
                        newWidth = Math.max(getDrawerLineHeight() / 2f, newWidth);
                        centerPosition[0] -= (startWidth - newWidth) / 2f;
                    }

                    // The shifted centre goes back to image coordinates with the current sticker
                    // matrix before it is stored.
                    transformation.mapPoints(centerPosition);
                    imageContext.setStickerPosition(centerPosition[0], centerPosition[1], imageContext.getStickerAngle(), imageContext.getStickerTextSize(), newWidth);

                    updateDrawerWidth();

                } else {
                    // Applies the total translation, rotation and scale to the start values.
                    // Angles are wrapped to 0 to 360 and then snapped near 0, 90, 180 and 270.
                    TransformedMotionEvent.TransformDiff transformDifference = event.getTransformDifference();
                    float newPositionX = startX + transformDifference.xDiff;
                    float newPositionY = startY + transformDifference.yDiff;
                    float newAngle = MathUtils.wrapTo360(startAngle + transformDifference.angleDiff);

                    float newScale = (startScale * transformDifference.scale);
                    float minSnapValue = Math.min(20, TransformedMotionEvent.calcSnapArea(transformDifference.distance, SNAP_RANGE_IN_DP, uiDensity));
                    transformDifference.recycle();
                    float newSnapAngle = TransformedMotionEvent.mapToSnapSystem(newAngle, SORTED_SNAP_POINTS, minSnapValue);

                    // Clamps the centre to the stage and moves the start by the overshoot, so
                    // reversing the drag moves the sticker back at once. With stage.left 0, startX
                    // 50 and xDiff -80, the centre is held at 0 and startX becomes 80; a later
                    // xDiff of -70 then gives 10.
                    if (stage.left > newPositionX) {
                        startX += stage.left - newPositionX;
                        newPositionX = stage.left;
                    }

                    if (stage.right < newPositionX) {
                        startX += stage.right - newPositionX;
                        newPositionX = stage.right;
                    }

                    if (stage.top > newPositionY) {
                        startY += stage.top - newPositionY;
                        newPositionY = stage.top;
                    }

                    if (stage.bottom < newPositionY) {
                        startY += stage.bottom - newPositionY;
                        newPositionY = stage.bottom;
                    }
                    // The width follows the new text size, so the wrap in drawer units stays the
                    // same while scaling.
                    float newWidth = textInBoundsDrawer.getWidth() * newScale / 1000f;
                    imageContext.setStickerPosition(newPositionX, newPositionY, newSnapAngle, newScale, newWidth);
                }
            }

            if (event.isRelease()) {
                // A release always ends the width drag; the next gesture chooses its mode again at
                // its checkpoint.
                boundingBoxDragging = false;
            }
            render();
        }
    }

    @MainThread
    @Override
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent event) {
        return isInBitmap(event);
    }

    /**
     * @return if true we are over the picture (on translation)
     */
    @MainThread
    protected boolean isInBitmap(@NonNull TransformedMotionEvent event) {
        MultiRect rect = getStickerDestinationRect();
        rect.addMargin(dm.density * 10f);

        Matrix matrix = new Matrix();
        getStickerMatrix().invert(matrix);

        float[] points = event.getPosition(0);
        matrix.mapPoints(points);
        boolean result = rect.contains(points[0], points[1]);
        rect.recycle();

        return result;
    }

    @MainThread
    @NonNull
    public Transformation getStickerMatrix() {
        return getStickerMatrix(imageContext);
    }

    /**
     * Worker task that draws the text into glTexture. An exception still runs onPostExecute, so
     * cacheIsLoading is cleared and a deferred refresh is not lost.
     */
    private class LoadPictureCacheTask extends ThreadUtils.ReplaceThreadRunnable {
        private Lock lock = new ReentrantLock();
        @Nullable
        TextStickerConfig textConfig;

        LoadPictureCacheTask() {
            super(renderTaskID);
        }

        @Override
        @WorkerThread
        public synchronized void run() {
            lock.lock();
            try {

                textConfig = settings.getStickerConfig();
                generateTexture();
                onPostExecute();
            } catch (Exception e) {
                onPostExecute();
            }
            lock.unlock();
        }

        /**
         * Sizes the texture from the requested area and the bounds' aspect, taken as width over
         * height: width = sqrt(area * aspect), height = sqrt(area / aspect). An area of 60000 at
         * aspect 1.5 gives 300 by 200. Each side is capped at 2048 with the other side recomputed;
         * an area of 2073600 at aspect 4 gives 2048 by 512. initialTextureRendered is set only
         * after a canvas was obtained and drawn.
         */
        private void generateTexture() {
            double pixelSize = Math.round(memoryScaleDown * loadCachePixelSize);
            TextInBoundsDrawer.WorkerSafe workerDrawer = textInBoundsDrawer.getWorkerSafe().update();

            MultiRect textBounds = workerDrawer.getRealRectWithBounds();

            double aspectRatio = textBounds.calculateAspect();
            int lWidth = Math.max((int) Math.sqrt(pixelSize * aspectRatio), 1);
            int lHeight = Math.max((int) Math.sqrt(pixelSize / aspectRatio), 1);
            if (lWidth > 2048) {
                lWidth = 2048;
                lHeight = (int) Math.round(lWidth / aspectRatio);
            }
            if (lHeight > 2048) {
                lHeight = 2048;
                lWidth = (int) Math.round(lHeight * aspectRatio);
            }
            if (lWidth < 1 || lHeight < 1) {
                return; // Nothing to draw -> just use the default texture
            }
            glTexture.setSize(lWidth, lHeight);
            try {
                Canvas canvas = glTexture.lockCanvas();
                if (canvas == null) {
                    return;
                }
                // Clears the old pixels, then scales so the measured text bounds fill the whole
                // texture.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Matrix m = new Matrix();
                m.setScale((float) lWidth / textBounds.width(), (float) lHeight / textBounds.height());
                canvas.setMatrix(m);
                drawTextToCanvas(canvas, textConfig, workerDrawer);
            } finally {
                glTexture.unlock();
            }
            textBounds.recycle();
            initialTextureRendered = true;
        }

        /**
         * Runs on the worker; it posts the deferred-refresh check to the main thread and renders
         * to show the new texture.
         */
        void onPostExecute() {
            cacheIsLoading = false;
            ThreadUtils.postToMainThread(setImageDimensionTask);
            render();
        }
    }

    @Override
    @WorkerThread
    public void renderToCanvas(Canvas canvas, Rect intoImageRect, Rect inImageRect, Transformation canvasMatrix) {
        TextLayerSettings.ScaleContext thisImageContext = settings.generateScaledContext(intoImageRect);
        Transformation stickerMatrix = getStickerMatrix(thisImageContext, Transformation.obtain());
        stickerMatrix.postConcat(canvasMatrix);

        MultiRect intersectInImage = MultiRect.obtain(inImageRect);
        MultiRect stickerRect = getStickerDestinationRect(thisImageContext);
        MultiRect tRect = MultiRect.obtain(stickerRect);
        stickerMatrix.mapRect(tRect);

        if (RectF.intersects(intersectInImage, tRect)) {
            intersectInImage.intersect(tRect);
            Transformation tempMatrix = stickerMatrix.obtainInverted();
            tempMatrix.mapRect(intersectInImage);
            tempMatrix.recycle();

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            if (paint.getColorFilter() == null) {
                paint.setColorFilter(new ColorMatrixColorFilter(settings.getColorMatrix()));
            }
            canvas.save();
            canvas.concat(stickerMatrix);
            drawStickerSlice(canvas, intersectInImage, stickerRect);
            canvas.restore();
        }
        intersectInImage.recycle();
        stickerRect.recycle();
        tRect.recycle();
        stickerMatrix.recycle();
    }

    @WorkerThread
    public void drawStickerSlice(Canvas canvas, RectF inStickerRect, RectF toCanvasRect) {
        if (inStickerRect.width() < 1 || inStickerRect.height() < 1) {
            return;
        }

        TextInBoundsDrawer.WorkerSafe workerSafe = textInBoundsDrawer.getWorkerSafe();
        workerSafe = workerSafe.update();
        TextStickerConfig textConfig = settings.getStickerConfig();

        MultiRect textBounds = workerSafe.getRealRectWithBounds();
        int[] out_dims = new int[]{(int) Math.ceil(textBounds.width()), (int) Math.ceil(textBounds.height())};

        float tWidth = out_dims[0] / toCanvasRect.width();

        canvas.save();
        canvas.translate(toCanvasRect.left, toCanvasRect.top);
        Matrix m = new Matrix();
        m.setScale(1 / tWidth, 1 / tWidth);
        canvas.concat(m);
        drawTextToCanvas(canvas, textConfig, workerSafe);
        canvas.restore();

    }

    /**
     * Draw the text to the given canvas using the color and style from the given config.
     */
    @WorkerThread
    protected synchronized void drawTextToCanvas(Canvas canvas, @NonNull TextStickerConfig config, TextInBoundsDrawer.WorkerSafe workerSafe) {
        Paint contourPaint = new Paint();

        workerSafe.getPaint().setColor(config.getColor());

        //Background color draw
        contourPaint.setColor(config.getBackgroundColor());

        MultiRect clip = workerSafe.getRealRectWithBounds();
        canvas.save();
        canvas.translate(-clip.getLeft(), -clip.getTop());
        canvas.drawRect(clip, contourPaint);
        clip.recycle();
        workerSafe.draw(canvas);

        canvas.restore();
    }

    @Override
    public void onStateChangeEvent(TextLayerSettings.Event type) {
        if (!isInitialized) {
            return;
        }
        switch (type) {
            case CONFIG:
                refresh();
                break;
            case POSITION:
            case PLACEMENT_INVALID:
            case EDIT_MODE:
                render();
                break;
            case COLOR_FILTER:
                paint.setColorFilter(null);
                render();
                break;
            case BOUNDING_BOX:
                refresh();
            case STATE_REVERTED:
                refresh();
                render();
                break;
            default:
                break;
        }
    }

    @AnyThread
    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @Override
    @WorkerThread
    public Rect getResultRect(Rect out, float scale) {
        return out;
    }

    @WorkerThread
    @Override
    public boolean needFullImageRegion() {
        return true;
    }
}
