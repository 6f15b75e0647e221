/*
 * Draws the focus gizmo over the image in the linear, mirrored and radial modes, and turns touch
 * gestures into changes of the focus center, angle and inner and outer radius. Values are read and
 * written through a FocusSettings.ScaleContext built in setImageRect, so that call must come
 * before onDrawUI or onMotionEvent in a touchable mode. Each gesture works from a checkpoint:
 * onMotionEvent stores the current focus values and the thumb under the finger, and every later
 * event applies its transform difference to those stored values. The gizmo's alpha comes from
 * showIndicator and a delayed fade animation, and nothing is drawn while that alpha is zero.
 */
package ly.img.android.pesdk.backend.layer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.view.MotionEvent;

import java.util.ArrayList;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.focus.R;
import ly.img.android.pesdk.backend.layer.base.UILayer;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public class FocusUILayer extends UILayer {
    /**
     * Reused as the bounds of the radial circle on every draw, so no rectangle is allocated per
     * frame.
     */
    private final RectF focusInnerRect = new RectF();
    /**
     * Chosen at each checkpoint and kept for the moves that follow; it decides whether a move
     * changes the outer radius, the inner radius, or the position.
     */
    private FOCUS_THUMB_TYPE startThumbMode = FOCUS_THUMB_TYPE.NONE;
    /**
     * The start fields hold the focus values from the last checkpoint. Moves add their differences
     * to these, not to the current values, so errors do not pile up over a drag.
     */
    private float startFocusInnerRadius = 0f;
    private float startFocusOuterRadius = 0f;
    private float startFocusAngle = 0f;
    private float startFocusCenterX = 0f;
    private float startFocusCenterY = 0f;
    /**
     * Ranges from 0 to 1 and scales the paint alpha. It starts at 0, so the gizmo stays hidden
     * until showIndicator is first called.
     */
    private float indicatorAlpha = 0f;
    private Bitmap centerThumbBitmap = BitmapFactoryUtils.decodeResource(PESDK.getAppResource(), R.drawable.imgly_icon_focus_center_thumb);
    private Bitmap gradientThumbBitmap = BitmapFactoryUtils.decodeResource(PESDK.getAppResource(), R.drawable.imgly_icon_focus_gradient_thumb);
    /**
     * Scratch objects shared by the draw helpers and rotatePointsAroundCenter; each user resets or
     * overwrites them before use.
     */
    private Matrix uiMatrixDummy = new Matrix();
    private RectF uiDummyRect = new RectF();
    private MultiRect cropRegionDummy = MultiRect.permanent();

    /**
     * Used only for the stroke width, which is 2 dp.
     */
    private final float density = getResources().getDisplayMetrics().density;
    @NonNull
    private final Paint uiPaint = new Paint();
    private final ValueAnimator indicatorAnimation;

    private FocusSettings.ScaleContext imageContext;
    private FocusSettings focusSettings;

    /**
     * Only these modes are drawn or handle touches; onDrawUI and onMotionEvent do nothing in any
     * other mode, NO_FOCUS included.
     */
    private static final ArrayList<FocusSettings.MODE> TOUCHABLE_FOCUS_MODES = new ArrayList<>();

    static {
        TOUCHABLE_FOCUS_MODES.add(FocusSettings.MODE.LINEAR);
        TOUCHABLE_FOCUS_MODES.add(FocusSettings.MODE.MIRRORED);
        TOUCHABLE_FOCUS_MODES.add(FocusSettings.MODE.RADIAL);
    }

    public FocusUILayer(StateHandler stateHandler) {
        super(stateHandler);
        uiPaint.setStyle(Paint.Style.STROKE);
        // The alpha byte of this color is replaced by setAlpha in onDrawUI, so only the white RGB
        // part lasts.
        uiPaint.setColor(0x60FFFFFF);
        uiPaint.setAntiAlias(true);
        uiPaint.setFilterBitmap(true);

        // After a 2000 ms delay, fades from 1 to 0 over 500 ms. Each frame writes indicatorAlpha
        // and requests a redraw.
        indicatorAnimation = ValueAnimator.ofFloat(1f, 0f);
        indicatorAnimation.setDuration(500);
        indicatorAnimation.setStartDelay(2000);

        focusSettings = getStateHandler().getStateModel(FocusSettings.class);


        indicatorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                indicatorAlpha = (float) animator.getAnimatedValue();
                postInvalidateUi();
            }
        });

    }

    @Override
    public void setImageRect(@NonNull Rect renderSize) {
        // Rebuilds the scaled context for the new render size, then redraws the UI.
        imageContext = focusSettings.generateScaledContext(renderSize);

        renderUi();
    }

    @MainThread
    protected void onFocusModeChanged() {
        // Every mode except NO_FOCUS briefly shows the gizmo and then lets it fade.
        if (focusSettings.getFocusMode() != FocusSettings.MODE.NO_FOCUS) {
            showIndicator(false);
        }
        renderUi();
    }

    /**
     * Keeps the gizmo fully visible with no fade while the focus is being adjusted.
     */
    protected void onFocusAdjust() {
        showIndicator(true);
    }

    /**
     * With constant true, the fade is cancelled and alpha stays at 1 until a later call with
     * false. With false, alpha returns to 1 and the animation restarts, delay included. The cancel
     * before start makes a fade already running begin again from the start.
     */
    public void showIndicator(boolean constant) {
        if (constant) {
            indicatorAnimation.cancel();
            indicatorAlpha = 1f;
        } else {
            indicatorAlpha = 1f;
            indicatorAnimation.cancel();
            indicatorAnimation.start();
        }
        postInvalidateUi();
    }

    @MainThread
    protected void onFocusIntensityChanged() {
        renderUi();
    }

    @Override
    public void onActivated() {
        // Requests a redraw after the base class handles the activation change.
        super.onActivated();
        postInvalidateUi();
    }

    @Override
    public void onDeactivated() {
        super.onDeactivated();
        postInvalidateUi();
    }

    /**
     * Rotates the canvas by the angle around the center and draws the center thumb there. Each
     * half-size of the thumb is capped at innerRadius: a 40×40 bitmap with innerRadius 12 is drawn
     * as 24×24. The save/restore pair keeps the rotation from reaching later drawing.
     */
    public void drawFocusCenter(Canvas canvas, float centerX, float centerY, float angle, float innerRadius) {

        uiMatrixDummy.reset();
        canvas.save();

        uiMatrixDummy.setRotate(angle, centerX, centerY);
        canvas.concat(uiMatrixDummy);
        final float halfWidth = Math.min(centerThumbBitmap.getWidth() / 2f, innerRadius);
        final float halfHeight = Math.min(centerThumbBitmap.getHeight() / 2f, innerRadius);
        uiDummyRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        canvas.drawBitmap(centerThumbBitmap, null, uiDummyRect, uiPaint);
        canvas.restore();
    }

    /**
     * In the rotated frame, places the gradient thumb at outerRadius above the center. CENTER
     * centers the thumb on that point, and BOTTOM puts its bottom edge there. With a thumb 30
     * high, outerRadius 100 and centerY 500, CENTER spans y 385 to 415 and BOTTOM spans 370 to
     * 400.
     */
    public void drawFocusOuterRadiusThumb(Canvas canvas, float centerX, float centerY, float angle, float outerRadius, THUMB_ALIGNMENT alignment) {

        uiMatrixDummy.reset();
        canvas.save();

        uiMatrixDummy.setRotate(angle, centerX, centerY);
        canvas.concat(uiMatrixDummy);

        float verticalOffset;
        switch (alignment) {
            case CENTER:
                verticalOffset = -gradientThumbBitmap.getHeight() / 2f;
                uiDummyRect.set(
                        centerX - gradientThumbBitmap.getWidth() / 2f,
                        centerY + verticalOffset - outerRadius,
                        centerX + gradientThumbBitmap.getWidth() / 2f,
                        centerY - verticalOffset - outerRadius
                );
                break;
            case BOTTOM:
                uiDummyRect.set(
                        centerX - gradientThumbBitmap.getWidth() / 2f,
                        centerY - gradientThumbBitmap.getHeight() - outerRadius,
                        centerX + gradientThumbBitmap.getWidth() / 2f,
                        centerY - outerRadius
                );
                break;
            default:
                throw new RuntimeException("Unsupported Alignment");
        }
        canvas.drawBitmap(gradientThumbBitmap, null, uiDummyRect, uiPaint);
        canvas.restore();
    }

    @Override
    public void onDrawUI(@NonNull Canvas canvas) {
        if (isEnabled() && TOUCHABLE_FOCUS_MODES.contains(focusSettings.getFocusMode())) {

            // Local copy of the context for the rest of this draw.
            FocusSettings.ScaleContext imageContext = this.imageContext;

            // Drawing the Focus line and Ellipse
            final float focusX = imageContext.getFocusX();
            final float focusY = imageContext.getFocusY();
            final float focusAngle = imageContext.getFocusAngle();
            final float focusInnerRadius = imageContext.getFocusInnerRadius();
            final float focusOuterRadius = imageContext.getFocusOuterRadius();

            // The focus values are in image coordinates. The center, the radii and the angle are
            // mapped into UI coordinates before drawing.
            float[] uiCenterPoint = new float[]{focusX, focusY};
            transformation.mapPoints(uiCenterPoint);

            float uiInnerRadius = transformation.mapRadius(focusInnerRadius);
            float uiOuterRadius = transformation.mapRadius(focusOuterRadius);
            float uiAngle = transformation.mapRotation(focusAngle);

            if (indicatorAlpha > 0) {
                // The paint also draws the thumb bitmaps, so the fade alpha dims them along with
                // the lines.
                uiPaint.setStrokeWidth(density * 2);
                // Peak alpha is 128; at indicatorAlpha 0.5 the paint alpha is 64.
                uiPaint.setAlpha(Math.round(128 * indicatorAlpha));
                // Radial mode draws the inner circle, the center thumb and two outer thumbs on
                // opposite sides, at angle and angle + 180.
                if (focusSettings.getFocusMode().equals(FocusSettings.MODE.RADIAL)) {

                    focusInnerRect.set(uiCenterPoint[0] - uiInnerRadius, uiCenterPoint[1] - uiInnerRadius, uiCenterPoint[0] + uiInnerRadius, uiCenterPoint[1] + uiInnerRadius);
                    canvas.drawOval(focusInnerRect, uiPaint);

                    drawFocusCenter(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiInnerRadius);
                    drawFocusOuterRadiusThumb(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiOuterRadius, THUMB_ALIGNMENT.BOTTOM);
                    drawFocusOuterRadiusThumb(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle + 180, uiOuterRadius, THUMB_ALIGNMENT.BOTTOM);
                } else if (focusSettings.getFocusMode().equals(FocusSettings.MODE.MIRRORED)) {
                    // The lines reach five times the larger stage side on each side of the center,
                    // e.g. 9600 px for a 1080×1920 stage, so their ends stay off screen at any
                    // rotation.
                    float lineDist = Math.max(stage.width(), stage.height()) * 5;
                    // The two parallel lines at plus and minus the inner radius are built and
                    // rotated in image coordinates, then mapped to the UI all at once.
                    float[] linePoints = new float[]{
                            focusX - lineDist, focusY - focusInnerRadius,
                            focusX + lineDist, focusY - focusInnerRadius,
                            focusX - lineDist, focusY + focusInnerRadius,
                            focusX + lineDist, focusY + focusInnerRadius
                    };
                    float[] rotatedLines = rotatePointsAroundCenter(
                            focusX, focusY,
                            focusAngle, linePoints);
                    transformation.mapPoints(rotatedLines);
                    canvas.drawLine(rotatedLines[0], rotatedLines[1], rotatedLines[2], rotatedLines[3], uiPaint);
                    canvas.drawLine(rotatedLines[4], rotatedLines[5], rotatedLines[6], rotatedLines[7], uiPaint);

                    drawFocusCenter(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiInnerRadius);
                    drawFocusOuterRadiusThumb(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiOuterRadius, THUMB_ALIGNMENT.BOTTOM);
                    drawFocusOuterRadiusThumb(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle + 180, uiOuterRadius, THUMB_ALIGNMENT.BOTTOM);
                } else if (focusSettings.getFocusMode().equals(FocusSettings.MODE.LINEAR)) {

                    // Linear mode has a single line through the center, built and rotated directly
                    // in UI coordinates, and one outer thumb centered on its point.
                    float lineDist = Math.max(stage.width(), stage.height()) * 5;
                    float[] linePoints = new float[]{
                            uiCenterPoint[0] - lineDist, uiCenterPoint[1],
                            uiCenterPoint[0] + lineDist, uiCenterPoint[1]
                    };
                    float[] rotatedLines = rotatePointsAroundCenter(
                            uiCenterPoint[0], uiCenterPoint[1],
                            uiAngle, linePoints);

                    drawFocusCenter(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiInnerRadius);
                    canvas.drawLine(rotatedLines[0], rotatedLines[1], rotatedLines[2], rotatedLines[3], uiPaint);
                    drawFocusOuterRadiusThumb(canvas, uiCenterPoint[0], uiCenterPoint[1], uiAngle, uiOuterRadius, THUMB_ALIGNMENT.CENTER);
                }
            }
        }
    }

    @MainThread
    @Override
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
        if (isEnabled() && TOUCHABLE_FOCUS_MODES.contains(focusSettings.getFocusMode())) {
            FocusSettings.ScaleContext imageContext = this.imageContext;
            switch (event.getActionMasked()) {
                // While a finger is down the gizmo stays fully visible; lifting it starts the
                // delayed fade.
                case MotionEvent.ACTION_DOWN:
                    showIndicator(true);
                    break;
                case MotionEvent.ACTION_UP:
                    showIndicator(false);
                    break;
                default:
                    break;
            }
            if (event.isCheckpoint()) {

                // These values must be stored before the hit test below, because the isOn… tests
                // read the start fields.
                startFocusAngle = imageContext.getFocusAngle();
                startFocusCenterX = imageContext.getFocusX();
                startFocusCenterY = imageContext.getFocusY();
                startFocusInnerRadius = imageContext.getFocusInnerRadius();
                startFocusOuterRadius = imageContext.getRealFocusOuterRadius();

                if (event.getPointerCount() == 1) {
                    // The hit tests compare against UI positions mapped through the
                    // transformation, so the screen position of the touch is used; the screen
                    // event is recycled once read.
                    TransformedMotionEvent screenEvent = event.getScreenEvent();
                    startThumbMode = getTouchedThumbType(screenEvent.getPosition(0));
                    screenEvent.recycle();

                    // The condition groups as (inner thumb and radial) or outer thumb. In those
                    // cases the focus center is given to the event as its fixed center point, so
                    // distance and angle differences are taken about that center.
                    if (startThumbMode == FOCUS_THUMB_TYPE.INNER_RADIUS && focusSettings.getFocusMode() ==
                            FocusSettings.MODE.RADIAL || startThumbMode == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                        event.setFixedCenterPoint(startFocusCenterX, startFocusCenterY);
                    }
                }
            } else {
                // The fixed center is set again on every following event, not only at the
                // checkpoint.
                if (startThumbMode == FOCUS_THUMB_TYPE.INNER_RADIUS && focusSettings.getFocusMode() ==
                        FocusSettings.MODE.RADIAL || startThumbMode == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                    event.setFixedCenterPoint(startFocusCenterX, startFocusCenterY);
                }

                TransformedMotionEvent.TransformDiff transformDiff = event.getTransformDifference();
                if (startThumbMode == FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                    // Example: start outer radius 200 and distanceDiff 40 give 240. Linear mode
                    // sets the inner radius to half of that, 120.
                    final float angle = startFocusAngle + transformDiff.angleDiff;
                    final float radius = startFocusOuterRadius + transformDiff.distanceDiff;
                    if (focusSettings.getFocusMode() == FocusSettings.MODE.LINEAR) {
                        imageContext.setAngleAndRadius(angle, radius / 2f, radius);
                    } else {
                        imageContext.setAngleAndRadius(angle, radius);
                    }
                } else if (startThumbMode == FOCUS_THUMB_TYPE.INNER_RADIUS) {
                    if (focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) {
                        // The radial inner radius follows the change in distance from the fixed
                        // center.
                        imageContext.setFocusInnerRadius(startFocusInnerRadius + transformDiff.distanceDiff);
                    } else if (focusSettings.getFocusMode() == FocusSettings.MODE.MIRRORED) {

                        // Rotates the current and start touch points by the mapped inverse of the
                        // start angle around the start center, so the mirrored lines run
                        // horizontal and only the vertical movement counts.
                        float angleOfRotation = transformation.mapRotation(-startFocusAngle);
                        float[] rotate = rotatePointsAroundCenter(
                                startFocusCenterX, startFocusCenterY,
                                angleOfRotation,
                                new float[]{
                                        transformDiff.currentX, transformDiff.currentY,
                                        transformDiff.startX, transformDiff.startY
                                });

                        final float realDiff;
                        // Compares the start touch's y with the center. Above the center, moving
                        // up widens the band; below it, moving down does. A flipped transformation
                        // reverses this. Example: center y 400, start y 300, current y 280, not
                        // flipped gives realDiff 20.
                        final boolean upperSide = rotate[3] < startFocusCenterY;

                        if (upperSide != transformation.isFlipped()) {
                            realDiff = rotate[3] - rotate[1];
                        } else {
                            realDiff = rotate[1] - rotate[3];
                        }
                        imageContext.setFocusInnerRadius(startFocusInnerRadius + realDiff);
                    }
                } else {
                    // With no thumb hit, the gesture moves, rotates and pinch-scales the whole
                    // gizmo. For example, an inner radius of 100 with scale 1.5 becomes 150. The
                    // position is clamped to the crop region first.
                    float[] newPosition = {
                            startFocusCenterX + transformDiff.xDiff,
                            startFocusCenterY + transformDiff.yDiff,
                    };
                    final float angle = startFocusAngle + transformDiff.angleDiff;
                    keepPositionsInCropRange(newPosition);
                    imageContext.setFocusPosition(newPosition[0], newPosition[1],
                            angle,
                            startFocusInnerRadius * transformDiff.scale
                    );
                }
                // The difference object is recycled once its values are used.
                transformDiff.recycle();
            }
            renderUi();
        }
    }

    // Clamps the position into the (rotated) crop region and shifts the start center by the same correction.
    protected void keepPositionsInCropRange(@Size(2) float[] uiNewPosition) {
        // The point is rotated by the current rotation around the crop center into the crop's
        // frame, clamped to the crop rectangle, and rotated back. The second rotation works on the
        // array in place.
        RectF cropRect = showState.getCropRegion(cropRegionDummy);
        float touchAngle = transformation.getRotation();
        float[] transformedPointsToCrop = {
                uiNewPosition[0], uiNewPosition[1],
        };
        transformedPointsToCrop = rotatePointsAroundCenter(
                cropRect.centerX(), cropRect.centerY(), touchAngle, transformedPointsToCrop
        );
        transformedPointsToCrop[0] = MathUtils.clamp(transformedPointsToCrop[0], cropRect.left, cropRect.right);
        transformedPointsToCrop[1] = MathUtils.clamp(transformedPointsToCrop[1], cropRect.top, cropRect.bottom);
        rotatePointsAroundCenter(
                cropRect.centerX(), cropRect.centerY(), -touchAngle, transformedPointsToCrop
        );

        // The same correction is added to the start center, so the next move, which adds its delta
        // to the start, begins from the clamped spot. Example: x 1100 clamped to a right edge of
        // 1000 lowers startFocusCenterX by 100.
        startFocusCenterX += (transformedPointsToCrop[0] - uiNewPosition[0]);
        startFocusCenterY += (transformedPointsToCrop[1] - uiNewPosition[1]);
        uiNewPosition[0] = transformedPointsToCrop[0];
        uiNewPosition[1] = transformedPointsToCrop[1];
    }


    @Override
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent motionEvent) {
        // Never claims a click.
        return false;
    }

    protected FOCUS_THUMB_TYPE getTouchedThumbType(float event[]) {
        // The outer thumb is tested first, so where both hit zones overlap the outer thumb wins.
        if (isOnOuterRadiusThumb(event)) {
            return FOCUS_THUMB_TYPE.OUTER_RADIUS;
        } else if (isOnInnerRadiusThumb(event)) {
            return FOCUS_THUMB_TYPE.INNER_RADIUS;
        } else {
            return FOCUS_THUMB_TYPE.NONE;
        }
    }

    /**
     * Radial mode measures how far the touch is from the circle's edge. Mirrored mode turns the
     * touch back by the rotation and takes the distance to the nearer of the two lines. Example:
     * radius 100 and a touch 110 px from the center give a distance of 10. Linear mode never hits
     * an inner thumb.
     */
    protected boolean isOnInnerRadiusThumb(float[] event) {
        float[] fixPoint = new float[]{startFocusCenterX, startFocusCenterY};
        transformation.mapPoints(fixPoint);
        float transformedInnerRadius = transformation.mapRadius(startFocusInnerRadius);
        float rotation = transformation.mapRotation(startFocusAngle);

        final float distance;

        if (focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) {
            distance = Math.abs(TransformedMotionEvent.distance(event, fixPoint) - transformedInnerRadius);

        } else if (focusSettings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
            float[] rotatedEvent = rotatePointsAroundCenter(
                    fixPoint[0], fixPoint[1],
                    -rotation,
                    new float[]{event[0], event[1]}
            );
            distance = Math.min(
                    Math.abs(rotatedEvent[1] - fixPoint[1] + transformedInnerRadius),
                    Math.abs(rotatedEvent[1] - fixPoint[1] - transformedInnerRadius)
            );
        } else {
            return false;
        }

        // The hit zone is 24 units scaled by uiDensity.
        return ((distance <= 24 * uiDensity));
    }

    protected boolean isOnOuterRadiusThumb(float[] event) {

        // Builds the outer thumb points at plus and minus the outer radius along the rotated
        // vertical axis in image coordinates, then maps them to the UI. This matches where
        // onDrawUI places the thumbs.
        float[] checkPoints = rotatePointsAroundCenter(
                startFocusCenterX, startFocusCenterY,
                startFocusAngle,
                new float[]{
                        startFocusCenterX, startFocusCenterY - startFocusOuterRadius,
                        startFocusCenterX, startFocusCenterY + startFocusOuterRadius
                });

        transformation.mapPoints(checkPoints);
        float distance = TransformedMotionEvent.distance(checkPoints[0], checkPoints[1], event[0], event[1]);

        // Only linear mode has a single outer thumb. Radial and mirrored also test the opposite
        // point.
        boolean isMirrored = (focusSettings.getFocusMode() != FocusSettings.MODE.LINEAR);
        if (isMirrored) {
            distance = Math.min(distance,
                    TransformedMotionEvent.distance(checkPoints[2], checkPoints[3], event[0], event[1])
            );
        }

        return ((distance <= 24 * uiDensity));
    }

    /**
     * Angles are in degrees. The points are rotated in place and the same array is returned, so
     * callers may ignore the return value. It shares uiMatrixDummy with the draw helpers.
     */
    protected synchronized float[] rotatePointsAroundCenter(float centerX, float centerY, float angle, float points[]) {
        uiMatrixDummy.reset();
        uiMatrixDummy.preRotate(angle, centerX, centerY);
        uiMatrixDummy.mapPoints(points);
        return points;
    }

    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance of exactly this class is equal to every other, whatever its state;
        // subclass instances are not equal to it.
        return obj != null && getClass() == obj.getClass();
    }

    /**
     * Chooses how drawFocusOuterRadiusThumb lines the thumb up with the outer-radius point.
     */
    private enum THUMB_ALIGNMENT {
        CENTER,
        BOTTOM,
    }

    /**
     * The thumb found under the finger at a checkpoint.
     */
    private enum FOCUS_THUMB_TYPE {
        NONE,
        INNER_RADIUS,
        OUTER_RADIUS
    }

}
