/*
 * Stores a rectangle as four BigDecimal edges relative to a reference rectangle, where 0 is the
 * reference's left or top edge and 1 its right or bottom edge, and converts it back to absolute
 * Android Rect, RectF or MultiRect values. The setRef overloads store the reference's offset, size
 * and aspect in fields. toRelativeX/Y divide by those fields on the way in, and toAbsoluteX/Y
 * multiply by them on the way out. The absolute converters call setRef first, so they also replace
 * the stored mapping. Edges, mapping and source aspect travel together through the Parcelable
 * methods.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import ly.img.android.pesdk.utils.Is;

/**
 * RelativeRect Data type.<br>
 *
 * <p>
 * In contrast to {@link RelativeRectFast} this use {@link BigDecimal} for calculation, so it will be more accurate but a bit slower.<br>
 */
public class RelativeRectAccurate implements Parcelable {
    /**
     * DECIMAL32 keeps 7 significant digits with HALF_EVEN rounding. Every divide and most
     * multiplies here use it, so a result such as 1/3 becomes 0.3333333.
     */
    public static final MathContext MATH_CONTEXT = MathContext.DECIMAL32;
    private static final RoundingMode ROUND_FLOOR = RoundingMode.FLOOR;
    private static final RoundingMode ROUND_CEIL = RoundingMode.CEILING;
    public static final BigDecimal ZERO = new BigDecimal(0);
    public static final BigDecimal HALF = new BigDecimal("0.5");
    public static final BigDecimal ONE = new BigDecimal(1);
    public static final BigDecimal TWO = new BigDecimal(2);
    /**
     * Rebuilds instances through the Parcel constructor, which reads the nine values in the order
     * writeToParcel writes them.
     */
    public static final Creator<RelativeRectAccurate> CREATOR = new Creator<RelativeRectAccurate>() {
        @Override
        public RelativeRectAccurate createFromParcel(Parcel parcel) {
            return new RelativeRectAccurate(parcel);
        }

        @Override
        public RelativeRectAccurate[] newArray(int length) {
            return new RelativeRectAccurate[length];
        }
    };

    /**
     * Edges are relative: 0 is the reference's left (or top) edge and 1 its right (or bottom)
     * edge, and values outside 0..1 lie outside the reference.
     */
    @NonNull
    protected BigDecimal left = ZERO;
    @NonNull
    protected BigDecimal top = ZERO;
    @NonNull
    protected BigDecimal right = ZERO;
    @NonNull
    protected BigDecimal bottom = ZERO;

    /**
     * Mapping set by setRef: absolute = relative * rangeScale + rangeOffset. The default offset 0
     * and scale 1 make relative and absolute values equal until a reference is applied.
     */
    protected BigDecimal rangeOffsetX = ZERO,
            rangeOffsetY = ZERO;
    protected BigDecimal rangeScaleX = ONE,
            rangeScaleY = ONE;
    /**
     * Width divided by height of the last applied reference, or the value passed in. It is ONE by
     * default and when a RectF reference has zero height.
     */
    protected BigDecimal sourceAspect = ONE;


    public RelativeRectAccurate() {
    }

    /**
     * setRef must run before the toRelative calls because they divide by the scale it stores. For
     * example, ref (100,50)-(300,150) and left 150 give (150 - 100) / 200 = 0.25.
     */
    public RelativeRectAccurate(@NonNull Rect ref, float left, float top, float right, float bottom) {
        this.setRef(ref);
        this.left = this.toRelativeX(left);
        this.top = this.toRelativeY(top);
        this.right = this.toRelativeX(right);
        this.bottom = this.toRelativeY(bottom);
    }

    public RelativeRectAccurate(Rect ref, Rect rect) {
        this.setRef(ref);
        // A null rect yields an all-zero rectangle, but the mapping set by setRef is still kept.
        if (rect == null) {
            this.left = this.top = this.right = this.bottom = ZERO;
        } else {
            this.left = this.toRelativeX(rect.left);
            this.top = this.toRelativeY(rect.top);
            this.right = this.toRelativeX(rect.right);
            this.bottom = this.toRelativeY(rect.bottom);
        }
    }

    public RelativeRectAccurate(Rect ref, RectF rect) {
        this.setRef(ref);
        if (rect == null) {
            this.left = this.top = this.right = this.bottom = ZERO;
        } else {
            this.left = this.toRelativeX(rect.left);
            this.top = this.toRelativeY(rect.top);
            this.right = this.toRelativeX(rect.right);
            this.bottom = this.toRelativeY(rect.bottom);
        }
    }

    /**
     * Unlike the Rect overloads, a RectF reference is applied even when its width or height is
     * zero, with that scale replaced by ONE.
     */
    public RelativeRectAccurate(@NonNull RectF ref, float left, float top, float right, float bottom) {
        this.setRef(ref);
        this.left = this.toRelativeX(left);
        this.top = this.toRelativeY(top);
        this.right = this.toRelativeX(right);
        this.bottom = this.toRelativeY(bottom);
    }

    public RelativeRectAccurate(RectF ref, Rect rect) {
        this.setRef(ref);
        if (rect == null) {
            this.left = this.top = this.right = this.bottom = ZERO;
        } else {
            this.left = this.toRelativeX(rect.left);
            this.top = this.toRelativeY(rect.top);
            this.right = this.toRelativeX(rect.right);
            this.bottom = this.toRelativeY(rect.bottom);
        }
    }

    public RelativeRectAccurate(RectF ref, RectF rect) {
        this.setRef(ref);
        if (rect == null) {
            this.left = this.top = this.right = this.bottom = ZERO;
        } else {
            this.left = this.toRelativeX(rect.left);
            this.top = this.toRelativeY(rect.top);
            this.right = this.toRelativeX(rect.right);
            this.bottom = this.toRelativeY(rect.bottom);
        }
    }

    /**
     * Reads the nine serialized values in the same order writeToParcel writes them, so changing
     * one side without the other assigns values to the wrong fields.
     */
    protected RelativeRectAccurate(Parcel in) {
        left = (BigDecimal) in.readSerializable();
        top = (BigDecimal) in.readSerializable();
        right = (BigDecimal) in.readSerializable();
        bottom = (BigDecimal) in.readSerializable();
        rangeOffsetX = (BigDecimal) in.readSerializable();
        rangeOffsetY = (BigDecimal) in.readSerializable();
        rangeScaleX = (BigDecimal) in.readSerializable();
        rangeScaleY = (BigDecimal) in.readSerializable();
        sourceAspect = (BigDecimal) in.readSerializable();
    }

    /**
     * Takes the values as given, with no range or order check. The range offsets and scales keep
     * their defaults until a converting method calls setRef.
     */
    public RelativeRectAccurate(
            @NonNull BigDecimal left,
            @NonNull BigDecimal top,
            @NonNull BigDecimal right,
            @NonNull BigDecimal bottom,
            @NonNull BigDecimal sourceAspect) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.sourceAspect = sourceAspect;
    }

    /**
     * Copies the edges and sourceAspect but not the range fields, which stay at zero offset and
     * unit scale. BigDecimal is immutable and every change here reassigns a field, so sharing the
     * values does not link the two rectangles.
     */
    public RelativeRectAccurate(RelativeRectAccurate rect) {
        if (rect == null) {
            left = top = right = bottom = ZERO;
        } else {
            this.top = rect.top;
            this.left = rect.left;
            this.right = rect.right;
            this.bottom = rect.bottom;
            this.sourceAspect = rect.sourceAspect;
        }
    }

    /**
     * Converts each value of the fast variant with the BigDecimal constructor. The range fields
     * stay at their defaults.
     */
    public RelativeRectAccurate(RelativeRectFast rect) {
        if (rect == null) {
            left = top = right = bottom = ZERO;
        } else {
            this.top = new BigDecimal(rect.top);
            this.left = new BigDecimal(rect.left);
            this.right = new BigDecimal(rect.right);
            this.bottom = new BigDecimal(rect.bottom);
            this.sourceAspect = new BigDecimal(rect.sourceAspect);
        }
    }

    public void setSourceAspect(BigDecimal sourceAspect) {
        this.sourceAspect = sourceAspect;
    }

    public BigDecimal getSourceAspect() {
        return sourceAspect;
    }

    /**
     * A null ref changes nothing, so the previous mapping stays in force. A zero width or height
     * is replaced by scale ONE so toRelativeX/Y never divide by zero. For example, ref
     * (10,20)-(10,60) gives offsets 10 and 20, scaleX 1, scaleY 40 and aspect 0 / 40 = 0.
     */
    protected void setRef(RectF ref) {
        if (ref != null) {
            rangeOffsetX = new BigDecimal(ref.left);
            rangeOffsetY = new BigDecimal(ref.top);
            rangeScaleX = ref.width() == 0 ? ONE : new BigDecimal(ref.width());
            rangeScaleY = ref.height() == 0 ? ONE : new BigDecimal(ref.height());

            if (ref.height() == 0) {
                sourceAspect = ONE;
            } else {
                sourceAspect = new BigDecimal(ref.width()).divide(new BigDecimal(ref.height()), MATH_CONTEXT);
            }
        }
    }

    /**
     * Unlike the RectF overload, this one leaves every field untouched when the Rect is null or
     * lacks a positive width and height. A later conversion then uses whatever mapping was set
     * before.
     */
    protected void setRef(Rect ref) {
        if (ref != null && ref.width() > 0 && ref.height() > 0) {
            rangeOffsetX = new BigDecimal(ref.left);
            rangeOffsetY = new BigDecimal(ref.top);
            rangeScaleX = ref.width() == 0 ? ONE : new BigDecimal(ref.width());
            rangeScaleY = ref.height() == 0 ? ONE : new BigDecimal(ref.height());
            sourceAspect = new BigDecimal(ref.width()).divide(new BigDecimal(ref.height()), MATH_CONTEXT);
        }
    }

    @NonNull
    public BigDecimal top() {
        return top;
    }

    @NonNull
    public BigDecimal left() {
        return left;
    }

    @NonNull
    public BigDecimal right() {
        return right;
    }

    @NonNull
    public BigDecimal bottom() {
        return bottom;
    }

    /**
     * new BigDecimal(float) widens the float to double and keeps its full binary expansion, so
     * 0.1f does not enter as exactly 0.1. The divide then rounds to MATH_CONTEXT.
     */
    private BigDecimal toRelativeX(float x) {
        return new BigDecimal(x).subtract(rangeOffsetX).divide(rangeScaleX, MATH_CONTEXT);
    }

    private BigDecimal toRelativeY(float y) {
        return new BigDecimal(y).subtract(rangeOffsetY).divide(rangeScaleY, MATH_CONTEXT);
    }

    /**
     * Inverse of toRelativeX, narrowed to float. For example, 0.25 with offset 100 and scale 200
     * gives 150.0.
     */
    private float toAbsoluteX(BigDecimal x) {
        return x.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX).floatValue();
    }

    private float toAbsoluteY(BigDecimal y) {
        return y.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY).floatValue();
    }

    /**
     * Same mapping as toAbsoluteX, but keeps the BigDecimal result instead of narrowing it.
     */
    private BigDecimal scaleToAbsoluteX(BigDecimal x) {
        return x.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX);
    }

    private BigDecimal scaleToAbsoluteY(BigDecimal y) {
        return y.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY);
    }

    /**
     * Translate the coordinate system from local space of newSpaceReferenceFrame to the coordinate system of now.
     *
     * @param newSpaceReferenceFrame the reference frame of a target frame
     * @return a new rectangle RelativeRect which refers to the newSpaceReferenceFrame
     */
    public RelativeRectAccurate translateCoordinateSystem(RelativeRectAccurate newSpaceReferenceFrame) {
        // Width and height come from the frame's own edges, so the frame must be expressed in the
        // same relative space as this rectangle.
        BigDecimal nw = newSpaceReferenceFrame.width();
        BigDecimal nx = newSpaceReferenceFrame.left;
        BigDecimal nh = newSpaceReferenceFrame.height();
        BigDecimal ny = newSpaceReferenceFrame.top;

        // A frame with zero width or height returns an all-zero rectangle with aspect ONE instead
        // of dividing by zero.
        if (Is.value(nw).equal(ZERO) || Is.value(nh).equal(ZERO)) {
            return new RelativeRectAccurate(ZERO, ZERO, ZERO, ZERO, ONE);
        }

        // Each edge is shifted by the frame origin and divided by the frame size. For example,
        // left 0.5 in a frame with left 0.25 and width 0.5 becomes (0.5 - 0.25) / 0.5 = 0.5. The
        // aspect becomes sourceAspect divided by the frame's width/height ratio.
        return new RelativeRectAccurate(
                left.subtract(nx).divide(nw, MATH_CONTEXT),
                top.subtract(ny).divide(nh, MATH_CONTEXT),
                right.subtract(nx).divide(nw, MATH_CONTEXT),
                bottom.subtract(ny).divide(nh, MATH_CONTEXT),
                sourceAspect.divide(newSpaceReferenceFrame.width().divide(newSpaceReferenceFrame.height(), MATH_CONTEXT), MATH_CONTEXT));
    }

    /**
     * All four lessThan checks are strict, so rectangles that only share an edge, such as right
     * 0.5 against left 0.5, do not intersect. Neither argument is changed.
     */
    public static boolean intersects(RelativeRectAccurate a, RelativeRectAccurate b) {
        return Is.value(a.left).lessThan(b.right) && Is.value(b.left).lessThan(a.right) &&
                Is.value(a.top).lessThan(b.bottom) && Is.value(b.top).lessThan(a.bottom);
    }


    /**
     * Return a hash code based on the coordinates in
     * the selection rectangle. Specifically, this computes
     *
     * <pre>
     * ((left * 31 + top) * 31 + right) * 31 + bottom
     * </pre>
     *
     * @return Returns a hash code based on the coordinates
     * of the selection rectangle
     */
    @Override
    public int hashCode() {
        // Uses the same four edges as equals, so equal rectangles hash alike. sourceAspect and the
        // range fields play no part.
        int result = left.hashCode();
        result = 31 * result + top.hashCode();
        result = 31 * result + right.hashCode();
        result = 31 * result + bottom.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RelativeRectAccurate that = (RelativeRectAccurate) o;

        // BigDecimal.equals also compares scale, so edges 0.5 and 0.50 count as different here
        // even though they are numerically equal.
        if (!left.equals(that.left)) return false;
        if (!top.equals(that.top)) return false;
        if (!right.equals(that.right)) return false;
        return bottom.equals(that.bottom);

    }

    @Override
    public String toString() {
        return "RelativeRect(" +
                left + ", " +
                top + ", " +
                right + ", " +
                bottom + ')';
    }

    public String toShortString() {
        return this.toShortString(new StringBuilder(32));
    }

    /**
     * Clears the builder first so a caller can reuse one. The output has the form
     * [left,top][right,bottom], for example [0.25,0.25][0.75,0.75].
     */
    public String toShortString(StringBuilder sb) {
        sb.setLength(0);
        sb.append('[');
        sb.append(this.left);
        sb.append(',');
        sb.append(this.top);
        sb.append("][");
        sb.append(this.right);
        sb.append(',');
        sb.append(this.bottom);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Writes the same format as toShortString directly to the writer, without building a string.
     */
    public void printShortString(PrintWriter pw) {
        pw.print('[');
        pw.print(this.left);
        pw.print(',');
        pw.print(this.top);
        pw.print("][");
        pw.print(this.right);
        pw.print(',');
        pw.print(this.bottom);
        pw.print(']');
    }


    //
    // Accessors
    //

    public final boolean isEmpty() {
        // Counts as empty when width or height is zero or negative. An unsorted rectangle with
        // left above right is therefore empty.
        return Is.value(this.left).graterOrEqual(this.right) || Is.value(this.top).graterOrEqual(this.bottom);
    }

    /**
     * Subtracts exactly without MATH_CONTEXT, so the result can carry more digits than the
     * MATH_CONTEXT-rounded results produced elsewhere.
     */
    public final BigDecimal width() {
        return this.right.subtract(this.left);
    }

    public final BigDecimal height() {
        return this.bottom.subtract(this.top);
    }

    /**
     * Averages the two edges, with the multiply by HALF rounding to MATH_CONTEXT. For example,
     * left 0.2 and right 0.6 give 0.4.
     */
    public final BigDecimal centerX() {
        return this.left.add(this.right).multiply(HALF, MATH_CONTEXT);
    }

    public final BigDecimal centerY() {
        return this.top.add(this.bottom).multiply(HALF, MATH_CONTEXT);
    }

    //
    // Modification
    //

    public void setEmpty() {
        // Resets only the edges; sourceAspect and the mapping stay as they were.
        left = top = right = bottom = new BigDecimal(0);
    }

    public void limitTo(BigDecimal minLeft, BigDecimal minTop, BigDecimal maxRight, BigDecimal maxBottom) {
        // Delegates with minSize set to true.
        this.limitTo(minLeft, minTop, maxRight, maxBottom, true);
    }

    public void limitTo(BigDecimal minLeft, BigDecimal minTop, BigDecimal maxRight, BigDecimal maxBottom, boolean minSize) {
        if (minSize) {
            Is.value(new RelativeRectAccurate(minLeft, minTop, maxRight, maxBottom, sourceAspect).width()).graterOrEqual(width());
        }

        // Clamps each edge on its own into the given bounds. Nothing here keeps left below right,
        // so bounds that miss the rectangle can leave it empty or inverted.
        this.top = minTop.max(this.top);
        this.left = minLeft.max(this.left);

        this.right = maxRight.min(this.right);
        this.bottom = maxBottom.min(this.bottom);

    }

    /**
     * Replaces the mapping with ref before converting, so later conversions and the parcel carry
     * this ref until another setRef call.
     */
    public void set(RectF ref, float left, float top, float right, float bottom) {
        this.setRef(ref);
        this.left = this.toRelativeX(left);
        this.top = this.toRelativeY(top);
        this.right = this.toRelativeX(right);
        this.bottom = this.toRelativeY(bottom);
    }

    /**
     * Stores the values as given; sourceAspect and the mapping are unchanged.
     */
    public void set(BigDecimal left, BigDecimal top, BigDecimal right, BigDecimal bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies only the four edges, unlike the copy constructor, which also takes sourceAspect.
     */
    public void set(RelativeRectAccurate src) {
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
    }

    public void set(RectF ref, RectF rect) {
        this.set(ref, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * The int edges widen to float before going through the float overload.
     */
    public void set(RectF ref, Rect rect) {
        this.set(ref, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Moves the rectangle without changing its width or height.
     */
    public void offset(BigDecimal dx, BigDecimal dy) {
        this.left = this.left.add(dx);
        this.top = this.top.add(dy);
        this.right = this.right.add(dx);
        this.bottom = this.bottom.add(dy);
    }

    /**
     * right and bottom must be updated first because they use the old left and top. For example,
     * left 0.2 and right 0.5 moved to left 0.6 gives right 0.5 + 0.4 = 0.9.
     */
    public void offsetTo(BigDecimal newLeft, BigDecimal newTop) {
        this.right = this.right.add(newLeft.subtract(this.left));
        this.bottom = this.bottom.add(newTop.subtract(this.top));
        this.left = newLeft;
        this.top = newTop;
    }

    /**
     * Positive dx and dy shrink the rectangle from both sides, and negative ones grow it. For
     * example, 0.1..0.9 inset by 0.1 becomes 0.2..0.8.
     */
    public void inset(BigDecimal dx, BigDecimal dy) {
        this.left = this.left.add(dx);
        this.top = this.top.add(dy);
        this.right = this.right.subtract(dx);
        this.bottom = this.bottom.subtract(dy);
    }

    /**
     * Half-open test: a point on the left or top edge counts as inside, one on the right or bottom
     * edge does not, and an empty rectangle contains nothing.
     */
    public boolean contains(BigDecimal x, BigDecimal y) {
        return !this.isEmpty() &&
                Is.value(x).graterOrEqual(this.left) && Is.value(x).lessThan(this.right) &&
                Is.value(y).graterOrEqual(this.top) && Is.value(y).lessThan(this.bottom);

    }

    /**
     * True only when this rectangle is non-empty and every given edge lies on or within its
     * matching edge.
     */
    public boolean contains(BigDecimal left, BigDecimal top, BigDecimal right, BigDecimal bottom) {
        return !this.isEmpty() && Is.value(this.left).lessOrEqual(left) && Is.value(this.top).lessOrEqual(top) &&
                Is.value(this.right).graterOrEqual(right) && Is.value(this.bottom).graterOrEqual(bottom);
    }

    public boolean contains(RelativeRectAccurate r) {
        return this.contains(r.left, r.top, r.right, r.bottom);
    }

    public boolean intersect(RelativeRectAccurate r) {
        return this.intersect(r.left, r.top, r.right, r.bottom);
    }

    /**
     * This rectangle is clipped to the overlap only when the two overlap, using the same strict
     * checks as the static intersects. Otherwise it stays unchanged and false is returned.
     */
    public boolean intersect(BigDecimal left, BigDecimal top, BigDecimal right, BigDecimal bottom) {
        if (Is.value(this.left).lessThan(right) && Is.value(left).lessThan(this.right) &&
                Is.value(this.top).lessThan(bottom) && Is.value(top).lessThan(this.bottom)) {
            if (Is.value(this.left).lessThan(left)) {
                this.left = left;
            }
            if (Is.value(this.top).lessThan(top)) {
                this.top = top;
            }
            if (Is.value(this.right).graterThan(right)) {
                this.right = right;
            }
            if (Is.value(this.bottom).graterThan(bottom)) {
                this.bottom = bottom;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the overlap of a and b into this rectangle, taking the larger left and top and the
     * smaller right and bottom. For example, 0..0.6 and 0.4..1 give 0.4..0.6. With no overlap this
     * rectangle is left unchanged.
     */
    public boolean setIntersect(RelativeRectAccurate a, RelativeRectAccurate b) {
        if (Is.value(a.left).lessThan(b.right) && Is.value(b.left).lessThan(a.right) &&
                Is.value(a.top).lessThan(b.bottom) && Is.value(b.top).lessThan(a.bottom)) {

            this.left = a.left.max(b.left);
            this.top = a.top.max(b.top);
            this.right = a.right.min(b.right);
            this.bottom = a.bottom.min(b.bottom);
            return true;
        }
        return false;
    }

    /**
     * Same strict test as the static intersects; this rectangle is not changed.
     */
    public boolean intersects(BigDecimal left, BigDecimal top, BigDecimal right, BigDecimal bottom) {
        return Is.value(this.left).lessThan(right) && Is.value(left).lessThan(this.right) &&
                Is.value(this.top).lessThan(bottom) && Is.value(top).lessThan(this.bottom);
    }

    /**
     * round(MATH_CONTEXT) trims each relative value to seven significant digits, not to a whole
     * number. The int cast then truncates toward zero: 0.25 with ref offset 100 and width 200
     * gives 150.0, then 150. setRef also replaces the stored mapping.
     */
    public Rect round(RectF ref) {
        this.setRef(ref);
        return new Rect((int) this.toAbsoluteX(left.round(MATH_CONTEXT)), (int) this.toAbsoluteY(top.round(MATH_CONTEXT)), (int) this.toAbsoluteX(right.round(MATH_CONTEXT)), (int) this.toAbsoluteY(bottom.round(MATH_CONTEXT)));
    }

    /**
     * If the Rect ref lacks a positive width and height, setRef keeps the previous mapping, and
     * the conversion uses it.
     */
    public Rect round(Rect ref) {
        this.setRef(ref);
        return new Rect((int) this.toAbsoluteX(left.round(MATH_CONTEXT)), (int) this.toAbsoluteY(top.round(MATH_CONTEXT)), (int) this.toAbsoluteX(right.round(MATH_CONTEXT)), (int) this.toAbsoluteY(bottom.round(MATH_CONTEXT)));
    }

    /**
     * Floors left and top and ceils right and bottom in absolute units, so the result covers the
     * whole rectangle. For example, relative 0.2512..0.7512 with ref offset 100 and width 200
     * gives 150.24..250.24, returned as 150..251.
     */
    public Rect roundOut(RectF ref) {
        this.setRef(ref);
        float l = left.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX).setScale(0, ROUND_FLOOR).floatValue();
        float t = top.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY).setScale(0, ROUND_FLOOR).floatValue();
        float r = right.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX).setScale(0, ROUND_CEIL).floatValue();
        float b = bottom.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY).setScale(0, ROUND_CEIL).floatValue();
        return new Rect((int) l, (int) t, (int) r, (int) b);
    }

    public Rect roundOut(Rect ref) {
        this.setRef(ref);
        float l = left.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX).setScale(0, ROUND_FLOOR).floatValue();
        float t = top.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY).setScale(0, ROUND_FLOOR).floatValue();
        float r = right.multiply(rangeScaleX, MATH_CONTEXT).add(rangeOffsetX).setScale(0, ROUND_CEIL).floatValue();
        float b = bottom.multiply(rangeScaleY, MATH_CONTEXT).add(rangeOffsetY).setScale(0, ROUND_CEIL).floatValue();
        return new Rect((int) l, (int) t, (int) r, (int) b);
    }

    /**
     * Same mapping as getRectF, handed to MultiRect.obtain as absolute floats.
     */
    public MultiRect getMultiRect(Rect ref) {
        this.setRef(ref);
        return MultiRect.obtain(this.toAbsoluteX(left), this.toAbsoluteY(top), this.toAbsoluteX(right), this.toAbsoluteY(bottom));
    }

    /**
     * Returns floats without rounding, and leaves the stored mapping set to ref.
     */
    public RectF getRectF(Rect ref) {
        this.setRef(ref);
        return new RectF(this.toAbsoluteX(this.left), this.toAbsoluteY(this.top), this.toAbsoluteX(this.right), this.toAbsoluteY(this.bottom));
    }

    public RectF getRectF(RectF ref) {
        this.setRef(ref);
        return new RectF(this.toAbsoluteX(this.left), this.toAbsoluteY(this.top), this.toAbsoluteX(this.right), this.toAbsoluteY(this.bottom));
    }

    /**
     * Scales both axis with the given offset.
     *
     * @param offset the scaling
     */
    public void scale(BigDecimal offset) {
        // Multiplies about the origin, not the centre, so a rectangle that does not touch 0 also
        // moves. For example, 0.2..0.4 scaled by 2 becomes 0.4..0.8.
        this.top = this.top.multiply(offset, MATH_CONTEXT);
        this.left = this.left.multiply(offset, MATH_CONTEXT);
        this.right = this.right.multiply(offset, MATH_CONTEXT);
        this.bottom = this.bottom.multiply(offset, MATH_CONTEXT);
    }

    /**
     * Scales the half-size by offset about the centre, so the centre stays in place.
     */
    public void scaleInCenter(BigDecimal offset) {
        // Centre and half-sizes are read before any edge changes, because the edge writes would
        // otherwise alter them. For example, 0.2..0.6 with offset 2 has centre 0.4 and half-width
        // 0.2, giving 0.0..0.8.
        BigDecimal centerX = centerX();
        BigDecimal centerY = centerY();
        BigDecimal halfWidth = width().multiply(HALF, MATH_CONTEXT);
        BigDecimal halfHeight = height().multiply(HALF, MATH_CONTEXT);
        this.left = centerX.subtract(halfWidth.multiply(offset, MATH_CONTEXT), MATH_CONTEXT);
        this.top = centerY.subtract(halfHeight.multiply(offset, MATH_CONTEXT), MATH_CONTEXT);
        this.right = centerX.add(halfWidth.multiply(offset, MATH_CONTEXT), MATH_CONTEXT);
        this.bottom = centerY.add(halfHeight.multiply(offset, MATH_CONTEXT), MATH_CONTEXT);
    }

    public void union(RelativeRectAccurate r) {
        this.union(r.left, r.top, r.right, r.bottom);
    }

    /**
     * An empty input (no positive width or height) is ignored. If this rectangle is empty it is
     * replaced outright; otherwise each edge widens only as far as needed to cover the input.
     */
    public void union(BigDecimal left, BigDecimal top, BigDecimal right, BigDecimal bottom) {
        if (Is.value(left).lessThan(right) && Is.value(top).lessThan(bottom)) {
            if (Is.value(this.left).lessThan(this.right) && Is.value(this.top).lessThan(this.bottom)) {
                if (Is.value(this.left).graterThan(left)) {
                    this.left = left;
                }
                if (Is.value(this.top).graterThan(top)) {
                    this.top = top;
                }
                if (Is.value(this.right).lessThan(right)) {
                    this.right = right;
                }
                if (Is.value(this.bottom).lessThan(bottom)) {
                    this.bottom = bottom;
                }

            } else {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }

    /**
     * The else-if means each coordinate moves at most one edge, and a point already inside changes
     * nothing. For example, (0,0,0,0) with x 0.5 sets right to 0.5.
     */
    public void union(BigDecimal x, BigDecimal y) {
        if (Is.value(x).lessThan(this.left)) {
            this.left = x;
        } else if (Is.value(x).graterThan(this.right)) {
            this.right = x;
        }
        if (Is.value(y).lessThan(this.top)) {
            this.top = y;
        } else if (Is.value(y).graterThan(this.bottom)) {
            this.bottom = y;
        }
    }

    /**
     * Swaps, if necessary, the coordinates to ensure that left is <= right
     * and top is <= bottom.
     */
    public void sort() {
        // Swaps each pair on its own, so the isEmpty, contains and union checks see ordered edges.
        BigDecimal v;
        if (Is.value(this.left).graterThan(this.right)) {
            v = left;
            this.left = this.right;
            this.right = v;
        }
        if (Is.value(this.top).graterThan(this.bottom)) {
            v = this.top;
            this.top = this.bottom;
            this.bottom = v;
        }
    }

    @NonNull
    public static RelativeRectAccurate getRelativeRectCenterInside(
            float content_width,
            float content_height,
            float container_width,
            float container_height) {
        // Any zero size returns the full unit rectangle with aspect ONE, which also keeps the
        // divisions below away from zero.
        if (content_width == 0 || content_height == 0 || container_width == 0 || container_height == 0) {
            return new RelativeRectAccurate(ZERO, ZERO, ONE, ONE, ONE);
        }
        BigDecimal con_w = new BigDecimal(content_width);
        BigDecimal con_h = new BigDecimal(content_height);
        BigDecimal cot_w = new BigDecimal(container_width);
        BigDecimal cot_h = new BigDecimal(container_height);
        // Ratios of container size to content size; the smaller one decides which axis fills the
        // container. For example, content 200x100 in a 100x100 container gives 0.5 and 1, so the
        // width fills.
        BigDecimal no_w = cot_w.divide(con_w, MATH_CONTEXT);
        BigDecimal no_h = cot_h.divide(con_h, MATH_CONTEXT);

        final BigDecimal imW;
        final BigDecimal imH;
        if (Is.value(con_w).equal(ZERO) && Is.value(con_h).equal(ZERO)) {
            imW = con_w;
            imH = con_h;
        } else if (Is.value(no_w).lessOrEqual(no_h)) {
            // Size based on width
            imW = cot_w; // Expand to container width
            // Height keeps the content aspect: 100 * 100 / 200 = 50 in the example.
            imH = con_h.multiply(cot_w, MATH_CONTEXT).divide(con_w, MATH_CONTEXT); // Scale height
        } else {
            // Size based on height
            imW = con_w.multiply(cot_h, MATH_CONTEXT).divide(con_h, MATH_CONTEXT); // Scale width
            imH = cot_h; // Expand to container height

        }

        // Center the scaled content inside the container
        final BigDecimal left;
        final BigDecimal top;
        final BigDecimal right;
        final BigDecimal bottom;
        // The filled axis starts at 0 and the other axis is centred. In the example, top is (100 -
        // 50) * 0.5 = 25.
        if (Is.value(imW).equal(cot_w)) {
            left = ZERO;
            top = cot_h.subtract(imH).multiply(HALF, MATH_CONTEXT);
        } else if (Is.value(imH).equal(cot_h)) {
            left = cot_w.subtract(imW).multiply(HALF, MATH_CONTEXT);
            top = ZERO;
        } else {
            left = cot_w.subtract(imW).multiply(HALF, MATH_CONTEXT);
            top = cot_h.subtract(imH).multiply(HALF, MATH_CONTEXT);
        }

        right = left.add(imW);
        bottom = top.add(imH);
        // Divides by the container size so the result is relative to the container. The example
        // yields 0, 0.25, 1, 0.75 with aspect 100 / 100 = 1.
        return new RelativeRectAccurate(
                left.divide(cot_w, MATH_CONTEXT),
                top.divide(cot_h, MATH_CONTEXT),
                right.divide(cot_w, MATH_CONTEXT),
                bottom.divide(cot_h, MATH_CONTEXT),
                cot_w.divide(cot_h, MATH_CONTEXT));
    }


    /**
     * Divides sourceAspect by the given aspect at MATH_CONTEXT precision. A zero aspect makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public BigDecimal convertAspect(BigDecimal aspect) {
        return sourceAspect.divide(aspect, MATH_CONTEXT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine values in the order the Parcel constructor reads them, including the
        // mapping left by the last setRef call.
        dest.writeSerializable(left);
        dest.writeSerializable(top);
        dest.writeSerializable(right);
        dest.writeSerializable(bottom);
        dest.writeSerializable(rangeOffsetX);
        dest.writeSerializable(rangeOffsetY);
        dest.writeSerializable(rangeScaleX);
        dest.writeSerializable(rangeScaleY);
        dest.writeSerializable(sourceAspect);
    }

}
