package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;

/**
 * A round brush. Sizes are relative to the image (see the RelativeContext the brush is drawn
 * with); a stroke is drawn as stamps of the brush, {@link #stepSize} apart.
 */
public class Brush implements Parcelable {

    public static final Creator<Brush> CREATOR = new Creator<Brush>() {
        @Override
        public Brush createFromParcel(Parcel in) {
            return new Brush(in);
        }

        @Override
        public Brush[] newArray(int size) {
            return new Brush[size];
        }
    };

    /**
     * The distance of two stamps, as a part of the radius.
     */
    private static final double STEP_OF_RADIUS = 0.2;

    /**
     * The radius, relative to the image.
     */
    public final double radius;
    /**
     * The distance of two stamps along a stroke, relative to the image.
     */
    public final double stepSize;
    /**
     * The part of the radius that is fully opaque, 0 to 1; the rest fades out.
     */
    public final double hardness;
    /**
     * The colour, ARGB.
     */
    @ColorInt
    public final int color;

    /**
     * @param radius   the radius, relative to the image
     * @param hardness the part of the radius that is fully opaque, 0 to 1
     * @param color    the colour, ARGB
     */
    public Brush(double radius, @FloatRange(from = 0, to = 1) double hardness, @ColorInt int color) {
        this.radius = radius;
        // Derived from the radius: radius 0.05 gives stepSize 0.01.
        this.stepSize = radius * STEP_OF_RADIUS;
        this.hardness = hardness;
        this.color = color;
    }

    protected Brush(Parcel in) {
        this.radius = in.readDouble();
        // stepSize is read back, not derived again. The order here must match writeToParcel:
        // radius, stepSize, hardness, color.
        this.stepSize = in.readDouble();
        this.hardness = in.readDouble();
        this.color = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Brush brush = (Brush) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unlike -0.0. This matches hashCode,
        // which uses doubleToLongBits.
        return Double.compare(brush.radius, radius) == 0
                && Double.compare(brush.stepSize, stepSize) == 0
                && Double.compare(brush.hardness, hardness) == 0
                && color == brush.color;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(radius);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(stepSize);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(hardness);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + color;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeDouble(radius);
        dest.writeDouble(stepSize);
        dest.writeDouble(hardness);
        dest.writeInt(color);
    }
}
