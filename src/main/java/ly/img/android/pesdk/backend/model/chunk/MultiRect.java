package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.util.Log;

import java.math.BigDecimal;

import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.utils.Trace;

/**
 * This is the multi purpose Rect {@link RectF} holder, with optional limits, a min size and a fixed aspect ratio.
 * Can be reused. Once you have finished using it for the time being call {@link #recycle()}, then the space is free to be reused,
 * do not store or use the {@link MultiRect} obtained from {@link #obtain()} after!
 *
 * see {@link MultiRect#obtain()}
 * see {@link MultiRect#permanent()}
 */

public class MultiRect extends RectF {
    /**
     * Wen {@link #recycle()} is called the MultiRect are placed back to {@link #reusePool}
     */
    private static final MultiRect[] reusePool = new MultiRect[40];
    private boolean permanent = false;
    private RectF maxLimits = new RectF();
    private float minSize = Float.MIN_VALUE;
    private boolean hasMinSize = false;
    private boolean hasMaxLimit = false;
    private Double fixedAspectRation = null;

    private volatile boolean isRecycled = false;

    protected MultiRect() {
    }

    protected MultiRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        update(null);
    }

    protected MultiRect(Rect copyFrom) {
        super(copyFrom);
        update(null);
    }

    protected MultiRect(RectF copyFrom) {
        super(copyFrom);
        update(null);
    }

    protected MultiRect(MultiRect copyFrom) {
        super(copyFrom);
        minSize = copyFrom.minSize;
        hasMinSize = copyFrom.hasMinSize;

        hasMaxLimit = copyFrom.hasMaxLimit;
        maxLimits.set(copyFrom.maxLimits);

        fixedAspectRation = copyFrom.fixedAspectRation;
        update(null);
    }

    /**
     * Obtains a permanent {@link MultiRect} sa like with {@link #obtain()}
     * but this MultiRect is marked as permanent, you can not recycle this item you
     * have to call {@link #forcedRecycle()}
     */
    public static MultiRect permanent() {
        MultiRect rect = obtain();
        rect.permanent = true;
        return rect;
    }

    /**
     * see {@link #permanent()}
     */
    public static MultiRect permanent(float left, float top, float right, float bottom) {
        MultiRect rect = obtain(left, top, right, bottom);
        rect.permanent = true;
        return rect;
    }

    /**
     * see {@link #permanent()}
     */
    public static MultiRect permanent(MultiRect copyFrom) {
        MultiRect rect = obtain(copyFrom);
        rect.permanent = true;
        return rect;
    }

    /**
     * see {@link #permanent()}
     */
    public static MultiRect permanent(RectF copyFrom) {
        MultiRect rect = obtain(copyFrom);
        rect.permanent = true;
        return rect;
    }

    /**
     * see {@link #permanent()}
     */
    public static MultiRect permanent(Rect copyFrom) {
        MultiRect rect = obtain(copyFrom);
        rect.permanent = true;
        return rect;
    }

    public static MultiRect obtainEmpty() {
        return obtain(0f, 0f, 0f, 0f);
    }

    public static MultiRect obtain(int left, int top, int right, int bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    public static MultiRect obtain(float left, float top, float right, float bottom) {
        MultiRect multiRect = obtain();
        multiRect.set(left, top, right, bottom);
        return multiRect;
    }

    public static MultiRect obtain(MultiRect copyFrom) {
        MultiRect multiRect = obtain();
        multiRect.set(copyFrom);
        return multiRect;
    }

    public static MultiRect obtain(RectF copyFrom) {
        MultiRect rect = obtain();
        rect.set(copyFrom);
        return rect;
    }

    public static MultiRect obtain(Rect copyFrom) {
        MultiRect multiRect = obtain();
        multiRect.set(copyFrom);
        return multiRect;
    }

    /**
     * @return a recycled old MultiRect if the pool holds one, otherwise a new one
     */
    public static MultiRect obtain() {
        synchronized (reusePool) {
            // Scan every slot and take the first entry found, clearing it whether or not it is
            // still flagged as recycled, so a slot never holds the same object twice.
            for (int i = 0; i < 40; i++) {
                MultiRect rect = reusePool[i];
                if (rect != null) {
                    reusePool[i] = null;
                    // An entry can be back in use only if it was obtained again in the meantime;
                    // such entries are dropped from the pool and a new rect is created instead.
                    if (rect.isRecycled) {
                        // Clears the limits, min size and aspect of the previous user, but the
                        // coordinates are kept; every obtain overload with values sets them right
                        // after.
                        rect.reset();
                        return rect;
                    }
                }
            }
        }

        // Pool empty, or no flagged entry found: allocate. The pool never grows past its 40 slots.
        return new MultiRect();
    }

    // region Width and Height

    public float getHeight() {
        return height();
    }

    public float getWidth() {
        return width();
    }

    // endregion

    //region Properties & Limits

    /**
     * Resets the properties
     */
    private void reset() {
        isRecycled = false;
        minSize = Float.MIN_VALUE;
        hasMaxLimit = false;
        hasMinSize = false;
        fixedAspectRation = null;
    }

    /**
     * Marks a permanent MultiRect as temporal MultiRect and recycles it
     */
    public void forcedRecycle() {
        permanent = false;
        recycle();
    }

    /**
     * Marks this MultiRect as free to be reused.
     *
     * Do not use or store this MultiRect after calling this method
     */
    public void recycle() {
        // A permanent rect is only logged here, not refused; the code below still puts it into the
        // pool.
        if (permanent) {
            Log.e("IllegalState", "recycle of a permanent MultiRect is not allowed with recycle() use forcedRecycle() instead, " + Trace.calle());
        }
        // The flag stops a second recycle from putting the same object into two slots, which would
        // hand it to two owners at once.
        if (!isRecycled) {
            isRecycled = true;
            synchronized (reusePool) {
                for (int i = 0; i < 40; i++) {
                    // When all 40 slots are full the rect is flagged as recycled but not stored,
                    // and is simply left for the garbage collector.
                    if (reusePool[i] == null) {
                        reusePool[i] = this;
                        break;
                    }
                }
            }

        } else {
            Log.e("IllegalState", "MultiRect already recycled, " + Trace.calle());
        }
    }

    /**
     * Sets and keeps the width divided by height
     * <p>
     * The rect is first resized around its center to the given aspect,
     * afterwards the aspect is kept until setFixedAspectRation() is called with a null
     *
     * @param aspect {@code Width / Height}
     */
    public MultiRect setFixedAspectRation(double aspect) {
        setAspect(aspect);
        fixedAspectRation = aspect;
        update(null);
        return this;
    }

    /**
     * Sets the fixed aspect ratio, a null removes it
     */
    public MultiRect setFixedAspectRation(BigDecimal fixedAspectRation) {

        this.fixedAspectRation = fixedAspectRation == null ? null : fixedAspectRation.doubleValue();
        update(null);
        return this;
    }

    /**
     * @return true if an aspect ratio is expected
     */
    public boolean hasFixedAspectRation() {
        return fixedAspectRation != null;
    }

    /**
     * @return the fixed aspectRatio or the current aspect ratio of the (width / height)
     */
    public double getAspect() {
        return hasFixedAspectRation() ? fixedAspectRation : calculateAspect();
    }

    /**
     * Returns the current aspect ratio
     * there is no dependency to a fixed aspect ratio
     *
     * @return width / height, or 0 if one of them is 0
     */
    public double calculateAspect() {
        return (width() == 0 || height() == 0) ? 0 : (((double) width()) / ((double) height()));
    }

    // endregion

    // region RectE API as Edges / Shape

    public static float[] getEdges(Rect source) {
        float[] edge = new float[8];
        getEdges(source, edge);
        return edge;
    }

    public static float[] getEdges(RectF source) {
        float[] edge = new float[8];
        getEdges(source, edge);
        return edge;
    }

    public static void getEdges(Rect source, float[] edge) {
        edge[0] = source.left;
        edge[1] = source.top;
        edge[2] = source.left;
        edge[3] = source.bottom;
        edge[4] = source.right;
        edge[5] = source.top;
        edge[6] = source.right;
        edge[7] = source.bottom;
    }

    public static void getEdges(RectF source, float[] edge) {
        edge[0] = source.left;
        edge[1] = source.top;
        edge[2] = source.left;
        edge[3] = source.bottom;
        edge[4] = source.right;
        edge[5] = source.top;
        edge[6] = source.right;
        edge[7] = source.bottom;
    }

    public MultiRect getEdges(@Size(value = 8) float[] edge) {
        edge[0] = this.left;
        edge[1] = this.top;
        edge[2] = this.left;
        edge[3] = this.bottom;
        edge[4] = this.right;
        edge[5] = this.top;
        edge[6] = this.right;
        edge[7] = this.bottom;
        return this;
    }

    // endregion

    // region RectApi

    public void setHeight(float height) {
        bottom = top + height;

        update(RectEdge.TOP_LEFT);
    }

    public void setWidth(float width) {
        right = left + width;
        update(RectEdge.TOP_LEFT);
    }

    public void setSize(float width, float height) {
        // Arguments are passed as (width, height) to a method that takes (width, height).
        iSetEdgeSize(RectEdge.TOP_LEFT, width, height);
        update(RectEdge.TOP_LEFT);
    }

    public static boolean isFinite(float value) {
        return value == value && Math.abs(value) <= Float.MAX_VALUE;
    }

    /**
     * Updates this rect when some dependency has changed.
     * It will process the fixed aspect ratio, min dimension, max dimensions and min / max rect
     *
     * @param mainEdge Is the point there change come from, it keeps its position. null keeps the center.
     */

    private void update(@Nullable RectEdge mainEdge) {
        // Infinite or NaN coordinates skip all constraints, because width and height derived from
        // them would spread NaN into every edge.
        if (!isFinite(top) || !isFinite(left) || !isFinite(right) || !isFinite(bottom)) {
            return;
        }

        double resultingWidth = width();
        double resultingHeight = height();

        double minSize = this.minSize;

        // With a fixed aspect the order is: match the aspect, raise to the min size, then shrink
        // to the limits. So the limits win over the min size when both cannot be met.
        if (hasFixedAspectRation()) {

            // store current aspect ratio as var
            double aspectRatio = resultingWidth / resultingHeight;

            // check if the aspect ratio is in range
            if (aspectRatio != fixedAspectRation) {
                // Only shrinks a dimension. Example: a 200x100 rect with aspect 1.0 has a current
                // ratio of 2, so the width becomes 100, giving 100x100.
                if (fixedAspectRation >= aspectRatio) {
                    // Change Height
                    resultingHeight = resultingWidth / fixedAspectRation;
                } else if (fixedAspectRation < aspectRatio) {
                    // Change Width
                    resultingWidth = (fixedAspectRation) * resultingHeight;
                }
            }

            // Check for MinDimension
            if (hasMinSize) {

                // The min size applies to the shorter side. Example: aspect 2 and min size 50 with
                // a height of 30 give 100x50.
                if (fixedAspectRation >= 1 && resultingHeight < minSize) {
                    // We have an wide rect
                    // resultingHeight is the minDimension
                    resultingHeight = minSize;
                    resultingWidth = (fixedAspectRation) * minSize;
                } else if (fixedAspectRation <= 1 && resultingWidth < minSize) {
                    // We have an high rect or a square
                    // resultingWidth is the minDimension
                    resultingWidth = minSize;
                    resultingHeight = minSize / fixedAspectRation;
                }
            }

            // Check for Limits
            if (hasMaxLimit) {

                double maxWidth = maxLimits.width();
                double maxHeight = maxLimits.height();
                double maxAspectRatio = maxWidth / maxHeight;

                // The limit ratio decides which side touches the limit first. Example: limits of
                // 400x200 (ratio 2) and aspect 3 give a width capped to 400 and a height of about
                // 133.
                if (fixedAspectRation >= maxAspectRatio && resultingWidth > maxWidth) {
                    // We have an wide rect
                    // resultingWidth is bigger than limit
                    resultingWidth = maxWidth;
                    resultingHeight = maxWidth / fixedAspectRation;
                } else if (fixedAspectRation <= maxAspectRatio && resultingHeight > maxHeight) {
                    // We have an high rect or a square
                    // resultingHeight is bigger than limit
                    resultingHeight = maxHeight;
                    resultingWidth = (fixedAspectRation) * maxHeight;
                }

            }

        } else {
            // Without a fixed aspect each side is clamped on its own, and the min size wins over
            // the limit if it is larger.
            if (hasMaxLimit) {
                if (hasMinSize) {
                    // Crop Width and Height to max Width / Height but not less than min size
                    resultingWidth = Math.max(minSize, Math.min(maxLimits.width(), resultingWidth));
                    resultingHeight = Math.max(minSize, Math.min(maxLimits.height(), resultingHeight));
                } else {
                    // Crop Width and Height to max Width / Height
                    resultingWidth = Math.min(maxLimits.width(), resultingWidth);
                    resultingHeight = Math.min(maxLimits.height(), resultingHeight);
                }
            } else if (hasMinSize) {
                resultingWidth = Math.max(minSize, resultingWidth);
                resultingHeight = Math.max(minSize, resultingHeight);
            }
        }

        // Only the size is applied here. The position is then restored from mainEdge and pulled
        // inside the limits by iOffsetTo.
        iSetEdgeSize(mainEdge, (float) resultingWidth, (float) resultingHeight);
    }

    public void scaleWidth(float aspect) {
        // Width becomes the argument value and the height is scaled by aspect / width; a zero
        // width gives an infinite or NaN height, which update would then skip.
        iSetEdgeSize(RectEdge.TOP_LEFT, aspect, height() * (aspect / width()));
    }

    /**
     * Sets the width divided by height, resized around the current center
     *
     * @param aspect {@code Width / Height}
     */
    public void setAspect(final double aspect) {
        // Half the shorter side becomes the short half-extent. Example: 100x60 with aspect 2 gives
        // 30, so the result is 120x60 around the same center.
        double dim = Math.min(width(), height());

        final double resultingWidth;
        final double resultingHeight;

        double centerX = centerX();
        double centerY = centerY();

        if (aspect > 1) {
            dim = dim / 2;
            // [1, +inf] --- width > height
            resultingWidth = dim * aspect;
            resultingHeight = dim;
        } else {
            dim = dim / 2;
            // [0, 1] --- width < height
            resultingWidth = dim;
            // An aspect of 0 divides to infinity, and a negative aspect takes this branch too.
            resultingHeight = dim / aspect;
        }

        set(
                (float) (centerX - resultingWidth),
                (float) (centerY - resultingHeight),
                (float) (centerX + resultingWidth),
                (float) (centerY + resultingHeight)
        );
    }

    // endregion

    //region SET

    public MultiRect iSetCenter(float newX, float newY) {
        iOffsetTo(newX - width() / 2, newY - height() / 2);
        return this;
    }

    public MultiRect setCenter(float newX, float newY) {
        iSetCenter(newX, newY);
        update(null);
        return this;
    }

    public MultiRect setEdgeOffsetTo(@NonNull RectEdge edge, @Size(2) float[] newP) {
        setEdgeOffsetTo(edge, newP[0], newP[1]);
        return this;
    }

    public MultiRect setEdgeOffsetTo(@NonNull RectEdge edge, float newX, float newY) {
        iSetEdgeOffset(edge, newX, newY);
        update(edge);
        return this;

    }

    private void iSetEdgeOffset(@Nullable RectEdge edge, float newX, float newY) {
        float width = width();
        float height = height();

        if (edge == null) {
            // Center
            iSetCenter(newX, newY);
        } else {
            switch (edge) {
                case TOP_LEFT:
                    iOffsetTo(newX, newY);
                    break;
                case TOP_RIGHT:
                    iOffsetTo(newX - width, newY);
                    break;
                case BOTTOM_RIGHT:
                    iOffsetTo(newX - width, newY - height);
                    break;
                case BOTTOM_LEFT:
                    iOffsetTo(newX, newY - height);
                    break;
                case TOP:
                    iOffsetTo(newX - width / 2, newY);
                    break;
                case LEFT:
                    iOffsetTo(newX, newY - height / 2);
                    break;
                case RIGHT:
                    iOffsetTo(newX - width, newY - height / 2);
                    break;
                case BOTTOM:
                    iOffsetTo(newX - width / 2, newY - height);
                    break;
                default:
                    throw new RuntimeException("Edge: " + edge.name() + " not supported by iSetEdgeOffset()");
            }
        }
    }

    /**
     * Top and bottom are swapped, which leaves a negative height until sort is called.
     */
    public void flipVertical() {
        set(getLeft(), getBottom(), getRight(), getTop());
    }

    public void flipHorizontal() {
        set(getRight(), getTop(), getLeft(), getBottom());
    }

    private void iSetEdgeSize(RectEdge edge, float newWidth, float newHeight) {
        float[] tempPos;
        if (edge != null) {
            // Remember where the anchor edge, or the center, was before the size changes, so that
            // it can be restored.
            tempPos = edge.getPos(this);
        } else {
            tempPos = new float[]{centerX(), centerY()};
        }

        // A size at the origin first; iSetEdgeOffset then moves it so the anchor returns to its
        // old position.
        left = 0;
        right = newWidth;
        top = 0;
        bottom = newHeight;

        iSetEdgeOffset(edge, tempPos[0], tempPos[1]);
    }

    @NonNull
    public static MultiRect generateCenteredRect(MultiRect forRect, double width, double height, MultiRect inRect) {
        float centerX = inRect.centerX();
        float centerY = inRect.centerY();
        MultiRect forMultiRect = generateCenteredRect(forRect, width, height, inRect.width(), inRect.height());
        forMultiRect.setCenter(centerX, centerY);
        return forMultiRect;
    }

    @NonNull
    public static MultiRect generateCenteredRect(double width, double height, MultiRect inRect) {
        MultiRect forMultiRect = obtain();
        generateCenteredRect(forMultiRect, width, height, inRect);
        return forMultiRect;
    }

    @NonNull
    public static MultiRect generateCenteredRect(double width, double height, double inWidth, double inHeight) {
        MultiRect forMultiRect = obtain();
        generateCenteredRect(forMultiRect, width, height, inWidth, inHeight);
        return forMultiRect;
    }

    @NonNull
    public static MultiRect generateCenteredRect(MultiRect forRect, double width, double height, double inWidth, double inHeight) {
        return generateCenteredRect(forRect, width, height, inWidth, inHeight, true);
    }

    @NonNull
    public static MultiRect generateCenteredRect(MultiRect forRect, double width, double height, double inWidth, double inHeight, boolean inside) {
        // A zero width or height gives an infinite scale. When both are infinite the size is kept
        // unchanged.
        double widthScale = inWidth / width;
        double heightScale = inHeight / height;

        if (widthScale == Double.POSITIVE_INFINITY && heightScale == Double.POSITIVE_INFINITY) {
            // DO not scale
        } else if (inside == (widthScale <= heightScale)) {
            height = height * inWidth / width;
            width = inWidth;
        } else {
            width = width * inHeight / height;
            height = inHeight;
        }

        double startPosX = 0;
        double startPosY = 0;

        // The side that was scaled to the box size stays at 0, and only the other side is
        // centered. Example: a 200x100 rect in a 100x100 box becomes 100x50 at y 25.
        if (width == inWidth) {
            startPosY = (inHeight - height) / 2;
        } else if (height == inHeight) {
            startPosX = (inWidth - width) / 2;
        } else {
            startPosX = (inWidth - width) / 2;
            startPosY = (inHeight - height) / 2;
        }

        forRect.set((float) startPosX, (float) startPosY, (float) (startPosX + width), (float) (startPosY + height));

        return forRect;
    }

    // endregion

    // region GET

    public float getLeft() {
        return left;
    }

    public MultiRect setLeft(float left) {
        // These setters clamp to the limits but do not call update, so the aspect and min size are
        // not enforced after them.
        this.left = hasMaxLimit ? Math.max(left, maxLimits.left) : left;
        return this;
    }

    public float getRight() {
        return right;
    }

    public MultiRect setRight(float right) {
        this.right = hasMaxLimit ? Math.min(right, maxLimits.right) : right;
        return this;
    }

    public float getTop() {
        return top;
    }

    public MultiRect setTop(float top) {
        this.top = hasMaxLimit ? Math.max(top, maxLimits.top) : top;
        return this;
    }

    public float getBottom() {
        return bottom;
    }

    public MultiRect setBottom(float bottom) {
        this.bottom = hasMaxLimit ? Math.min(bottom, maxLimits.bottom) : bottom;
        return this;
    }

    public MultiRect setLimits(@Nullable RectF limit) {
        hasMaxLimit = limit != null;
        if (hasMaxLimit) {
            maxLimits.set(limit);
        }
        update(null);
        return this;
    }

    public MultiRect setLimits(@Nullable RectF limit, @Nullable RectEdge origin) {
        hasMaxLimit = limit != null;
        if (hasMaxLimit) {
            maxLimits.set(limit);
        }
        update(null);
        // The first update recenters while applying the limits; the second applies them again,
        // keeping origin in place.
        update(origin);
        return this;
    }

    /**
     * Does not call update, so the current size stays as it is until the next change.
     */
    public MultiRect setMinSizeUnlimited() {
        hasMinSize = false;
        return this;
    }

    /**
     * Sets the minimum size
     *
     * @param minDimensionSize is the min size in the shorter one dimension, wo width or height
     */
    public MultiRect setMinSize(float minDimensionSize) {
        minSize = minDimensionSize;
        hasMinSize = true;
        update(null);
        return this;
    }

    public MultiRect setLimits(@Nullable Rect limit) {
        hasMaxLimit = limit != null;
        if (hasMaxLimit) {
            maxLimits.set(limit);
        }
        update(null);
        return this;
    }

    public Rect getRounded() {
        // The returned Rect comes from RectRecycler, and the caller owns it.
        Rect output = RectRecycler.obtain();
        super.round(output);
        return output;
    }

    /**
     * Rounds the coordinates up to the nearest int coordinates,
     * and returns them in a Rect from the RectRecycler
     */
    public static Rect roundOut(float left, float top, float right, float bottom) {
        MultiRect rect = obtain(left, top, right, bottom);

        android.graphics.Rect output = RectRecycler.obtain();
        rect.roundOut(output);
        // The temporary rect goes back to the pool only after it has been rounded into the output.
        rect.recycle();
        return output;
    }

    /**
     * Rounds the coordinates to the nearest int coordinates,
     * and returns them in a Rect from the RectRecycler
     */
    public static Rect rounded(float left, float top, float right, float bottom) {
        MultiRect rect = obtain(left, top, right, bottom);

        android.graphics.Rect output = RectRecycler.obtain();
        rect.round(output);
        rect.recycle();
        return output;
    }

    /**
     * Rounds the coordinates up to the nearest int coordinates,
     * and returns them in a Rect from the RectRecycler
     */
    public Rect getRoundOut() {
        Rect output = RectRecycler.obtain();
        super.roundOut(output);
        return output;
    }

    public MultiRect sampleSize(float sample) {
        this.top = this.top / sample;
        this.left = this.left / sample;
        this.right = this.right / sample;
        this.bottom = this.bottom / sample;
        update(null);
        return this;
    }

    public MultiRect scaleSize(float scaleX, float scaleY) {
        this.top = this.top * scaleY;
        this.left = this.left * scaleX;
        this.right = this.right * scaleX;
        this.bottom = this.bottom * scaleY;
        update(null);
        return this;
    }

    public MultiRect scaleSize(float scale) {
        this.top = this.top * scale;
        this.left = this.left * scale;
        this.right = this.right * scale;
        this.bottom = this.bottom * scale;
        update(null);
        return this;
    }

    public MultiRect addMargin(float margin) {
        this.top = this.top - margin;
        this.left = this.left - margin;
        this.right = this.right + margin;
        this.bottom = this.bottom + margin;
        update(null);
        return this;
    }

    public MultiRect addMargin(float marginX, float marginY) {
        this.top = this.top - marginY;
        this.left = this.left - marginX;
        this.right = this.right + marginX;
        this.bottom = this.bottom + marginY;
        update(null);
        return this;
    }

    public MultiRect addMargin(float marginX1, float marginY1, float marginX2, float marginY2) {
        this.top = this.top - marginY1;
        this.left = this.left - marginX1;
        this.right = this.right + marginX2;
        this.bottom = this.bottom + marginY2;
        update(null);
        return this;
    }

    public MultiRect scaleCentered(float scale) {
        scaleCentered(scale, scale);
        update(null);
        return this;
    }

    public MultiRect scaleCentered(float scaleX, float scaleY) {
        float halfWidth = width() / 2 * scaleX;
        float halfHeight = height() / 2 * scaleY;
        float centerX = centerX();
        float centerY = centerY();
        top = centerY - halfHeight;
        left = centerX - halfWidth;
        right = centerX + halfWidth;
        bottom = centerY + halfHeight;
        update(null);
        return this;
    }

    @Size(value = 2)
    public float[] getEdgePos(RectEdge edge) {
        return edge.getPos(this);
    }

    public MultiRect setEdgePos(RectEdge edge, @Size(value = 2) float[] tempPos) {
        setEdgePos(edge, tempPos[0], tempPos[1]);
        return this;
    }

    public MultiRect setEdgePos(RectEdge edge, float dx, float dy) {
        switch (edge) {
            case TOP_LEFT:
                left = dx;
                top = dy;
                break;
            case TOP_RIGHT:
                right = dx;
                top = dy;
                break;
            case BOTTOM_RIGHT:
                right = dx;
                bottom = dy;
                break;
            case BOTTOM_LEFT:
                left = dx;
                bottom = dy;
                break;
            case TOP:
                top = dy;
                break;
            case LEFT:
                left = dx;
                break;
            case RIGHT:
                right = dx;
                break;
            case BOTTOM:
                bottom = dy;
                break;
            default:
                break;
        }
        // The opposite edge stays put, so resizing under an aspect or a limit moves the dragged
        // edge rather than the fixed one.
        update(edge.opposite());
        return this;
    }

    /**
     * Returns the closest multiple of 8 that is greater or equal to size
     *
     * @param size for that the closet 8 multi greater or egal need to be founded
     * @return 0, 8, 16, 24, ...
     */
    public static int ceilToMultiOf8(int size) {
        // Example: 13 becomes 16, and 16 stays 16. For negative sizes the division truncates
        // toward zero, so -3 becomes 8.
        return size % 8 == 0 ? size / 8 * 8 : size / 8 * 8 + 8;
    }
    // endregion

    // region Operators

    /**
     * Many act like a set of this overwrite instead of set
     *
     * @param dx how much in x must be changed
     * @param dy how much in y must be changed
     */

    @Override
    public void inset(float dx, float dy) {
        super.inset(dx, dy);
        update(null);
    }

    @Override
    public void offset(float dx, float dy) {
        if (hasMaxLimit) {

            // Moves are cut short at the limits rather than rejected, and only one side per axis
            // is checked. So a rect larger than the limits is pulled against the far edge.
            if (this.right + dx > maxLimits.right) {
                dx = maxLimits.right - this.right;
            } else if (this.left + dx < maxLimits.left) {
                dx = maxLimits.left - this.left;
            }

            if (this.bottom + dy > maxLimits.bottom) {
                dy = maxLimits.bottom - this.bottom;
            } else if (this.top + dy < maxLimits.top) {
                dy = maxLimits.top - this.top;
            }
        }

        super.offset(dx, dy);
        update(null);
    }

    @Override
    public void offsetTo(float newLeft, float newTop) {
        iOffsetTo(newLeft, newTop);
        update(null);
    }

    private void iOffsetTo(float newLeft, float newTop) {
        if (hasMaxLimit) {
            // The left and top limits are checked first. A rect wider than the limits therefore
            // ends up on the left and top limit edges.
            if (newLeft < maxLimits.left) {
                newLeft = maxLimits.left;
            } else if (width() + newLeft > maxLimits.right) {
                newLeft = maxLimits.right - width();
            }

            if (newTop < maxLimits.top) {
                newTop = maxLimits.top;
            } else if (height() + newTop > maxLimits.bottom) {
                newTop = maxLimits.bottom - height();
            }
        }
        super.offsetTo(newLeft, newTop);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        update(null);
    }
    // endregion

    // region SuperSetup

    @Override
    public void union(float left, float top, float right, float bottom) {
        super.union(left, top, right, bottom);
        update(null);
    }

    @Override
    public void union(RectF r) {
        super.union(r);
        update(null);
    }

    @Override
    public void union(float x, float y) {
        super.union(x, y);
        update(null);
    }

    @Override
    public boolean setIntersect(RectF a, RectF b) {
        boolean value = super.setIntersect(a, b);
        update(null);
        return value;
    }

    @Override
    public void set(float left, float top, float right, float bottom) {
        super.set(left, top, right, bottom);
        update(null);
    }

    public void set(MultiRect src) {
        super.set(src);
        minSize = src.minSize;

        hasMaxLimit = src.hasMaxLimit;
        maxLimits.set(src.maxLimits);

        hasMinSize = src.hasMinSize;

        fixedAspectRation = src.fixedAspectRation;
        update(null);
    }

    @Override
    public void set(RectF src) {
        super.set(src);
        update(null);
    }

    @Override
    public void set(Rect src) {
        super.set(src);
        update(null);
    }

    @Override
    public void setEmpty() {
        super.setEmpty();
        update(null);
    }

    // endregion

    // region ActsLikeSetUps

    @Override
    public boolean intersect(RectF r) {
        boolean value = super.intersect(r);
        update(null);
        return value;
    }

    @Override
    public boolean intersect(float left, float top, float right, float bottom) {
        boolean value = super.intersect(left, top, right, bottom);
        update(null);
        return value;
    }

    @Size(value = 8)
    public float[] toShape() {
        return new float[]{
                left, top,
                right, top,
                right, bottom,
                left, bottom,
        };
    }

    @Override
    public void sort() {
        super.sort();
        update(null);
    }

    // endregion

    // region Parcelable

    public static final Parcelable.Creator<MultiRect> CREATOR = new Parcelable.Creator<MultiRect>() {

        @Override
        public MultiRect createFromParcel(Parcel in) {
            // Parceled rects are created directly, not taken from the pool; only the coordinates
            // are read, so the limits, min size and aspect are left at their defaults.
            MultiRect output = new MultiRect();
            output.readFromParcel(in);
            return output;
        }

        @Override
        public MultiRect[] newArray(int size) {
            return new MultiRect[size];
        }
    };

    // endregion
}
