/*
 * Holds the description of a frame built from patches and carries it across a Parcel: a layout
 * mode plus four image groups, one per edge. The drawer reads these package-private fields
 * directly, and a null group means that edge is not drawn.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomPatchFrameAsset implements Parcelable {
    FrameLayoutMode layoutMode;
    FrameImageGroup topImageGroup;
    FrameImageGroup leftImageGroup;
    FrameImageGroup bottomImageGroup;
    FrameImageGroup rightImageGroup;

    /**
     * Parameters come in top, left, right, bottom order, while the fields and the parcel use top,
     * left, bottom, right, so arguments must be passed by position with care.
     */
    public CustomPatchFrameAsset(FrameLayoutMode layoutMode,
                                 FrameImageGroup topImageGroup,
                                 FrameImageGroup leftImageGroup,
                                 FrameImageGroup rightImageGroup,
                                 FrameImageGroup bottomImageGroup) {
        this.layoutMode = layoutMode;
        this.topImageGroup = topImageGroup;
        this.leftImageGroup = leftImageGroup;
        this.bottomImageGroup = bottomImageGroup;
        this.rightImageGroup = rightImageGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mode is written as -1, otherwise as its enum ordinal, so reordering the
        // FrameLayoutMode constants changes what stored parcels mean.
        dest.writeInt(this.layoutMode == null ? -1 : this.layoutMode.ordinal());
        dest.writeParcelable(this.topImageGroup, flags);
        dest.writeParcelable(this.leftImageGroup, flags);
        dest.writeParcelable(this.bottomImageGroup, flags);
        dest.writeParcelable(this.rightImageGroup, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the two must always change
     * together.
     */
    protected CustomPatchFrameAsset(Parcel in) {
        int tmpLayoutMode = in.readInt();
        this.layoutMode = tmpLayoutMode == -1 ? null : FrameLayoutMode.values()[tmpLayoutMode];
        this.topImageGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.leftImageGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.bottomImageGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
        this.rightImageGroup = in.readParcelable(FrameImageGroup.class.getClassLoader());
    }

    public static final Creator<CustomPatchFrameAsset> CREATOR = new Creator<CustomPatchFrameAsset>() {
        @Override
        public CustomPatchFrameAsset createFromParcel(Parcel source) {
            return new CustomPatchFrameAsset(source);
        }

        @Override
        public CustomPatchFrameAsset[] newArray(int size) {
            return new CustomPatchFrameAsset[size];
        }
    };
}
