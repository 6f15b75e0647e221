package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/**
 * Data object that holds a title.
 *
 * @see AbstractAsset
 */
public class TitleData extends AbstractAsset {
    public String name;


    /**
     * @param id The id of the {@link TitleData}
     * @param nameResId The id of the title of the {@link TitleData}
     */
    public TitleData(@NonNull String id, @StringRes int nameResId) {
        super(id);
        // The string is resolved once at construction, so a later locale change does not update
        // the name.
        this.name = PESDK.getAppResource().getString(nameResId);
    }

    /**
     * @param id The id of the {@link TitleData}
     * @param name The name of the {@link TitleData}
     */
    public TitleData(@NonNull String id, String name) {
        super(id);
        this.name = name;
    }

    /**
     * @return the title of this {@link TitleData}
     */
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return TitleData.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The name may be null with the String constructor; writeString and readString round-trip
        // null.
        dest.writeString(this.name);
    }

    protected TitleData(Parcel in) {
        super(in);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TitleData> CREATOR = new Parcelable.Creator<TitleData>() {
        @Override
        public TitleData createFromParcel(Parcel source) {
            return new TitleData(source);
        }

        @Override
        public TitleData[] newArray(int size) {
            return new TitleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
