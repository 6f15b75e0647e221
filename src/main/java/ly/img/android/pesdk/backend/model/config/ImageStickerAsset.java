package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An image sticker, with the options that the sticker tool offers for it.
 */
public class ImageStickerAsset extends AbstractAsset {

    /**
     * Parcel needs this to rebuild stickers, for example when a parcelled AssetConfig is read
     * back.
     */
    public static final Creator<ImageStickerAsset> CREATOR = new Creator<ImageStickerAsset>() {
        @Override
        public ImageStickerAsset createFromParcel(Parcel source) {
            return new ImageStickerAsset(source);
        }

        @Override
        public ImageStickerAsset[] newArray(int size) {
            return new ImageStickerAsset[size];
        }
    };

    /**
     * The options of a sticker besides replace and opacity.
     */
    public enum OPTION_MODE {
        /**
         * One colour for the whole sticker (ink).
         */
        INK_STICKER,
        /**
         * A colour that tints the sticker.
         */
        TINT_STICKER,
        /**
         * No further options.
         */
        NO_OPTIONS,
        /**
         * Brightness, contrast and saturation.
         */
        ADJUSTMENT_OPTIONS
    }

    @NonNull
    private final ImageSource stickerSource;
    @NonNull
    private final OPTION_MODE optionMode;

    /**
     * @param stringId      unique string id
     * @param stickerSource the sticker image
     * @param optionMode    the options the sticker tool offers for it
     */
    public ImageStickerAsset(@NonNull String stringId, @NonNull ImageSource stickerSource, @NonNull OPTION_MODE optionMode) {
        super(stringId);
        this.stickerSource = stickerSource;
        this.optionMode = optionMode;
    }

    /**
     * A sticker with brightness, contrast and saturation options.
     *
     * @param stringId      unique string id
     * @param stickerSource the sticker image
     */
    public ImageStickerAsset(@NonNull String stringId, @NonNull ImageSource stickerSource) {
        // Stickers built without a mode get the brightness, contrast and saturation options.
        this(stringId, stickerSource, OPTION_MODE.ADJUSTMENT_OPTIONS);
    }

    /**
     * @param stringId   unique string id
     * @param stickerRes the drawable of the sticker
     * @param optionMode the options the sticker tool offers for it
     */
    public ImageStickerAsset(@NonNull String stringId, @DrawableRes int stickerRes, @NonNull OPTION_MODE optionMode) {
        this(stringId, ImageSource.create(stickerRes), optionMode);
    }

    /**
     * Reading order must match writeToParcel: image source, option mode.
     */
    protected ImageStickerAsset(Parcel in) {
        super(in);
        this.stickerSource = in.readParcelable(ImageSource.class.getClassLoader());
        // The mode travels as its ordinal, so reordering or inserting OPTION_MODE constants
        // changes what already parcelled stickers read back as.
        this.optionMode = OPTION_MODE.values()[in.readInt()];
    }

    @NonNull
    public ImageSource getStickerSource() {
        return stickerSource;
    }

    @NonNull
    public OPTION_MODE getOptionMode() {
        return optionMode;
    }

    /**
     * Final, so subclasses of this sticker still go into the ImageStickerAsset map of AssetConfig.
     */
    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return ImageStickerAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first because the Parcel constructor calls super(in) before
        // reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.stickerSource, flags);
        dest.writeInt(this.optionMode.ordinal());
    }
}
