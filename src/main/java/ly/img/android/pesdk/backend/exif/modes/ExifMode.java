package ly.img.android.pesdk.backend.exif.modes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.exif.Exify;

/**
 * Base for strategies that build the EXIF block of a saved image: a subclass fills it from the
 * input file, then the stored override tags are applied on top.
 */
public abstract class ExifMode implements Parcelable {
    private HashMap<Exify.TAG, Object> exifOverrideTags = new HashMap<Exify.TAG, Object>();

    public ExifMode() {
    }

    /**
     * Sets exif tag with value, that will be applied at session save
     *
     * @param tag   The TAG
     * @param value Value to set
     */
    public void setExifTagValue(Exify.TAG tag, Object value) {
        exifOverrideTags.put(tag, value);
    }

    /**
     * Subclasses load whatever EXIF data from the input image should be kept; this runs before the
     * overrides are applied, so an override always wins over a copied tag.
     */
    abstract protected void handleOldExifInfo(Exify exify, String imageInPath) throws IOException;

    /**
     * Writes the new exif data at given File
     *
     * @param imageInPath  the jpeg loaded image with exif metadata
     * @param imageOutPath the path pointing at the written jpeg image
     */
    public void writeExif(String imageInPath, String imageOutPath) {
        Exify exify = new Exify();
        try {
            handleOldExifInfo(exify, imageInPath);
            // Overrides are applied after the old data is read so that they replace any copied
            // value for the same tag.
            for (Map.Entry<Exify.TAG, Object> entry : exifOverrideTags.entrySet()) {
                exify.setTagValue(entry.getKey(), entry.getValue());
            }
            exify.writeExif(imageOutPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The override map is written as one Serializable, so every stored tag value must itself
        // be serializable or writing the parcel fails.
        dest.writeSerializable(this.exifOverrideTags);
    }

    protected ExifMode(Parcel in) {
        this.exifOverrideTags = (HashMap<Exify.TAG, Object>) in.readSerializable();
    }
}
