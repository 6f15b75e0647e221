/*
 * Extends Android's Matrix into a pooled transformation that can report rotation, scale,
 * translation and mirroring, map rectangles so they fit into or cover a target, and interpolate
 * between two matrices for animations. Instances come from obtain() or permanent() and go back
 * through recycle() or forcedRecycle(); a released instance can be handed out again by a later
 * obtain(). Several methods share per-instance scratch arrays and one scratch Matrix, and some of
 * them are synchronized on the instance.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.math.BigDecimal;

import ly.img.android.pesdk.utils.Trace;

public class Transformation extends Matrix {
    /**
     * Up to 40 released instances wait here for reuse; every access happens inside synchronized
     * (reusePool). When all slots are taken, a released instance is simply not kept.
     */
    private static final Transformation[] reusePool = new Transformation[40];
    /**
     * Two reference vectors of length 1000 from the origin, one along x to (1000, 0) and one along
     * y to (0, 1000); mapping them reveals rotation and mirroring.
     */
    private static final float[] REF_POS = {0, 0, 1000, 0, 0, 0, 0, 1000};
    /**
     * A single shared evaluator, so every animation using it receives the same result instance.
     */
    public static final Evaluator EVALUATOR = new Evaluator();
    /**
     * Set on release and cleared when obtain() hands the instance out; obtain() skips pooled
     * entries whose flag is not set, and recycle() ignores repeat calls while it is set.
     */
    private volatile boolean isRecycled = false;
    /**
     * For long-lived instances: recycle() logs an error for them but still releases them, while
     * forcedRecycle() clears the flag first.
     */
    public boolean permanent = false;
    private Matrix transformAllocation = null;
    /**
     * Scratch buffer for getValues() and the flip checks; the array getValues() returns is this
     * buffer and changes on the next such call.
     */
    private float[] values = new float[9];
    private final float[] rotationRef = new float[8];
    private float[] centerPointAllocation = new float[2];

    /**
     * Private, so new instances only come from obtain().
     */
    private Transformation() {
    }

    public void forcedRecycle() {
        this.permanent = false;
        recycle();
    }

    public void recycle() {
        if (permanent) {
            Log.e("IllegalState", "recycle of a permanent Transformation is not allowed with recycle() use forcedRecycle() instead, " + Trace.calle());
        }

        if (!isRecycled) {
            isRecycled = true;
            // If no slot is free the loop ends without storing this, yet isRecycled stays true.
            synchronized (reusePool) {
                for (int i = 0; i < reusePool.length; i++) {
                    if (reusePool[i] == null) {
                        reusePool[i] = this;
                        return;
                    }
                }
            }
        }
    }

    public static Transformation permanent() {
        Transformation transformation = Transformation.obtain();
        transformation.permanent = true;
        return transformation;
    }

    public static Transformation obtain() {
        synchronized (reusePool) {
            for (int i = 0; i < reusePool.length; i++) {
                if (reusePool[i] != null) {
                    Transformation transformation = reusePool[i];
                    reusePool[i] = null;
                    // The slot is emptied either way; only entries still flagged as recycled are
                    // handed out, reset to identity so no earlier mapping carries over.
                    if (transformation.isRecycled) {
                        transformation.isRecycled = false;
                        transformation.reset();
                        return transformation;
                    }
                }
            }
        }
        return new Transformation();
    }

    public static Transformation obtain(Matrix matrix) {
        Transformation transformation = Transformation.obtain();
        transformation.set(matrix);
        return transformation;
    }

    /**
     * Maps the reference vectors and takes each one's angle in degrees, normalized to [0, 360);
     * the y angle is lowered by 90 so both agree for a pure rotation, and a gap over 45 means an
     * axis is mirrored. Example: identity gives 0 and 0, so 0. A horizontal flip maps the x vector
     * to (-1000, 0), giving 180 against 0, a mirror; the result is (360 - 180) % 360 = 180 without
     * scale flipping and (540 - 180) % 360 = 0 with it.
     */
    private synchronized float getRotation(boolean withScaleFlipping) {
        System.arraycopy(REF_POS, 0, rotationRef, 0, 8);

        this.mapPoints(rotationRef);

        // Two reference vectors: x-axis ([0] -> [2]) and y-axis ([4] -> [6])
        float diffX1 = rotationRef[2] - rotationRef[0];
        float diffY1 = rotationRef[3] - rotationRef[1];
        float diffX2 = rotationRef[6] - rotationRef[4];
        float diffY2 = rotationRef[7] - rotationRef[5];

        float rotation1 = (float) Math.toDegrees(Math.atan2(diffY1, diffX1));
        float rotation2 = (float) Math.toDegrees(Math.atan2(diffY2, diffX2)) - 90;

        rotation1 = rotation1 < 0 ? 360 + rotation1 : rotation1;
        rotation2 = rotation2 < 0 ? 360 + rotation2 : rotation2;

        boolean isMirror = Math.abs(rotation2 - rotation1) > 45;

        if (withScaleFlipping) {
            return isMirror ? (540 - rotation1) % 360 : rotation1;
        } else {
            return isMirror ? (360 - rotation1) % 360 : rotation1;
        }
    }

    public synchronized float getRotation() {
        return getRotation(false);
    }

    public synchronized float mapRotation(float rotation) {
        // Mirrored matrices subtract the angle instead of adding it, e.g. 30 under a horizontal
        // flip (rotation 180) gives 360 - 30 - 180 = 150; the result is not wrapped into [0, 360).
        return isFlipped() ? (360 - rotation - getRotation()) : rotation + getRotation();
    }

    public synchronized float getRotationPostFlip() {
        return getRotation(true);
    }

    public boolean isHorizontalFlipped() {
        getValues(values);
        return values[Matrix.MSCALE_X] < 0;
    }

    public boolean isVerticalFlipped() {
        getValues(values);
        return values[Matrix.MSCALE_Y] < 0;
    }

    /**
     * Same reference-vector test as getRotation(boolean), returning only the mirror decision.
     */
    public boolean isFlipped() {
        System.arraycopy(REF_POS, 0, rotationRef, 0, 8);

        this.mapPoints(rotationRef);

        float r1 = rotationRef[2] - rotationRef[0];
        float r2 = rotationRef[3] - rotationRef[1];
        float r3 = rotationRef[6] - rotationRef[4];
        float r4 = rotationRef[7] - rotationRef[5];

        float rot1 = (float) Math.toDegrees(Math.atan2(r2, r1));
        float rot2 = (float) Math.toDegrees(Math.atan2(r4, r3)) - 90;

        rot2 = rot2 < 0 ? 360 + rot2 : rot2;
        rot1 = rot1 < 0 ? 360 + rot1 : rot1;

        return Math.abs(rot2 - rot1) > 45;
    }

    public float[] getTranslation() {
        // Mapping the origin yields the translation of an affine matrix; a new array is made on
        // each call.
        float[] point = {0, 0};
        this.mapPoints(point);
        return point;
    }

    public float getScale() {
        // mapRadius(1) is the mean radius of a mapped unit circle, e.g. 2 for a uniform scale by 2
        // at any rotation.
        return this.mapRadius(1);
    }

    public Transformation obtainInverted() {
        Transformation inverted = obtain();
        // obtain() returning this means this instance was already back in the pool while still in
        // use.
        if (inverted == this) {
            throw new RuntimeException("Transformation recycle error here: " + Trace.calle() + "\n" + Trace.calle(1));
        }
        // The caller owns the returned inverse and has to recycle it.
        this.invert(inverted);
        return inverted;
    }

    public float[] getValues() {
        super.getValues(values);
        return values;
    }

    /**
     * Blends all nine entries linearly: f = 0 gives transformation1, f = 1 gives transformation2,
     * and f = 0.5 turns x translations 0 and 100 into 50. The blend is written into
     * transformation2's scratch array, leaving its matrix unchanged, then loaded into this.
     */
    public void set(Transformation transformation1, Transformation transformation2, float f) {
        float[] values1 = transformation1.getValues();
        float[] values2 = transformation2.getValues();

        for (int i = 0, valuesLength = values2.length; i < valuesLength; i++) {
            float newValue = values1[i] * (1 - f);
            newValue = newValue + values2[i] * f;
            values2[i] = newValue;
        }

        setValues(values2);
    }

    public void setTo(float scale, float rotation, boolean isFlipped, float[] oldPoints, float[] newPoints) {
        if (transformAllocation == null) {
            transformAllocation = new Matrix();
        }

        transformAllocation.reset();
        // A count of one point makes this a pure translation moving oldPoints[0..1] onto
        // newPoints[0..1]; scale and rotation then pivot on that target point.
        transformAllocation.setPolyToPoly(oldPoints, 0, newPoints, 0, 1);
        // When flipped, x is scaled by -scale and the angle becomes 360 - rotation.
        rotation = isFlipped ? 360 - rotation : rotation;
        transformAllocation.postScale(isFlipped ? -scale : scale, scale, newPoints[0], newPoints[1]);
        transformAllocation.postRotate(rotation, newPoints[0], newPoints[1]);
        this.set(transformAllocation);
    }

    /**
     * Maps the center and scales the sides by mapRadius, so the result stays axis-aligned whatever
     * the rotation. With the swap, a 200x100 rect under scale 2 becomes 200 wide and 400 tall.
     */
    public void mapRectWithoutRotation(RectF rect, boolean flipWidthAndHeight) {
        float left = rect.centerX();
        float top = rect.centerY();
        float w = mapRadius(flipWidthAndHeight ? rect.height() : rect.width()) / 2;
        float h = mapRadius(flipWidthAndHeight ? rect.width() : rect.height()) / 2;

        float[] pos = new float[]{left, top};
        mapPoints(pos);

        rect.set(
                pos[0] - w,
                pos[1] - h,
                pos[0] + w,
                pos[1] + h);
    }

    /**
     * Rotates a copy of rect to get its bounding box, then multiplies the matrix scale by the
     * smaller (inside) or larger ratio of rect to that box and centers the result on the mapped
     * rect. Example: a 100x100 rect rotated 45 degrees has a box about 141.4 wide, so at scale 1
     * the inside result is about 70.7 square.
     */
    public void mapRectInside(RectF rect, boolean inside) {
        float scale = getScale();
        float rotation = getRotation();

        MultiRect src = MultiRect.obtain(rect);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setRotate(rotation);
        scaleMatrix.mapRect(src);

        // Only its center is used.
        MultiRect old = MultiRect.obtain(rect);
        this.mapRect(old);

        scale = scale * (inside ? Math.min(rect.width() / src.width(), rect.height() / src.height()) : Math.max(rect.width() / src.width(), rect.height() / src.height()));
        float centerX = old.centerX();
        float centerY = old.centerY();
        float halfWidth = (rect.width() / 2) * scale;
        float halfHeight = (rect.height() / 2) * scale;

        rect.left = centerX - halfWidth;
        rect.top = centerY - halfHeight;
        rect.right = centerX + halfWidth;
        rect.bottom = centerY + halfHeight;

        src.recycle();
        old.recycle();
    }

    /**
     * Same idea, but the size fits into or covers bound, and the center is bound's center mapped
     * through this matrix; the half sizes are taken before rect is overwritten by its rotated box.
     */
    public synchronized void mapRectInside(RectF rect, Rect bound, boolean inside) {
        float scale = getScale();
        float rotation = getRotation();

        float halfWidth = rect.width() / 2;
        float halfHeight = rect.height() / 2;

        if (transformAllocation == null) {
            transformAllocation = new Matrix();
        } else {
            transformAllocation.reset();
        }

        transformAllocation.setRotate(rotation);
        transformAllocation.mapRect(rect);

        // bound's int sides divided by float sides give float ratios.
        scale = scale * (inside ? Math.min(bound.width() / rect.width(), bound.height() / rect.height()) : Math.max(bound.width() / rect.width(), bound.height() / rect.height()));
        halfWidth = halfWidth * scale;
        halfHeight = halfHeight * scale;

        centerPointAllocation[0] = bound.centerX();
        centerPointAllocation[1] = bound.centerY();

        this.mapPoints(centerPointAllocation);

        float centerX = centerPointAllocation[0];
        float centerY = centerPointAllocation[1];

        rect.left = centerX - halfWidth;
        rect.top = centerY - halfHeight;
        rect.right = centerX + halfWidth;
        rect.bottom = centerY + halfHeight;
    }

    public void reverseMapRect(RectF srcRect, BigDecimal newRatio) {
        this.reverseMapRect(srcRect, newRatio.doubleValue());
    }

    /**
     * Reshapes srcRect around its center to the ratio: at 1 or above the width becomes height *
     * ratio, below 1 the height becomes width / ratio, so 200x100 at 0.5 becomes 200x400. It then
     * shrinks that shape until its box rotated by -rotation fits, divides by the matrix scale and
     * centers it on the inverse-mapped center.
     */
    public void reverseMapRect(RectF srcRect, double newRatio) {
        float invertScale = 1 / getScale();
        float rotation = getRotation();

        if (transformAllocation == null) {
            transformAllocation = new Matrix();
        } else {
            transformAllocation.reset();
        }

        transformAllocation.setRotate(-rotation);

        double newWidth = (newRatio >= 1) ? srcRect.height() * newRatio : srcRect.width();
        double newHeight = (newRatio < 1) ? srcRect.width() / newRatio : srcRect.height();

        float halfNewWidth = (float) (newWidth / 2d);
        float halfNewHeight = (float) (newHeight / 2d);

        float centerX = srcRect.centerX();
        float centerY = srcRect.centerY();

        srcRect.top = centerY - halfNewHeight;
        srcRect.left = centerX - halfNewWidth;
        srcRect.right = centerX + halfNewWidth;
        srcRect.bottom = centerY + halfNewHeight;

        MultiRect src = MultiRect.obtain(srcRect);
        transformAllocation.mapRect(src);

        float transformationScale = Math.min(srcRect.width() / src.width(), srcRect.height() / src.height()) * invertScale;

        halfNewWidth = srcRect.width() / 2 * transformationScale;
        halfNewHeight = srcRect.height() / 2 * transformationScale;

        src.set(srcRect);

        // The pooled inverse is recycled right after its single use.
        Transformation invert = this.obtainInverted();
        invert.mapRect(src);
        invert.recycle();

        centerX = src.centerX();
        centerY = src.centerY();

        srcRect.left = centerX - halfNewWidth;
        srcRect.top = centerY - halfNewHeight;
        srcRect.right = centerX + halfNewWidth;
        srcRect.bottom = centerY + halfNewHeight;

        src.recycle();
    }

    public static class Evaluator implements TypeEvaluator<Transformation> {
        /**
         * Permanent, and overwritten on every evaluate call.
         */
        private Transformation transformation = Transformation.permanent();

        private Evaluator() {
        }

        @Override
        public Transformation evaluate(float fraction, Transformation startValue, Transformation endValue) {
            transformation.set(startValue, endValue, fraction);
            return transformation;
        }
    }
}
