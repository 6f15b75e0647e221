package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.math.MathContext;

import ly.img.android.pesdk.utils.Is;

/**
 * Crop aspect a simple typed asset for AssetMap and holds a aspect ratio
 * Free crop are treated as CropAspect
 */
public class CropAspectAsset extends AbstractAsset {
    /**
     * The default CropAspect for free crop
     */
    public static final CropAspectAsset FREE_CROP = new CropAspectAsset();
    /**
     * Parcelable for CropAspectAsset
     */
    public static final Creator<CropAspectAsset> CREATOR = new Creator<CropAspectAsset>() {
        public CropAspectAsset createFromParcel(Parcel source) {
            return new CropAspectAsset(source);
        }

        public CropAspectAsset[] newArray(int size) {
            return new CropAspectAsset[size];
        }
    };

    private final BigDecimal aspect;
    private final int cropWidth;
    private final int cropHeight;
    private final boolean hasFixedSize;

    /**
     * The free crop sentinel has no aspect and a size of -1, so isFreeCrop and hasSpecificSize are
     * both false for it.
     */
    private CropAspectAsset() {
        super("imgly_crop_free");
        this.aspect = null;
        this.cropWidth = -1;
        this.cropHeight = -1;
        this.hasFixedSize = false;
    }

    /**
     * Creates a new CropAspectAsset
     *
     * @param stringId     the unique id as string
     * @param cropWidth    the crops width
     * @param cropHeight   the crops height
     * @param hasFixedSize whether the crop has a fixed size
     */
    public CropAspectAsset(String stringId, int cropWidth, int cropHeight, boolean hasFixedSize) {
        super(stringId);
        // Rounded to 7 significant digits, e.g. 16/9 gives 1.777778. A cropHeight of 0 throws
        // ArithmeticException.
        this.aspect = new BigDecimal(cropWidth).divide(new BigDecimal(cropHeight), MathContext.DECIMAL32);
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.hasFixedSize = hasFixedSize;
    }

    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return CropAspectAsset.class;

    }

    /**
     * Check if this instance is the free crop asset
     *
     * @return true if this is the free crop asset
     */
    public boolean isFreeCrop() {
        return aspect == null;
    }

    public BigDecimal getAspect() {
        // Free crop reports an aspect of zero instead of null, so callers can compare it without a
        // null check.
        return aspect == null ? BigDecimal.ZERO : aspect;
    }

    /**
     * Check if this crop aspect has a explicit crop size
     *
     * @return true if the aspect has a crop width and height
     * @see CropAspectAsset#getCropWidth()
     * @see CropAspectAsset#getCropHeight()
     */
    public boolean hasSpecificSize() {
        // A non-negative pair counts as a size only when the asset was built with a fixed size;
        // otherwise the pair is just a ratio.
        return hasFixedSize && cropWidth > -1 && cropHeight > -1;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    /**
     * Returns true, if the given CropAspectAsset equals the same aspect ratio.
     * (Enables comparing BigDecimal.equals without trailing zeros)
     *
     * @param asset null safe comparison to a cropAspectAsset
     * @return true if equals the same aspect
     */
    public boolean hasEqualAspect(@Nullable CropAspectAsset asset) {
        // Compares the value through Is rather than BigDecimal.equals, so 1.5 and 1.50 match. Free
        // crop compares as ZERO against a null aspect here.
        return this == asset || (asset != null && Is.value(asset.getAspect()).equal(aspect));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is no equals override here, so equality stays id-and-class based while this hash also
     * mixes in the size fields. Keep the two consistent if either changes.
     */
    @Override
    public int hashCode() {
        int result = aspect != null ? aspect.hashCode() : 0;
        result = 31 * result + cropWidth;
        result = 31 * result + cropHeight;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // BigDecimal is written via Java serialization; a null aspect, meaning free crop,
        // round-trips as null.
        dest.writeSerializable(this.aspect);
        dest.writeInt(this.cropWidth);
        dest.writeInt(this.cropHeight);
        dest.writeByte(this.hasFixedSize ? (byte) 1 : (byte) 0);
    }

    protected CropAspectAsset(Parcel in) {
        super(in);
        // A parcelled FREE_CROP comes back as a new instance, not the static one. Use isFreeCrop
        // rather than identity to detect it.
        this.aspect = (BigDecimal) in.readSerializable();
        this.cropWidth = in.readInt();
        this.cropHeight = in.readInt();
        this.hasFixedSize = in.readByte() != 0;
    }
}
