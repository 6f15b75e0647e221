/*
 * Draws the crop overlay on top of the image and turns touch gestures into crop changes stored in
 * TransformSettings. The overlay has a dimmed area outside the crop, corner marks, a thirds grid
 * and border lines. A checkpoint event records the start transformation, the crop rect, and either
 * the nearest corner within touch range or the crop center. Later move events then either drag
 * that corner or pan and scale the crop rect. Corner drags are clamped to imageRect by
 * setRectEdgesWithLimitCheck and setEdgeLineLimit, and a release refits the image to the stage.
 * transformSettings is assigned in onAttachedToUI and most other methods dereference it, so
 * attaching must come first.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import ly.img.android.pesdk.backend.layer.base.UILayer;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.RectMatrixUtilities;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public class TransformUILayer extends UILayer {
    /**
     * Snapshot of the layer transformation taken at the gesture checkpoint; move events build the
     * fit rect from it, so a drag is computed from the start state rather than accumulated frame
     * by frame.
     */
    private Transformation startTransformation = Transformation.permanent();
    /**
     * showState scale captured when a corner is grabbed, handed to showState.setTransformation on
     * every move of that corner drag.
     */
    private float startScale = 1;
    private float zoomScale = 1;
    /**
     * zoomScale and zoomOffset are reset to identity in setStandardZoom; updateStageOverlap refits
     * only while zoomScale stays below 1.01.
     */
    private float[] zoomOffset = new float[]{0, 0};
    /**
     * Start anchor of the drag: the grabbed corner's screen position for a corner drag, or the
     * crop rect center for a pan.
     */
    private float startX;
    private float startY;
    private MultiRect startCropRect = MultiRect.permanent();
    /**
     * Null means the current gesture pans or scales the whole crop rect instead of dragging a
     * corner.
     */
    private RectEdge touchedEdge = null;
    private TransformSettings transformSettings;
    /**
     * Cleared by the first aspect change, which refits without setting the transformation; later
     * aspect changes do set it.
     */
    private boolean firstAspectSetting = true;
    /**
     * Image bounds used for clamping corners; null until setImageRect is called, and
     * setStandardZoom does nothing while it is null.
     */
    private Rect imageRect;
    /**
     * Scratch rect reused by setRectEdgesWithLimitCheck so corner clamping allocates no rect per
     * move event.
     */
    private MultiRect limitRect = MultiRect.permanent();

    /**
     * path and paint are shared by the draw helpers; each helper sets colour, style and stroke
     * width itself before drawing.
     */
    private Path path = new Path();
    private Paint paint = new Paint();
    private Paint outLinePaint;

    /**
     * ARGB colours; the 0xAA alpha on OUTER_RANGE_COLOR dims the area outside the crop without
     * hiding it.
     */
    public static int OUTER_RANGE_COLOR = 0xAA000000;
    public static int LINE_COLOR = 0x99FFFFFF;
    public static int OUTER_LINE_COLOR = 0x66FFFFFF;
    public static int EDGE_COLOR = 0xFFFFFFFF;

    public static float BORDER_THICKNESS = 2f;
    public static float CENTER_LINE_THICKNESS = 1f;
    public static float EDGE_THICKNESS = 2f;

    /**
     * Sizes are in dp and multiplied by uiDensity when drawn. LINE_WIDTH_OFFSET and
     * LINE_HEIGHT_OFFSET add 2 to the corner-mark size, so border lines start just past the marks.
     * For example, at uiDensity 2 a corner arm is 28 px and the border starts 32 px from the
     * corner.
     */
    public static float EDGE_WIDTH = 14f;
    public static float EDGE_HEIGHT = 14f;
    public static float LINE_WIDTH_OFFSET = EDGE_WIDTH + 2;
    public static float LINE_HEIGHT_OFFSET = EDGE_HEIGHT + 2;
    /**
     * Grab radius for corners in dp, scaled by uiDensity in getTouchedEdge.
     */
    public static float TOUCH_OFFSET = 40f;

    /**
     * Passed to MultiRect.setMinSize after scaling; at uiDensity 2 the crop cannot shrink below 80
     * px.
     */
    public static float MIN_CROP_RECT_SIZE = 40f;

    public TransformUILayer(StateHandler stateHandler) {
        super(stateHandler);

        paint.setAntiAlias(true);
        outLinePaint = new Paint();
        outLinePaint.setAntiAlias(true);
        outLinePaint.setColor(OUTER_LINE_COLOR);
        outLinePaint.setStyle(Paint.Style.STROKE);
        // Outline stroke width equals uiDensity, that is 1 dp.
        outLinePaint.setStrokeWidth(uiDensity);
    }

    @Override
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        // Must run before activation, drawing or motion handling, all of which dereference
        // transformSettings.
        transformSettings = stateHandler.getSettingsModel(TransformSettings.class);
    }

    @Override
    protected void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
    }

    @Override
    @MainThread
    public void onActivated() {
        super.onActivated();
        // Resets zoom and applies the fitted transformation whenever the layer becomes active.
        setStandardZoom(true, true);
        renderUi();
    }

    @Override
    @MainThread
    public void onDeactivated() {
        super.onDeactivated();
        // Notifies the crop change before the zoom reset, and setStandardZoom notifies again if it
        // runs.
        transformSettings.notifyCropChanged();
        setStandardZoom(false, true);

        renderUi();
    }

    private void setStandardZoom(boolean needUiThread, boolean setTransformation) {
        // Refits only when both the image and the stage have nonzero size; otherwise zoom state is
        // left untouched and no notification is sent.
        if (imageRect != null && imageRect.width() > 0 && imageRect.height() > 0 && stage.width() > 0 && stage.height() > 0) {
            zoomScale = 1;
            zoomOffset[0] = 0;
            zoomOffset[1] = 0;
            MultiRect rect = getCropRect();
            fitImageToStage(rect, needUiThread, setTransformation);
            // getCropRect returns a pooled rect, so it is recycled once showState has used it.
            rect.recycle();
            transformSettings.notifyCropChanged();
        }
    }

    private void fitImageToStage(MultiRect rect, boolean needUiThread, boolean setTransformation) {
        // Fits using the layer's down-scale factor from showState and passes setTransformation
        // through.
        showState.fitImageToStage(rect, showState.getLayerDownScaleFactor(), setTransformation);
    }

    @MainThread
    protected void updateStageOverlap() {
        // The 1.01 threshold treats scales within float drift of 1 as unzoomed; a zoomed-in view
        // is not refitted when the stage overlap changes.
        if (zoomScale < 1.01f) {
            setStandardZoom(isEnabled(), true);
        }
    }

    @AnyThread
    protected MultiRect getCropRect() {
        // The returned rect is obtained from the pool; callers must recycle it.
        return transformSettings.getCropRect(MultiRect.obtain());
    }

    @AnyThread
    protected void setCropRect(MultiRect rect) {
        transformSettings.setCropRect(rect);
    }

    @MainThread
    protected void onFitRectInvalidAfterAspectChange() {
        if (firstAspectSetting) {
            firstAspectSetting = false;
            setStandardZoom(isEnabled(), false);
        } else {
            setStandardZoom(isEnabled(), true);
        }

        renderUi();
    }

    @MainThread
    protected void onFitRectInvalidAfterRotation() {
        renderUi();
    }

    @Override
    public void onDrawUI(Canvas canvas) {
        if (isEnabled()) {
            // For images with transparency, the image bounds are outlined by drawing imageRect in
            // image coordinates under the concatenated layer transformation.
            if (showState.imageHasTransparencySupport()) {
                canvas.save();
                canvas.concat(transformation);
                canvas.drawRect(imageRect, outLinePaint);
                canvas.restore();
            }
            // Fit rect in screen coordinates, with fixed aspect and minimum size applied by
            // getFitRect; recycled at the end of the draw.
            final MultiRect fitRect = getFitRect(transformation);

            drawCropOutRange(canvas, fitRect);
            drawEdge(canvas, fitRect, RectEdge.TOP_LEFT);
            drawEdge(canvas, fitRect, RectEdge.TOP_RIGHT);
            drawEdge(canvas, fitRect, RectEdge.BOTTOM_RIGHT);
            drawEdge(canvas, fitRect, RectEdge.BOTTOM_LEFT);

            drawCenterLines(canvas, fitRect);
            drawBorderLines(canvas, fitRect);

            fitRect.recycle();
        }
    }


    @AnyThread
    private MultiRect getFitRect(Transformation transformation) {
        // Obtains a pooled rect filled by transformSettings for the given transformation; the
        // caller recycles it.
        final MultiRect fitRect = transformSettings.getFitRect(MultiRect.obtain(), transformation);


        // Under a fixed aspect both the current aspect and the fixed ratio are set on the rect, so
        // later edge moves keep that ratio.
        if (transformSettings.hasFixedAspect()) {
            fitRect.setAspect(transformSettings.getAspectRation());
            fitRect.setFixedAspectRation(transformSettings.getAspectRation());
        }

        fitRect.setMinSize(MIN_CROP_RECT_SIZE * uiDensity);
        return fitRect;
    }

    private void drawCropOutRange(Canvas canvas, RectF fitRect) {
        paint.setColor(OUTER_RANGE_COLOR);
        paint.setStyle(Paint.Style.FILL);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // Four bands cover everything outside fitRect without overlap: a full-width strip above,
        // left and right strips between top and bottom, and a full-width strip below. Because they
        // do not overlap, the translucent fill never doubles.
        canvas.drawRect(0, 0, width, fitRect.top, paint);
        canvas.drawRect(0, fitRect.top, fitRect.left, fitRect.bottom, paint);
        canvas.drawRect(fitRect.right, fitRect.top, width, fitRect.bottom, paint);
        canvas.drawRect(0, fitRect.bottom, width, height, paint);
    }


    private void drawEdge(Canvas canvas, MultiRect fitRect, @NonNull RectEdge edge) {
        paint.setColor(EDGE_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EDGE_THICKNESS * uiDensity);
        path.reset();
        // Each mark is an L built at the origin with both arms pointing into the rect, then offset
        // to the corner. For TOP_RIGHT the arms run down (+y) and left (-x).
        switch (edge) {
            case TOP_LEFT:
                path.moveTo(0, EDGE_HEIGHT * uiDensity);
                path.lineTo(0, 0);
                path.lineTo(EDGE_WIDTH * uiDensity, 0);
                break;
            case TOP_RIGHT:
                path.moveTo(0, EDGE_HEIGHT * uiDensity);
                path.lineTo(0, 0);
                path.lineTo(-EDGE_WIDTH * uiDensity, 0);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(0, -EDGE_HEIGHT * uiDensity);
                path.lineTo(0, 0);
                path.lineTo(-EDGE_WIDTH * uiDensity, 0);
                break;
            case BOTTOM_LEFT:
                path.moveTo(0, -EDGE_HEIGHT * uiDensity);
                path.lineTo(0, 0);
                path.lineTo(EDGE_WIDTH * uiDensity, 0);
                break;
            default:
                // Any RectEdge value other than the four corners throws.
                throw new RuntimeException("EDGE unknown");
        }
        final float[] offset = fitRect.getEdgePos(edge);
        path.offset(offset[0], offset[1]);
        canvas.drawPath(path, paint);
    }

    private void drawCenterLines(Canvas canvas, RectF fitRect) {
        paint.setColor(LINE_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CENTER_LINE_THICKNESS * uiDensity);

        // Thirds grid. For fitRect top 100 and height 300, the horizontal lines sit at y 200 and
        // 300; the vertical lines are placed the same way across the width.
        canvas.drawLines(
                new float[]{
                        fitRect.left, fitRect.top + fitRect.height() * 1f / 3f,
                        fitRect.right, fitRect.top + fitRect.height() * 1f / 3f,

                        fitRect.left, fitRect.top + fitRect.height() * 2f / 3f,
                        fitRect.right, fitRect.top + fitRect.height() * 2f / 3f,

                        fitRect.left + fitRect.width() * 1f / 3f, fitRect.top,
                        fitRect.left + fitRect.width() * 1f / 3f, fitRect.bottom,

                        fitRect.left + fitRect.width() * 2f / 3f, fitRect.top,
                        fitRect.left + fitRect.width() * 2f / 3f, fitRect.bottom
                }, paint
        );
    }

    private void drawBorderLines(Canvas canvas, RectF fitRect) {
        paint.setColor(LINE_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(BORDER_THICKNESS * uiDensity);

        // Each border line stops LINE_*_OFFSET short of both corners so it does not overlap the
        // corner marks.
        final float lineWidthOffset = LINE_WIDTH_OFFSET * uiDensity;
        final float lineHeightOffset = LINE_HEIGHT_OFFSET * uiDensity;


        canvas.drawLines(
                new float[]{
                        fitRect.left + lineWidthOffset, fitRect.top,
                        fitRect.right - lineWidthOffset, fitRect.top,

                        fitRect.left, fitRect.top + lineHeightOffset,
                        fitRect.left, fitRect.bottom - lineHeightOffset,

                        fitRect.right, fitRect.top + lineHeightOffset,
                        fitRect.right, fitRect.bottom - lineHeightOffset,

                        fitRect.left + lineWidthOffset, fitRect.bottom,
                        fitRect.right - lineWidthOffset, fitRect.bottom,
                }, paint
        );
    }


    @Override
    @MainThread
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
        super.onMotionEvent(event);
        // The screen-space event is used for corner hit testing and corner dragging, because the
        // fit rect is compared in screen coordinates; the crop pan uses the layer event's
        // difference.
        final TransformedMotionEvent screenEvt = event.getScreenEvent();

        if (isEnabled()) {
            MultiRect cropRect = getCropRect();

            // On release the image is refitted with the transformation applied, ending the
            // gesture.
            if (event.isRelease()) {
                MultiRect rect = getCropRect();
                fitImageToStage(rect, true, true);
                rect.recycle();
            } else if (event.isCheckpoint()) {
                // Catch start Points
                startTransformation.set(transformation);
                // Fit rect from the start transformation, used for hit testing the touch.
                final MultiRect fitRect = getFitRect(startTransformation);
                // Only a single-finger touch can grab a corner; multi-touch always pans and scales
                // the crop.
                touchedEdge = (event.getPointerCount() == 1) ? getTouchedEdge(fitRect, screenEvt.getPosition(0)) : null;

                if (touchedEdge != null) {
                    final float[] edgePos = fitRect.getEdgePos(touchedEdge);
                    startX = edgePos[0];
                    startY = edgePos[1];
                    startScale = showState.getScale();

                    // Catch current Crop State
                    startTransformation.set(transformation);
                    startCropRect.set(cropRect);
                } else {
                    // Pan anchor is the crop center in crop-rect coordinates, matching how
                    // cropRect.setCenter is used during the move.
                    startX = cropRect.centerX();
                    startY = cropRect.centerY();
                    startCropRect.set(cropRect);
                }
                fitRect.recycle();
            } else {
                // Fit rect rebuilt from the start transformation on every move, so the edit is
                // relative to the gesture start.
                final MultiRect fitRect = getFitRect(startTransformation);
                if (touchedEdge != null) {
                    TransformedMotionEvent.TransformDiff diff = screenEvt.getTransformDifference();
                    // New corner is the start corner plus the finger delta; start (100, 200) with
                    // diff (15, -5) gives (115, 195).
                    float[] newEdge = new float[]{startX + diff.xDiff, startY + diff.yDiff};
                    diff.recycle();


                    // Moves the touched corner of fitRect, clamped to the image; returns whether
                    // clamping produced a new position.
                    boolean trans = setRectEdgesWithLimitCheck(startTransformation, fitRect, newEdge, transformSettings.hasFixedAspect());

                    // With a free aspect the view transformation always follows the corner; with a
                    // fixed aspect it follows only when clamping occurred. The corner is first
                    // mapped back through the inverse start transformation.
                    if (!transformSettings.hasFixedAspect() || trans) {
                        final float[] edgePos = fitRect.getEdgePos(touchedEdge);
                        Transformation invertedLayer = startTransformation.obtainInverted();
                        invertedLayer.mapPoints(edgePos);
                        invertedLayer.recycle();

                        showState.setTransformation(startScale, edgePos, newEdge);
                    }

                    // Stores the dragged fit rect, whether or not the transformation changed.
                    setFitRect(startTransformation, fitRect);

                } else {
                    // The crop is restored from the start and scaled by 1/scale, so spreading
                    // fingers (scale 2) halves the crop, for example 400 to 200 wide. The center
                    // moves opposite to the finger delta.
                    TransformedMotionEvent.TransformDiff diff = event.getTransformDifference();
                    cropRect.set(startCropRect);
                    cropRect.scaleCentered(1f / diff.scale);
                    cropRect.setCenter(startX - diff.xDiff, startY - diff.yDiff);
                    diff.recycle();

                    setCropRect(cropRect);

                    MultiRect rect = getCropRect();
                    // Refits during the pan without setting the transformation; the release event
                    // sets it.
                    fitImageToStage(rect, true, false);
                    rect.recycle();
                }
                fitRect.recycle();
            }
            cropRect.recycle();
            // Redraws after every handled event while enabled.
            renderUi();
        }
    }

    /**
     * Returns the corner nearest to touchPosition within TOUCH_OFFSET dp, or null if none is in
     * range. The strict less-than keeps the earlier corner in EDGES order on a tie; at uiDensity 2
     * the radius is 80 px.
     */
    public RectEdge getTouchedEdge(MultiRect fitRect, float[] touchPosition) {
        RectEdge out = null;
        float mdist = TOUCH_OFFSET * uiDensity;
        for (RectEdge e : RectEdge.EDGES) {
            float dist = distance(touchPosition, fitRect.getEdgePos(e));
            if (dist < mdist) {
                out = e;
                mdist = dist;
            }
        }
        return out;
    }

    @MainThread
    private boolean setRectEdgesWithLimitCheck(Transformation transformation, MultiRect rect, @Size(2) float[] edge, boolean isFixedAspect) {
        limitRect.set(rect);
        boolean trans = false;
        // Fixed aspect: the raw finger position is tested against each image side. When it is
        // outside, the touched corner and its opposite corner are mapped to image space and
        // setLimit moves the first point onto that side. The result is written into limitRect, and
        // later sides then read the updated corner.
        if (isFixedAspect) {
            SIDE[] values = SIDE.values();
            Transformation invertLayer = transformation.obtainInverted();
            float[] rotPosition = new float[4];
            for (SIDE side : values) {
                rotPosition[0] = edge[0];
                rotPosition[1] = edge[1];
                invertLayer.mapPoints(rotPosition);
                final boolean b = side.isOverLimit(rotPosition, imageRect);
                if (b) {
                    float[] edgePos = limitRect.getEdgePos(touchedEdge);
                    float[] pair = limitRect.getEdgePos(touchedEdge.opposite());

                    rotPosition[0] = edgePos[0];
                    rotPosition[1] = edgePos[1];
                    rotPosition[2] = pair[0];
                    rotPosition[3] = pair[1];
                    invertLayer.mapPoints(rotPosition);

                    side.setLimit(rotPosition, imageRect);

                    // Non-finite results, such as NaN from a degenerate pair of points, are
                    // dropped and leave the corner unclamped for that side.
                    if (isFinite(rotPosition[0]) && isFinite(rotPosition[1])) {
                        trans = true;
                        transformation.mapPoints(rotPosition);
                        limitRect.setEdgePos(touchedEdge, rotPosition[0], rotPosition[1]);
                    }
                }
            }
            // No side clamped, so the raw finger position is used.
            if (!trans) {
                limitRect.setEdgePos(touchedEdge, edge);
            }

            invertLayer.recycle();
        } else {
            // Free aspect: the corner is placed first, then setEdgeLineLimit adjusts the
            // horizontal neighbour, then the vertical neighbour, and last the touched corner
            // against its opposite.
            limitRect.setEdgePos(touchedEdge, edge);

            trans |= setEdgeLineLimit(transformation, touchedEdge.horizontalNeighborEdge(), touchedEdge.horizontalNeighborEdge().verticalNeighborEdge(), limitRect);
            trans |= setEdgeLineLimit(transformation, touchedEdge.verticalNeighborEdge(), touchedEdge.verticalNeighborEdge().horizontalNeighborEdge(), limitRect);
            trans |= setEdgeLineLimit(transformation, touchedEdge, touchedEdge.opposite(), limitRect);
        }

        float[] edgePos = limitRect.getEdgePos(touchedEdge);
        // The result is committed to rect only when finite; otherwise rect keeps its old corner
        // and false is returned.
        if (isFinite(edgePos[0]) && isFinite(edgePos[1])) {
            rect.setEdgePos(touchedEdge, edgePos);
        } else {
            trans = false;
        }
        return trans;
    }

    @AnyThread
    protected void setFitRect(Transformation transformation, MultiRect fitRect) {
        transformSettings.setFitRect(transformation, fitRect);
    }

    private float distance(@Size(2) float[] position1, @Size(2) float[] position2) {
        return (float) Math.sqrt(
                (position1[0] - position2[0]) * (position1[0] - position2[0])
                        + (position1[1] - position2[1]) * (position1[1] - position2[1])
        );
    }


    /**
     * Each constant tests one coordinate of the first point in values ([x0, y0, x1, y1]) against
     * one side of an integer rect. setLimit overwrites the first point: one coordinate is pinned
     * to the side, the other is computed by RectMatrixUtilities from both points.
     */
    private enum SIDE {
        TOP {
            @Override
            boolean isOverLimit(float[] values, Rect rect) {
                // Screen y grows downward, so a y above rect.top is outside.
                return values[1] < rect.top;
            }

            @Override
            void setLimit(float[] values, Rect rect) {
                values[0] = RectMatrixUtilities.calculateLineIntersectionX(values, rect.top);
                values[1] = rect.top;
            }
        },
        BOTTOM {
            @Override
            boolean isOverLimit(float[] values, Rect rect) {
                return values[1] > rect.bottom;
            }

            @Override
            void setLimit(float[] values, Rect rect) {
                values[0] = RectMatrixUtilities.calculateLineIntersectionX(values, rect.bottom);
                values[1] = rect.bottom;
            }
        },
        LEFT {
            @Override
            boolean isOverLimit(float[] values, Rect rect) {
                return values[0] < rect.left;
            }

            @Override
            void setLimit(float[] values, Rect rect) {
                values[1] = RectMatrixUtilities.calculateLineIntersectionY(values, rect.left);
                values[0] = rect.left;
            }
        },
        RIGHT {
            @Override
            boolean isOverLimit(float[] values, Rect rect) {
                return values[0] > rect.right;
            }

            @Override
            void setLimit(float[] values, Rect rect) {
                values[1] = RectMatrixUtilities.calculateLineIntersectionY(values, rect.right);
                values[0] = rect.right;
            }
        };

        abstract boolean isOverLimit(float[] values, Rect rect);

        abstract void setLimit(float[] values, Rect rect);
    }

    /**
     * Maps start and stop corners into image space. For each side that start lies beyond, start is
     * replaced by the clamped point, mapped back, and stored in rect. Positions are re-read each
     * iteration, so clamps on several sides compound. Returns true if any clamp was applied.
     */
    public boolean setEdgeLineLimit(Transformation transformation, RectEdge start, RectEdge stop, MultiRect rect) {
        Transformation invertLayer = transformation.obtainInverted();
        float[] rotPosition = new float[4];
        boolean trans = false;
        final SIDE[] values = SIDE.values();
        for (SIDE side : values) {
            float[] startPos = rect.getEdgePos(start);
            float[] stopPos = rect.getEdgePos(stop);

            rotPosition[0] = startPos[0];
            rotPosition[1] = startPos[1];

            rotPosition[2] = stopPos[0];
            rotPosition[3] = stopPos[1];

            invertLayer.mapPoints(rotPosition);

            if (side.isOverLimit(rotPosition, imageRect)) {
                side.setLimit(rotPosition, imageRect);

                if (isFinite(rotPosition[0]) && isFinite(rotPosition[1])) {
                    trans = true;
                    transformation.mapPoints(rotPosition);
                    rect.setEdgePos(start, rotPosition[0], rotPosition[1]);
                }
            }
        }
        invertLayer.recycle();

        return trans;
    }

    public static boolean isFinite(float v) {
        // v == v is false only for NaN; the abs check rejects both infinities.
        return v == v && Math.abs(v) <= Float.MAX_VALUE;
    }

    @Override
    public void setImageRect(@NonNull Rect imageRect) {
        // Stores the caller's Rect itself, so later changes the caller makes to it affect clamping
        // and the outline.
        this.imageRect = imageRect;
    }

    @Override
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent event) {
        // Never consumes clicks.
        return false;
    }

    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances of exactly this class compare equal; nulls, subclasses and other
        // classes do not.
        if (obj == null || getClass() != obj.getClass()) return false;

        return true;
    }
}
