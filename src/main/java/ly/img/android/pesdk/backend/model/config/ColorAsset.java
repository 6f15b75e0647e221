package ly.img.android.pesdk.backend.model.config;

import android.graphics.Color;
import android.os.Parcel;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

public class ColorAsset extends AbstractAsset {

    public static final Creator<ColorAsset> CREATOR = new Creator<ColorAsset>() {
        public ColorAsset createFromParcel(Parcel source) {
            return new ColorAsset(source);
        }

        public ColorAsset[] newArray(int size) {
            return new ColorAsset[size];
        }
    };

    private final int color;

    /**
     * Creates a ColorAsset.
     *
     * @param red   value between 0 and 255 for the red channel
     * @param green value between 0 and 255 for the green channel
     * @param blue  value between 0 and 255 for the blue channel
     * @param alpha value between 0 and 255 for the alpha channel
     */
    public ColorAsset(@IntRange(from = 0, to = 255) int red,
                      @IntRange(from = 0, to = 255) int green,
                      @IntRange(from = 0, to = 255) int blue,
                      @IntRange(from = 0, to = 255) int alpha) {
        this(Color.argb(alpha, red, green, blue));
    }

    /**
     * Creates a ColorAsset.
     *
     * @param red   value between 0 and 255 for the red channel
     * @param green value between 0 and 255 for the green channel
     * @param blue  value between 0 and 255 for the blue channel
     * @param alpha value between 0 and 1 for the alpha channel
     */
    public ColorAsset(@IntRange(from = 0, to = 255) int red,
                      @IntRange(from = 0, to = 255) int green,
                      @IntRange(from = 0, to = 255) int blue,
                      @FloatRange(from = 0, to = 1) float alpha) {
        // Alpha is scaled to 0..255 and rounded, e.g. 0.5f becomes Math.round(127.5) = 128.
        this(Color.argb(Math.round(alpha * 255), red, green, blue));
    }

    /**
     * Creates a ColorAsset.
     *
     * @param red   value between 0 and 1 for the red channel
     * @param green value between 0 and 1 for the green channel
     * @param blue  value between 0 and 1 for the blue channel
     * @param alpha value between 0 and 1 for the alpha channel
     */
    public ColorAsset(@FloatRange(from = 0, to = 1) float red,
                      @FloatRange(from = 0, to = 1) float green,
                      @FloatRange(from = 0, to = 1) float blue,
                      @FloatRange(from = 0, to = 1) float alpha) {
        // Each channel is scaled the same way, e.g. (1f, 0.2f, 0f, 1f) gives red 255, green 51,
        // blue 0, alpha 255.
        this(Color.argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255)));
    }

    /**
     * Creates a ColorAsset.
     *
     * @param color that should be passed as unified value
     */
    public ColorAsset(@ColorInt int color) {
        // The id is derived from the channels, e.g. opaque red gives "color_rgba_255_0_0_255".
        // Colors with equal channels therefore share an id, and every constructor funnels through
        // here.
        super("color_rgba_" + Color.red(color) + "_" + Color.green(color) + "_" + Color.blue(color) + "_" + Color.alpha(color));
        this.color = color;
    }

    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return ColorAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Both the derived id and the packed int must match. The id follows from the color, so
        // this mostly repeats the color check.
        if (!super.equals(o)) {
            return false;
        }

        ColorAsset that = (ColorAsset) o;

        return color == that.color;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The color int may be negative when alpha is at least 128; overflow in the sum is fine
        // for a hash.
        result = 31 * result + color;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.color);
    }

    protected ColorAsset(Parcel in) {
        super(in);
        this.color = in.readInt();
    }
}
