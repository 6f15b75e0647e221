/*
 * Base type for assets that are looked up by a string id. Each asset writes its id first into a
 * Parcel, and it equals another asset only if both have the exact same class and the same id, or
 * both ids are null.
 */
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Abstract asset, the root parent of all assets used within the AssetMap().
 */
public abstract class AbstractAsset implements Parcelable {

    private String stringId = null;

    /**
     * Reads the id first, so a subclass Parcel constructor must call this before reading its own
     * fields, in the same order its writeToParcel writes them.
     */
    protected AbstractAsset(Parcel in) {
        this.stringId = in.readString();
    }

    public AbstractAsset(@NonNull String stringId) {
        this.stringId = stringId;
    }

    public String getId() {
        return stringId;
    }

    @NonNull
    public abstract Class<? extends AbstractAsset> getConfigType();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class, so assets of two different subclasses never compare
        // equal, even when their ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractAsset that = (AbstractAsset) o;

        return stringId != null ? stringId.equals(that.stringId) : that.stringId == null;
    }

    @Override
    public int hashCode() {
        return stringId != null ? stringId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stringId);
    }

    /**
     * Called on every AssetMap after this asset is added to the map
     */
    public void afterAddToAssetMap() {
    }
}
