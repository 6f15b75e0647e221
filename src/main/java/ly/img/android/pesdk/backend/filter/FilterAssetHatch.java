/*
 * A filter asset registered under the hatch identifier that adds no behaviour of its own.
 * Rendering comes from FilterAsset, which returns images unchanged. Parceling writes only the base
 * fields, which are read back through the protected Parcel constructor.
 */
package ly.img.android.pesdk.backend.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterAssetHatch extends FilterAsset {


    public FilterAssetHatch() {
        super("imgly_filter_hatch");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    public static final Parcelable.Creator<FilterAssetHatch> CREATOR = new Parcelable.Creator<FilterAssetHatch>() {
        @Override
        public FilterAssetHatch createFromParcel(Parcel source) {
            return new FilterAssetHatch(source);
        }

        @Override
        public FilterAssetHatch[] newArray(int size) {
            return new FilterAssetHatch[size];
        }
    };

    protected FilterAssetHatch(Parcel in) {
        super(in);
    }
}
