/*
 * Describes the images for one frame edge and carries them across a Parcel: an optional start
 * tile, a middle tile drawn with a tile mode, an optional end tile and a relative scale.
 * Constructors and chained setters wrap each image source in a new ImageTile. The drawer reads the
 * package-private fields directly; it checks the start and end tiles for null but calls the middle
 * tile without a check, so a group handed to the drawer needs a middle tile.
 */
package ly.img.android.pesdk.backend.frame;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FrameImageGroup implements Parcelable {
    ImageTile startImageTile;
    ImageTile midImageTile;
    ImageTile endImageTile;

    /**
     * The no-argument constructor keeps both defaults, and constructors without a scale argument
     * keep 0.2.
     */
    FrameTileMode midImageMode = FrameTileMode.Repeat;
    @FloatRange(from = 0, fromInclusive = false, to = 1)
    float relativeScale = 0.2f;


    /**
     * Leaves every tile null; the middle tile has to be set through setMidImageTile before the
     * group is drawn.
     */
    public FrameImageGroup() {
        startImageTile = null;
        midImageTile = null;
        endImageTile = null;
    }

    /**
     * Only the middle tile is set here; start and end stay null, so the drawer paints no end
     * pieces.
     */
    public FrameImageGroup(ImageSource midImageSource,
                           FrameTileMode midImageMode) {
        this.midImageMode = midImageMode;
        this.startImageTile = null;
        this.midImageTile = new ImageTile(midImageSource);
        this.endImageTile = null;

    }

    public FrameImageGroup(ImageSource startImageSource,
                           ImageSource midImageSource,
                           FrameTileMode midImageMode,
                           ImageSource endImageSource) {
        this.midImageMode = midImageMode;
        this.startImageTile = new ImageTile(startImageSource);
        this.midImageTile = new ImageTile(midImageSource);
        this.endImageTile = new ImageTile(endImageSource);


    }

    public FrameImageGroup(ImageSource midImageSource,
                           FrameTileMode midImageMode,
                           @FloatRange(from = 0, fromInclusive = false, to = 1) float relativeScale) {
        this.midImageMode = midImageMode;
        this.startImageTile = null;
        this.midImageTile = new ImageTile(midImageSource);
        this.endImageTile = null;
        this.relativeScale = relativeScale;
    }

    public FrameImageGroup(ImageSource startImageSource,
                           ImageSource midImageSource,
                           FrameTileMode midImageMode,
                           ImageSource endImageSource,
                           @FloatRange(from = 0, fromInclusive = false, to = 1) float relativeScale) {
        this.midImageMode = midImageMode;
        this.startImageTile = new ImageTile(startImageSource);
        this.midImageTile = new ImageTile(midImageSource);
        this.endImageTile = new ImageTile(endImageSource);
        this.relativeScale = relativeScale;
    }

    /**
     * Setters return this so a group can be built in one chained expression.
     */
    public FrameImageGroup setStartImageTile(ImageSource startImageSource) {
        this.startImageTile = new ImageTile(startImageSource);
        return this;
    }

    public FrameImageGroup setEndImageTile(ImageSource endImageSource) {
        this.endImageTile = new ImageTile(endImageSource);
        return this;
    }

    public FrameImageGroup setMidImageTile(ImageSource midImageSource) {
        this.midImageTile = new ImageTile(midImageSource);
        return this;
    }

    public FrameImageGroup setMidImageMode(FrameTileMode midImageMode) {
        this.midImageMode = midImageMode;
        return this;
    }

    public FrameImageGroup setRelativeScale(@FloatRange(from = 0, fromInclusive = false, to = 1) float relativeScale) {
        this.relativeScale = relativeScale;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mode becomes -1, otherwise its ordinal; tiles are written as nullable
        // parcelables, so null start or end tiles survive the round trip.
        dest.writeInt(this.midImageMode == null ? -1 : this.midImageMode.ordinal());
        dest.writeParcelable(this.startImageTile, flags);
        dest.writeParcelable(this.midImageTile, flags);
        dest.writeParcelable(this.endImageTile, flags);
        dest.writeFloat(this.relativeScale);
    }

    /**
     * Reads mode, start, middle, end and scale in the order they were written; this sequence must
     * stay in step with writeToParcel.
     */
    protected FrameImageGroup(Parcel in) {
        int tmpMidImageMode = in.readInt();
        this.midImageMode = tmpMidImageMode == -1 ? null : FrameTileMode.values()[tmpMidImageMode];
        this.startImageTile = in.readParcelable(ImageTile.class.getClassLoader());
        this.midImageTile = in.readParcelable(ImageTile.class.getClassLoader());
        this.endImageTile = in.readParcelable(ImageTile.class.getClassLoader());
        this.relativeScale = in.readFloat();
    }

    public static final Creator<FrameImageGroup> CREATOR = new Creator<FrameImageGroup>() {
        @Override
        public FrameImageGroup createFromParcel(Parcel source) {
            return new FrameImageGroup(source);
        }

        @Override
        public FrameImageGroup[] newArray(int size) {
            return new FrameImageGroup[size];
        }
    };
}
