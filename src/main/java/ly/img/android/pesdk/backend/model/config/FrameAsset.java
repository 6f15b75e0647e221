package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;

/**
 * A frame for the frame tool. It is either built from edge tiles ({@link CustomPatchFrameAsset}),
 * or one image laid over the whole image, optionally with a mask for its transparency.
 */
public class FrameAsset extends AbstractAsset {

    /**
     * The "no frame" choice. It has no images; the frame layer draws nothing while it is set.
     */
    public static final FrameAsset NONE_FRAME = new FrameAsset("imgly_frame_none", (CustomPatchFrameAsset) null, 1f);

    /**
     * Parcelable for FrameAsset
     */
    public static final Creator<FrameAsset> CREATOR = new Creator<FrameAsset>() {
        public FrameAsset createFromParcel(Parcel source) {
            return new FrameAsset(source);
        }

        public FrameAsset[] newArray(int size) {
            return new FrameAsset[size];
        }
    };

    /**
     * Constructors set at most one of frameConfig and frameSource; with both null the asset is a
     * no-frame choice, see isNonFrame.
     */
    @Nullable
    private final CustomPatchFrameAsset frameConfig;
    @Nullable
    private final ImageSource frameSource;
    @Nullable
    private final ImageSource frameMaskSource;
    /**
     * Always 1 for a single-image frame; only tile frames take a scale from the caller.
     */
    private final float relativeScale;

    /**
     * A frame built from edge tiles.
     *
     * @param stringId      unique string id
     * @param frameConfig   the edge tiles and their layout
     * @param relativeScale the thickness of the edges, relative to the shorter side of the image
     */
    public FrameAsset(@NonNull String stringId, @Nullable CustomPatchFrameAsset frameConfig, @FloatRange(from = 0, fromInclusive = false, to = 1) float relativeScale) {
        // A null frameConfig yields a frame with nothing to draw, like NONE_FRAME. The scale range
        // is only annotated, not checked.
        super(stringId);
        this.frameConfig = frameConfig;
        this.frameSource = null;
        this.frameMaskSource = null;
        this.relativeScale = relativeScale;
    }

    /**
     * A frame made of one image that is laid over the whole image.
     *
     * @param stringId        unique string id
     * @param frameSource     the frame image
     * @param frameMaskSource a grey image whose brightness is the opacity of the frame image, or null
     *                        if the frame image has its own transparency
     */
    public FrameAsset(@NonNull String stringId, @NonNull ImageSource frameSource, @Nullable ImageSource frameMaskSource) {
        super(stringId);
        this.frameConfig = null;
        this.frameSource = frameSource;
        this.frameMaskSource = frameMaskSource;
        this.relativeScale = 1f;
    }

    /**
     * Reading order must match writeToParcel: edge tiles, frame image, mask, scale.
     */
    protected FrameAsset(Parcel in) {
        // The superclass reads its fields first because super.writeToParcel writes them first.
        super(in);
        // Fields written as null come back as null, so no-frame and single-image assets survive
        // the round trip.
        this.frameConfig = in.readParcelable(CustomPatchFrameAsset.class.getClassLoader());
        this.frameSource = in.readParcelable(ImageSource.class.getClassLoader());
        this.frameMaskSource = in.readParcelable(ImageSource.class.getClassLoader());
        this.relativeScale = in.readFloat();
    }

    /**
     * @return the edge tiles, or null for a frame made of one image and for {@link #NONE_FRAME}.
     */
    @Nullable
    public CustomPatchFrameAsset getFrameConfig() {
        return frameConfig;
    }

    /**
     * @return the frame image of a frame made of one image, else null.
     */
    @Nullable
    public ImageSource getFrameSource() {
        return frameSource;
    }

    /**
     * @return the mask of the frame image, or null.
     */
    @Nullable
    public ImageSource getFrameMaskSource() {
        return frameMaskSource;
    }

    /**
     * @return true if the frame image has a mask.
     */
    public boolean hasMask() {
        return frameMaskSource != null;
    }

    /**
     * @return the thickness of the edges that the frame starts with, relative to the shorter side of
     * the image.
     */
    public float getRelativeScale() {
        return relativeScale;
    }

    /**
     * @return true if this frame has nothing to draw, like {@link #NONE_FRAME}.
     */
    public boolean isNonFrame() {
        // The mask is ignored here: without tiles or a frame image there is nothing for it to
        // apply to.
        return frameConfig == null && frameSource == null;
    }

    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        // Final so every subclass still reports FrameAsset as its config type.
        return FrameAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null fields still take their slot in the parcel, keeping positions aligned with the
        // Parcel constructor.
        dest.writeParcelable(this.frameConfig, flags);
        dest.writeParcelable(this.frameSource, flags);
        dest.writeParcelable(this.frameMaskSource, flags);
        dest.writeFloat(this.relativeScale);
    }
}
