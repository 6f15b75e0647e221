package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.PrintWriter;

/**
 * A rectangle defined by double precision left, top, right and bottom values,
 * relative to a reference rectangle.
 * <p>Operations such as {@link #contains(double, double) contains(double x, double y)}
 * will return <CODE>false</CODE> as long as
 * <var>width</var> &lt;= 0 or <var>height</var> &lt;= 0.
 * <p>Methods in this class that mutate fields of RelativeRects
 * are <b>not synchronized</b>.
 *
 * @see RelativeRectAccurate
 */
public class RelativeRectFast implements Parcelable {
    /**
     * The X coordinate of the top-left corner of the <code>RelativeRect</code>.
     * <p><strong>WARNING:</strong> no validation of this property is
     * performed by any of the corner mutator methods, therefore any value
     * can be assigned.</p>
     *
     * @see #top()
     * @see #left()
     * @see #right()
     * @see #bottom()
     * @see #setEmpty()
     * @see #set(RelativeRectFast)
     * @see #set(double, double, double, double)
     */
    @NonNull
    protected double left;
    /**
     * The Y coordinate of the top-left corner of the <code>RelativeRect</code>.
     * <p><strong>WARNING:</strong> no validation of this property is
     * performed by any of the corner mutator methods, therefore any value
     * can be assigned.</p>
     */
    @NonNull
    protected double top;

    /**
     * The X coordinate of the bottom right corner of the <code>RelativeRect</code>.
     * <p><strong>WARNING:</strong> no validation of this property is
     * performed by any of the corner mutator methods, therefore any value
     * can be assigned.</p>
     *
     * @see #right()
     * @see #left()
     * @see #width()
     * @see #setEmpty()
     */
    @NonNull
    protected double right;
    /**
     * The Y coordinate of the bottom right corner of the <code>RelativeRect</code>.
     * <p><strong>WARNING:</strong> no validation of this property is
     * performed by any of the corner mutator methods, therefore any value
     * can be assigned.</p>
     *
     * @see #height()
     * @see #bottom()
     * @see #top()
     * @see #setEmpty()
     * @see #right
     */
    @NonNull
    protected double bottom;
    /**
     * The absolute normalisation offset of the x scale.
     */
    protected double rangeOffsetX;
    /**
     * The absolute normalisation offset of the y scale.
     */
    protected double rangeOffsetY;
    /**
     * The absolute normalisation range of the x scale.
     */
    protected double rangeScaleX = 1.0;
    /**
     * The absolute normalisation range of the y scale.
     */
    protected double rangeScaleY = 1.0;
    /**
     * Aspect (width / height) of the source the rectangle is relative to.
     */
    protected double sourceAspect = 1.0;

    /**
     * Constructs a new <code>RelativeRect</code> and initializes the
     * top-left and bottom right corner to 0.0, 0.0.
     *
     * @see #top
     * @see #left
     * @see #right
     * @see #bottom
     * @see #RelativeRectFast(double, double, double, double, double)
     */
    public RelativeRectFast() {
        left = top = right = bottom = 0.0;
        sourceAspect = 1.0;
    }

    /**
     * Constructs a new <code>RelativeRect</code> with the
     * specified top-left and bottom right ({@code left, top, right, bottom}).
     *
     * @param left         the X coordinate of the left of the new rectangle
     * @param top          the Y coordinate of the top of the new rectangle
     * @param right        the X coordinate of the right of the new rectangle
     * @param bottom       the Y coordinate of the bottom of the new rectangle
     * @param sourceAspect the aspect of the source
     */
    public RelativeRectFast(@NonNull double left, @NonNull double top, @NonNull double right, @NonNull double bottom, @NonNull double sourceAspect) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.sourceAspect = sourceAspect;
    }

    /**
     * Coordinates of d are stored as fractions of refRect, so a point at refRect.left maps to 0
     * and one at refRect.right maps to 1. With refRect (100, 50, 300, 150), d.left = 200 becomes
     * (200 - 100) / 200 = 0.5.
     */
    public RelativeRectFast(RectF refRect, RectF d) {
        setRef(refRect);
        // A null d gives an all-zero rect, but the reference range and aspect taken from refRect
        // are still kept.
        if (d == null) {
            left = top = right = bottom = 0.0;
        } else {
            left = toRelativeX(d.left);
            top = toRelativeY(d.top);
            right = toRelativeX(d.right);
            bottom = toRelativeY(d.bottom);
        }
    }

    public RelativeRectFast(Rect refRect, Rect d) {
        setRef(refRect);
        if (d == null) {
            left = top = right = bottom = 0.0;
        } else {
            left = toRelativeX(d.left);
            top = toRelativeY(d.top);
            right = toRelativeX(d.right);
            bottom = toRelativeY(d.bottom);
        }
    }

    public RelativeRectFast(RectF refRect, Rect d) {
        setRef(refRect);
        if (d == null) {
            left = top = right = bottom = 0.0;
        } else {
            left = toRelativeX(d.left);
            top = toRelativeY(d.top);
            right = toRelativeX(d.right);
            bottom = toRelativeY(d.bottom);
        }
    }

    public RelativeRectFast(Rect refRect, RectF d) {
        setRef(refRect);
        if (d == null) {
            left = top = right = bottom = 0.0;
        } else {
            left = toRelativeX(d.left);
            top = toRelativeY(d.top);
            right = toRelativeX(d.right);
            bottom = toRelativeY(d.bottom);
        }
    }

    public RelativeRectFast(@NonNull Rect refRect, float left, float top, float right, float bottom) {
        setRef(refRect);
        this.left = toRelativeX(left);
        this.top = toRelativeY(top);
        this.right = toRelativeX(right);
        this.bottom = toRelativeY(bottom);
    }

    public RelativeRectFast(@NonNull RectF refRect, float left, float top, float right, float bottom) {
        setRef(refRect);
        this.left = toRelativeX(left);
        this.top = toRelativeY(top);
        this.right = toRelativeX(right);
        this.bottom = toRelativeY(bottom);
    }

    public void set(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Constructs a new <code>RelativeRect</code>, initialized to the values of the specified <code>RelativeRect</code>.
     */
    public RelativeRectFast(RelativeRectFast r) {
        if (r == null) {
            left = top = right = bottom = 0.0;
        } else {
            this.top = r.top;
            this.left = r.left;
            this.right = r.right;
            this.bottom = r.bottom;
            this.sourceAspect = r.sourceAspect;
        }
    }

    public RelativeRectFast(RelativeRectAccurate r) {
        if (r == null) {
            left = top = right = bottom = 0.0;
        } else {
            this.top = r.top.doubleValue();
            this.left = r.left.doubleValue();
            this.right = r.right.doubleValue();
            this.bottom = r.bottom.doubleValue();
            this.sourceAspect = r.sourceAspect.doubleValue();
        }
    }

    /**
     * Sets the source aspect correction value.
     *
     * @param sourceAspect correction value
     */
    public void setSourceAspect(double sourceAspect) {
        this.sourceAspect = sourceAspect;
    }

    public double getSourceAspect() {
        return this.sourceAspect;
    }

    /**
     * A zero width or height keeps a scale of 1, so later divisions in toRelativeX and toRelativeY
     * never divide by zero. A null refRect leaves the earlier range and aspect untouched.
     */
    protected void setRef(RectF refRect) {
        if (refRect != null) {
            rangeOffsetX = refRect.left;
            rangeOffsetY = refRect.top;
            rangeScaleX = refRect.width() == 0 ? 1 : refRect.width();
            rangeScaleY = refRect.height() == 0 ? 1 : refRect.height();
            // With a zero height the aspect falls back to 1 rather than dividing by zero.
            sourceAspect = refRect.height() == 0 ? 1 : refRect.width() / (double) refRect.height();
        }
    }

    /**
     * Unlike the RectF overload, a Rect with no positive area is ignored as a whole, so the
     * previous range and aspect stay in effect. The zero checks on the scales cannot trigger
     * inside this branch.
     */
    protected void setRef(Rect refRect) {
        if (refRect != null && refRect.width() > 0 && refRect.height() > 0) {
            rangeOffsetX = refRect.left;
            rangeOffsetY = refRect.top;
            rangeScaleX = refRect.width() == 0 ? 1 : refRect.width();
            rangeScaleY = refRect.height() == 0 ? 1 : refRect.height();
            sourceAspect = refRect.width() / (double) refRect.height();
        }
    }

    /**
     * Get the top y value of the relative rect
     *
     * @return the top y value
     */
    public @NonNull
    double top() {
        return top;
    }

    /**
     * Get the left x value of the relative rect
     *
     * @return the left x value
     */
    public @NonNull
    double left() {
        return left;
    }

    /**
     * Get the right x value of the relative rect
     *
     * @return the right x value
     */
    public @NonNull
    double right() {
        return right;
    }

    /**
     * Get the bottom y value of the relative rect
     *
     * @return the bottom y value
     */
    public @NonNull
    double bottom() {
        return bottom;
    }

    /**
     * Maps an absolute coordinate into the 0..1 range of the reference width; the inverse of
     * toAbsoluteX.
     */
    private double toRelativeX(float absX) {
        return (absX - rangeOffsetX) / rangeScaleX;
    }

    private double toRelativeY(float absY) {
        return (absY - rangeOffsetY) / rangeScaleY;
    }

    /**
     * Maps a relative coordinate back into absolute units. With scale 200 and offset 100, the
     * value 0.5 gives 200.
     */
    private float toAbsoluteX(double absoluteX) {
        return (float) (absoluteX * rangeScaleX + rangeOffsetX);
    }

    private float toAbsoluteY(double absoluteX) {
        return (float) (absoluteX * rangeScaleY + rangeOffsetY);
    }

    private double scaleToAbsoluteX(double absoluteX) {
        return absoluteX * rangeScaleX + rangeOffsetX;
    }

    private double scaleToAbsoluteY(double absoluteY) {
        return absoluteY * rangeScaleY + rangeOffsetY;
    }

    /**
     * Re-expresses this rect in the coordinate system of relativeRect, so relativeRect itself
     * would map to (0, 0, 1, 1). For a parent (0.2, 0, 0.6, 1), a left of 0.4 becomes (0.4 - 0.2)
     * / 0.4 = 0.5.
     */
    public RelativeRectFast translateCoordinateSystem(RelativeRectFast relativeRect) {
        double width = relativeRect.width();
        double leftO = relativeRect.left;
        double height = relativeRect.height();
        double topO = relativeRect.top;
        // A parent with zero width or height would divide by zero, so an all-zero rect with aspect
        // 1 is returned instead.
        if (width == 0 || height == 0) {
            return new RelativeRectFast(0, 0, 0, 0, 1);
        } else {
            return new RelativeRectFast(
                    (left - leftO) / width,
                    (top - topO) / height,
                    (right - leftO) / width,
                    (bottom - topO) / height,
                    sourceAspect / (relativeRect.width() / relativeRect.height()));
        }
    }

    /**
     * Determines whether or not the specified <code>RelativeRect</code> intersects
     * the specified <code>RelativeRect</code>.
     *
     * @param rect1 the first specifed <code>RelativeRect</code>
     * @param rect2 the second specifed <code>RelativeRect</code>
     * @return <code>true</code> if the specified <code>RelativeRect</code>
     * intersect the other specified <code>RelativeRect</code>;
     * <code>false</code> otherwise.
     */
    public static boolean intersects(RelativeRectFast rect1, RelativeRectFast rect2) {
        if (rect1.left < rect2.right && rect2.left < rect1.right) {
            if (rect1.top < rect2.bottom && rect2.top < rect1.bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps top and bottom without sorting, so the result has negative height and isEmpty()
     * reports true until sort() is called.
     */
    public void flipVertical() {
        set(left, bottom, right, top);
    }

    /**
     * Swaps left and right the same way, leaving a negative width.
     */
    public void flipHorizontal() {
        set(right, top, left, bottom);
    }

    /**
     * Determines whether or not this <code>RelativeRect</code> and the specified
     * <code>Object</code> are equal. The specified
     * <code>Object</code> is equal to this <code>RelativeRect</code>
     * if it is an instance of <code>RelativeRect</code> and if its
     * left, top, right and bottom values are equal to those of this
     * <code>RelativeRect</code>.
     *
     * @param obj an <code>Object</code> to be compared with this
     *            <code>RelativeRect</code>.
     * @return <code>true</code> if the object to be compared is
     * an instance of <code>RelativeRect</code> and has
     * the same values; <code>false</code> otherwise.
     * @see #top
     * @see #left
     * @see #right
     * @see #bottom
     * @see #similar(Object)
     * @see #similarValues(double, double, double, double)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RelativeRectFast r2d = (RelativeRectFast) obj;

        // Double.compare treats NaN as equal to NaN and tells -0.0 apart from 0.0, which keeps
        // equals consistent with the doubleToLongBits based hashCode. The reference range and
        // source aspect take no part in equality.
        if (Double.compare(r2d.left, left) != 0) return false;
        if (Double.compare(r2d.top, top) != 0) return false;
        if (Double.compare(r2d.right, right) != 0) return false;
        if (Double.compare(r2d.bottom, bottom) != 0) return false;
        return true;
    }

    /**
     * Check if the given values are similar to the values of this <code>RelativeRect</code>
     *
     * @param leftIn   the left value to compare
     * @param topIn    the top value to compare
     * @param rightIn  the right value to compare
     * @param bottomIn the bottom value to compare
     * @return true if every value differs by at most 0.001
     */
    public boolean similarValues(double leftIn, double topIn, double rightIn, double bottomIn) {
        // The tolerance is absolute in relative units, so 0.001 is a tenth of a percent of the
        // reference size.
        final float diff = 0.001f;
        return (Math.abs(leftIn - left) <= diff
                && Math.abs(topIn - top) <= diff
                && Math.abs(rightIn - right) <= diff
                && Math.abs(bottomIn - bottom) <= diff);
    }

    /**
     * Test if the <code>RelativeRect</code> are similar.
     * They are not exactly equal but the tiny differences not be interested on.
     *
     * @param o object to test with
     * @return this object is similar
     */
    public boolean similar(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RelativeRectFast that = (RelativeRectFast) o;

        final float diff = 0.001f;
        return (Math.abs(that.left - this.left) <= diff
                && Math.abs(that.top - this.top) <= diff
                && Math.abs(that.right - this.right) <= diff
                && Math.abs(that.bottom - this.bottom) <= diff);
    }

    /**
     * Hashes only the four edges, matching equals.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(this.left);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.top);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.right);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.bottom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Returns the <code>String</code> representation of this
     * <code>RelativeRect</code>.
     *
     * @return a <code>String</code> representing this
     * <code>RelativeRect</code>.
     */
    @Override
    public String toString() {
        return "RelativeRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    public String toShortString() {
        return toShortString(new StringBuilder(32));
    }

    /**
     * The builder passed in is cleared first, so any earlier contents are lost.
     */
    public String toShortString(StringBuilder stringBuilder) {
        stringBuilder.setLength(0);
        stringBuilder.append('[')
                .append(left)
                .append(',')
                .append(top)
                .append("][")
                .append(right)
                .append(',')
                .append(bottom)
                .append(']');
        return stringBuilder.toString();
    }

    public void printShortString(PrintWriter pw) {
        pw.print('[');
        pw.print(left);
        pw.print(',');
        pw.print(top);
        pw.print("][");
        pw.print(right);
        pw.print(',');
        pw.print(bottom);
        pw.print(']');
    }

    /**
     * Returns whether this <code>RelativeRect</code> is empty.
     *
     * @return <code>true</code> if left &gt;= right or top &gt;= bottom.
     * @see #width()
     */
    public final boolean isEmpty() {
        // NaN edges also count as empty, because every comparison with NaN is false.
        return (left >= right || top >= bottom);
    }

    /**
     * Returns the width of this <code>RelativeRect</code>.
     *
     * @return the width of this <code>RelativeRect</code>.
     * @see #height()
     */
    public final double width() {
        return right - left;
    }

    /**
     * Returns the height of this <code>RelativeRect</code>.
     *
     * @return the height of this <code>RelativeRect</code>.
     * @see #width()
     */
    public final double height() {
        return bottom - top;
    }

    public final double centerX() {
        return (left + right) / 2.0;
    }

    public final double centerY() {
        return (top + bottom) / 2.0;
    }

    /**
     * Sets all coordinates of this <code>RelativeRect</code> to 0.
     *
     * @see #left
     * @see #top
     * @see #right
     * @see #bottom
     */
    public void setEmpty() {
        top = left = right = bottom = 0.0;
    }

    public void limitTo(double left, double top, double right, double bottom) {
        limitTo(left, top, right, bottom, true);
    }

    /**
     * The checkLimits branch computes widths that are never used, so clamping is the same either
     * way. Each edge is only ever moved inwards, and the result may become empty if the limits do
     * not overlap this rect.
     */
    public void limitTo(double left, double top, double right, double bottom, boolean checkLimits) {
        if (checkLimits) {
            // the computed widths are not used
            new RelativeRectFast(left, top, right, bottom, sourceAspect).width();
            width();
        }
        this.top = Math.max(top, this.top);
        this.left = Math.max(left, this.left);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * Replaces the reference range from refRect before converting, so later absolute conversions
     * use this reference too.
     */
    public void set(RectF refRect, float left, float top, float right, float bottom) {
        setRef(refRect);
        this.left = toRelativeX(left);
        this.top = toRelativeY(top);
        this.right = toRelativeX(right);
        this.bottom = toRelativeY(bottom);
    }

    public void set(Rect refRect, float left, float top, float right, float bottom) {
        setRef(refRect);
        this.left = toRelativeX(left);
        this.top = toRelativeY(top);
        this.right = toRelativeX(right);
        this.bottom = toRelativeY(bottom);
    }

    /**
     * Copies only the four edges; the source aspect and reference range of this instance stay
     * unchanged.
     */
    public void set(RelativeRectFast r) {
        top = r.top;
        left = r.left;
        right = r.right;
        bottom = r.bottom;
    }

    /**
     * Throws on a null r, unlike the constructors, which accept a null d.
     */
    public void set(RectF x, RectF r) {
        set(x, r.left, r.top, r.right, r.bottom);
    }

    public void set(RectF x, Rect r) {
        set(x, r.left, r.top, r.right, r.bottom);
    }

    public void set(Rect x, Rect r) {
        set(x, r.left, r.top, r.right, r.bottom);
    }

    public void set(Rect x, RectF r) {
        set(x, r.left, r.top, r.right, r.bottom);
    }

    /**
     * Translates this <code>RelativeRect</code> the indicated distance,
     * to the right along the X coordinate axis, and
     * downward along the Y coordinate axis.
     *
     * @param dx the distance to move this <code>RelativeRect</code>
     *           along the X axis
     * @param dy the distance to move this <code>RelativeRect</code>
     *           along the Y axis
     * @see #left
     * @see #top
     */
    public void offset(double dx, double dy) {
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    /**
     * Moves this <code>RelativeRect</code> to the specified location, keeping its size.
     *
     * @param x the new left value
     * @param y the new top value
     */
    public void offsetTo(double x, double y) {
        // The edge deltas are applied before left and top are overwritten, because they are
        // measured from the old position.
        right += x - left;
        bottom += y - top;
        left = x;
        top = y;
    }

    /**
     * Moves the left and right edges inwards by {@code dl}
     * and the top and bottom edges inwards by {@code dh}.
     * Negative values enlarge the rectangle.
     *
     * @param dl the amount to move the left and right edges
     * @param dh the amount to move the top and bottom edges
     */
    public void inset(double dl, double dh) {
        left += dl;
        top += dh;
        right -= dl;
        bottom -= dh;
    }

    /**
     * Checks whether or not this <code>RelativeRect</code> contains the
     * point at the specified location {@code (x, y)}.
     *
     * @param x the specified X coordinate
     * @param y the specified Y coordinate
     * @return <code>true</code> if the point ( {@code x,
     * y}) is inside this
     * <code>RelativeRect</code>; <code>false</code> otherwise.
     */
    public boolean contains(double x, double y) {
        // Left and top are inclusive while right and bottom are exclusive, so a point on the right
        // or bottom edge is outside.
        return !isEmpty()
                && x >= this.left
                && x < this.right
                && y >= this.top
                && y < this.bottom;
    }

    /**
     * Checks whether this non empty <code>RelativeRect</code> entirely contains
     * the rectangle specified by the arguments.
     *
     * @param left   the left value of the specified rectangular area
     * @param top    the top value of the specified rectangular area
     * @param right  the right value of the specified rectangular area
     * @param bottom the bottom value of the specified rectangular area
     * @return <code>true</code> if the specified rectangular area
     * is entirely enclosed inside this
     * <code>RelativeRect</code>; <code>false</code>
     * otherwise.
     */
    public boolean contains(double left, double top, double right, double bottom) {
        return !isEmpty()
                && this.left <= left
                && this.top <= top
                && this.right >= right
                && this.bottom >= bottom;
    }

    /**
     * Checks whether or not this <code>RelativeRect</code> entirely contains
     * the specified <code>RelativeRect</code>.
     *
     * @param r the specified <code>RelativeRect</code>
     * @return <code>true</code> if the <code>RelativeRect</code>
     * is contained entirely inside this <code>RelativeRect</code>;
     * <code>false</code> otherwise
     */
    public boolean contains(RelativeRectFast r) {
        return contains(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Intersects this <code>RelativeRect</code> with the specified
     * <code>RelativeRect</code>. If the two rectangles
     * do not intersect, this rectangle is left unchanged.
     *
     * @param r the specified <code>RelativeRect</code>
     * @return <code>true</code> if the rectangles intersect
     */
    public boolean intersect(RelativeRectFast r) {
        return intersect(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Intersects this <code>RelativeRect</code> with the specified
     * bounds. If they do not intersect, this rectangle is left unchanged.
     *
     * @param leftIn   the left bound
     * @param topIn    the top bound
     * @param rightIn  the right bound
     * @param bottomIn the bottom bound
     * @return <code>true</code> if the bounds intersect this rectangle
     */
    public boolean intersect(double leftIn, double topIn, double rightIn, double bottomIn) {
        // The overlap test is strict, so rects that only touch along an edge do not intersect and
        // are left unchanged.
        if (left < rightIn && leftIn < right
                && top < bottomIn && topIn < bottom) {

            if (left < leftIn)
                left = leftIn;
            if (top < topIn)
                top = topIn;
            if (right > rightIn)
                right = rightIn;
            if (bottom > bottomIn)
                bottom = bottomIn;
            return true;
        }
        return false;
    }

    /**
     * Sets the coordinates of this <code>RelativeRect</code> to be the
     * intersection of the two specified
     * <code>RelativeRects</code>, if they intersect.
     *
     * @param r1 the first specified <code>RelativeRect</code>
     * @param r2 the second specified <code>RelativeRect</code>
     * @return <code>true</code> if the rectangles intersect
     */
    public boolean setIntersect(RelativeRectFast r1, RelativeRectFast r2) {
        if (r1.left < r2.right && r2.left < r1.right
                && r1.top < r2.bottom && r2.top < r1.bottom) {

            left = Math.max(r1.left, r2.left);
            top = Math.max(r1.top, r2.top);
            right = Math.min(r1.right, r2.right);
            bottom = Math.min(r1.bottom, r2.bottom);
            return true;
        }
        return false;
    }

    /**
     * Determines whether this <code>RelativeRect</code> and the specified
     * bounds intersect.
     *
     * @param leftIn   the left bound
     * @param topIn    the top bound
     * @param rightIn  the right bound
     * @param bottomIn the bottom bound
     * @return <code>true</code> if the specified bounds and this
     * <code>RelativeRect</code> intersect;
     * <code>false</code> otherwise.
     */
    public boolean intersects(double leftIn, double topIn, double rightIn, double bottomIn) {
        return left < rightIn && leftIn < right
                && top < bottomIn && topIn < bottom;
    }

    /**
     * Returns a new {@code Rect} representing this {@code RelativeRect}.
     *
     * @return a <code>Rect</code>, initialized with the values of this
     * <code>RelativeRect</code>.
     */
    public Rect round(RectF refRect) {
        // Each edge is converted to absolute units of refRect and then rounded. The reference
        // range of this instance is overwritten as a side effect.
        setRef(refRect);
        return RectRecycler.obtain(
                Math.round(toAbsoluteX(this.left)),
                Math.round(toAbsoluteY(this.top)),
                Math.round(toAbsoluteX(this.right)),
                Math.round(toAbsoluteY(this.bottom)));
    }

    public Rect round(Rect refRect) {
        setRef(refRect);
        return RectRecycler.obtain(
                Math.round(toAbsoluteX(this.left)),
                Math.round(toAbsoluteY(this.top)),
                Math.round(toAbsoluteX(this.right)),
                Math.round(toAbsoluteY(this.bottom)));
    }

    /**
     * Returns a new {@code Rect} representing this {@code RelativeRect}.
     *
     * @return a <code>Rect</code>, initialized with the values of this
     * <code>RelativeRect</code>.
     */
    public Rect roundOut(RectF refRect) {
        // Converts to absolute units of refRect and then rounds each edge to the nearest integer,
        // using Math.round rather than rounding outwards.
        setRef(refRect);
        return RectRecycler.obtain(
                (int) (double) Math.round(left * rangeScaleX + rangeOffsetX),
                (int) (double) Math.round(top * rangeScaleY + rangeOffsetY),
                (int) (double) Math.round(right * rangeScaleX + rangeOffsetX),
                (int) (double) Math.round(bottom * rangeScaleY + rangeOffsetY));
    }

    public Rect roundOut(Rect refRect) {
        setRef(refRect);
        return RectRecycler.obtain(
                (int) (double) Math.round(left * rangeScaleX + rangeOffsetX),
                (int) (double) Math.round(top * rangeScaleY + rangeOffsetY),
                (int) (double) Math.round(right * rangeScaleX + rangeOffsetX),
                (int) (double) Math.round(bottom * rangeScaleY + rangeOffsetY));
    }

    /**
     * Replaces the stored reference range with refRect; with an empty refRect the previous range
     * is used.
     */
    public MultiRect getMultiRect(Rect refRect) {
        setRef(refRect);
        return MultiRect.obtain(
                toAbsoluteX(left),
                toAbsoluteY(top),
                toAbsoluteX(right),
                toAbsoluteY(bottom));
    }

    public MultiRect getMultiRect(MultiRect m, Rect refRect) {
        setRef(refRect);
        m.set(
                toAbsoluteX(left),
                toAbsoluteY(top),
                toAbsoluteX(right),
                toAbsoluteY(bottom));
        return m;
    }

    public RectF getRectF(Rect refRect) {
        setRef(refRect);
        return new RectF(
                toAbsoluteX(left),
                toAbsoluteY(top),
                toAbsoluteX(right),
                toAbsoluteY(bottom));
    }

    public RectF getRectF(RectF refRect) {
        setRef(refRect);
        return new RectF(
                toAbsoluteX(left),
                toAbsoluteY(top),
                toAbsoluteX(right),
                toAbsoluteY(bottom));
    }

    /**
     * Scales about the origin, not the centre, so offsets are scaled too.
     */
    public void scale(double s) {
        this.left *= s;
        this.top *= s;
        this.right *= s;
        this.bottom *= s;
    }

    /**
     * Scales the half-size by s about the centre, so the centre stays in place.
     */
    public void scaleInCenter(double s) {
        double cx = centerX();
        double cy = centerY();

        double ww = this.width() / 2;
        double hh = this.height() / 2;

        this.left = cx - ww * s;
        this.top = cy - hh * s;
        this.right = cx + ww * s;
        this.bottom = cy + hh * s;
    }

    /**
     * Adds a <code>RelativeRect</code> to this <code>RelativeRect</code>.
     * The resulting <code>RelativeRect</code> is the union of the two
     * rectangles.
     * If the other rectangle is empty, this rectangle will not be
     * modified.
     * If this rectangle is empty, it will be set to
     * the other rectangle.
     *
     * @param r the specified <code>RelativeRect</code>
     */
    public void union(RelativeRectFast r) {
        union(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Adds the specified bounds to this <code>RelativeRect</code>.
     * The resulting <code>RelativeRect</code> is the union of the two
     * rectangles.
     * If the specified bounds are empty, this rectangle will not be
     * modified.
     * If this rectangle is empty, it will be set to
     * the specified bounds.
     *
     * @param destLeftIn   the left bound
     * @param destTopIn    the top bound
     * @param destRightIn  the right bound
     * @param destBottomIn the bottom bound
     */
    public void union(double destLeftIn, double destTopIn, double destRightIn, double destBottomIn) {
        // Empty or inverted bounds, including NaN, are ignored.
        if (destLeftIn < destRightIn && destTopIn < destBottomIn) {
            if (!(left < right && top < bottom)) {
                set(destLeftIn, destTopIn, destRightIn, destBottomIn);
            } else {

                if (left > destLeftIn)
                    left = destLeftIn;
                if (top > destTopIn)
                    top = destTopIn;
                if (right < destRightIn)
                    right = destRightIn;
                if (bottom < destBottomIn)
                    bottom = destBottomIn;
            }
        }
    }

    /**
     * Extends the rect just enough to include the point. Only one side can grow per axis, so for
     * an inverted rect the result may not contain the point.
     */
    public void union(double left, double top) {
        if (left < this.left) {
            this.left = left;
        } else if (left > this.right) {
            this.right = left;
        }
        if (top < this.top) {
            this.top = top;
        } else if (top > this.bottom) {
            this.bottom = top;
        }
    }

    /**
     * Puts the edges in order after a flip or an inverted set, so width() and height() are no
     * longer negative.
     */
    public void sort() {
        if (this.left > this.right) {
            double l = this.left;
            this.left = this.right;
            this.right = l;
        }

        if (this.top > this.bottom) {
            double t = this.top;
            this.top = this.bottom;
            this.bottom = t;
        }
    }

    /**
     * Fits a detail of the given size inside the bound, keeping its aspect, and centres it; the
     * result is relative to the bound. For a detail of 100x50 in a bound of 200x200, the size is
     * 200x100, the top offset is 50, and the result is (0, 0.25, 1, 0.75).
     */
    @NonNull
    public static RelativeRectFast getRelativeRectCenterInside(float detailWidth, float detailHeight, float boundWidth, float boundHeight) {
        double setChunkRectLeft = 0;
        double setChunkRectTop = 0;
        double setChunkRectWidth;
        double setChunkRectHeight;
        // Any zero size would divide by zero, so the whole bound (0, 0, 1, 1) is returned.
        if (detailWidth == 0 || detailHeight == 0 || boundHeight == 0 || boundWidth == 0) {
            return new RelativeRectFast(0, 0, 1, 1, 1);
        }

        double sc = (double) boundWidth / detailWidth;
        double sReal = (double) boundHeight / detailHeight;

        // After the early return both detail sizes are non-zero, so the else branch cannot be
        // reached.
        if (detailWidth != 0 || detailHeight != 0) {
            if (sc <= sReal) {
                setChunkRectWidth = boundWidth;
                setChunkRectHeight = (double) detailHeight * boundWidth / detailWidth;
            } else {
                setChunkRectWidth = (double) detailWidth * boundHeight / detailHeight;
                setChunkRectHeight = boundHeight;
            }

            // The exact float comparison works because the width was set directly from boundWidth
            // in the branch above.
            if (setChunkRectWidth == boundWidth) {
                setChunkRectTop = (boundHeight - setChunkRectHeight) / 2;
            } else if (setChunkRectHeight == boundHeight) {
                setChunkRectLeft = (boundWidth - setChunkRectWidth) / 2;
            } else {
                setChunkRectLeft = (boundWidth - setChunkRectWidth) / 2;
                setChunkRectTop = (boundHeight - setChunkRectHeight) / 2;
            }
        } else {
            setChunkRectWidth = detailWidth;
            setChunkRectHeight = detailHeight;
        }


        return new RelativeRectFast(
                setChunkRectLeft / boundWidth,
                setChunkRectTop / boundHeight,
                (setChunkRectLeft + setChunkRectWidth) / boundWidth,
                (setChunkRectTop + setChunkRectHeight) / boundHeight,
                (double) boundWidth / boundHeight
        );
    }

    public double convertAspect(double range) {
        return sourceAspect / range;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each double is boxed and written as a Serializable; the Parcel constructor must read them
     * back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.left);
        parcel.writeSerializable(this.top);
        parcel.writeSerializable(this.right);
        parcel.writeSerializable(this.bottom);
        parcel.writeSerializable(this.rangeOffsetX);
        parcel.writeSerializable(this.rangeOffsetY);
        parcel.writeSerializable(this.rangeScaleX);
        parcel.writeSerializable(this.rangeScaleY);
        parcel.writeSerializable(this.sourceAspect);
    }

    /**
     * The fields are read in the exact order writeToParcel writes them. Any mismatch shifts every
     * later value.
     */
    protected RelativeRectFast(Parcel in) {
        this.left = (Double) in.readSerializable();
        this.top = (Double) in.readSerializable();
        this.right = (Double) in.readSerializable();
        this.bottom = (Double) in.readSerializable();
        this.rangeOffsetX = (Double) in.readSerializable();
        this.rangeOffsetY = (Double) in.readSerializable();
        this.rangeScaleX = (Double) in.readSerializable();
        this.rangeScaleY = (Double) in.readSerializable();
        this.sourceAspect = (Double) in.readSerializable();
    }

    public static final Creator<RelativeRectFast> CREATOR = new Creator<RelativeRectFast>() {
        @Override
        public RelativeRectFast createFromParcel(Parcel in) {
            return new RelativeRectFast(in);
        }

        @Override
        public RelativeRectFast[] newArray(int size) {
            return new RelativeRectFast[size];
        }
    };
}
