/*
 * Wraps one BlendMode value as an asset with an id. It reports its own class as the config type
 * and sends the mode through a Parcel as the id followed by the enum ordinal.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;

import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Blend mode asset a simple typed asset for AssetMap and holds a BlendMode
 */
public class BlendModeAsset extends AbstractAsset {
    /**
     * Parcelable for BlendModeAsset
     */
    public static final Creator<BlendModeAsset> CREATOR = new Creator<BlendModeAsset>() {
        public BlendModeAsset createFromParcel(Parcel source) {
            return new BlendModeAsset(source);
        }

        public BlendModeAsset[] newArray(int size) {
            return new BlendModeAsset[size];
        }
    };

    /**
     * May be null; writeToParcel and the Parcel constructor encode null as -1.
     */
    private final BlendMode blendMode;

    public BlendModeAsset(String stringId, BlendMode blendMode) {
        super(stringId);
        this.blendMode = blendMode;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return BlendModeAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BlendModeAsset that = (BlendModeAsset) o;

        // Compares only the blend mode and not the inherited id, so two assets with different ids
        // but the same mode are equal; hashCode also hashes only the mode, which keeps the two
        // consistent.
        return blendMode == that.blendMode;
    }

    @Override
    public int hashCode() {
        return blendMode != null ? blendMode.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Ordinals start at 0, so -1 is free to mark null; for example, the mode at ordinal 2 is
        // written as 2.
        dest.writeInt(this.blendMode == null ? -1 : this.blendMode.ordinal());
    }

    protected BlendModeAsset(Parcel in) {
        super(in);
        int tmpBlendMode = in.readInt();
        // Indexes values() with the stored ordinal, so the order of the BlendMode constants must
        // be the same where the Parcel is written and where it is read.
        this.blendMode = tmpBlendMode == -1 ? null : BlendMode.values()[tmpBlendMode];
    }
}
