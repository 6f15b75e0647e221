/*
 * Copies the input image's existing metadata into the shared Exify during ExifMode.writeExif,
 * before the base class applies the override tags and writes the output, so any override replaces
 * a copied value for the same tag. Parceling adds nothing beyond the base class's override map.
 */
package ly.img.android.pesdk.backend.exif.modes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import ly.img.android.pesdk.backend.exif.Exify;

/**
 * This mode copies all exif data from the input image to the output image.
 */
public class ExifModeCopyAll extends ExifMode {

    public ExifModeCopyAll() {
    }

    /**
     * Runs first inside ExifMode.writeExif; an IOException thrown here reaches writeExif's catch,
     * which prints it and skips both the overrides and the write.
     */
    @Override
    protected void handleOldExifInfo(Exify exify, String imageInPath) throws IOException {
        // 63 selects every info type
        exify.readExif(imageInPath, 63);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<ExifModeCopyAll> CREATOR = new Parcelable.Creator<ExifModeCopyAll>() {
        @Override
        public ExifModeCopyAll createFromParcel(Parcel source) {
            return new ExifModeCopyAll(source);
        }

        @Override
        public ExifModeCopyAll[] newArray(int size) {
            return new ExifModeCopyAll[size];
        }
    };

    /**
     * Restores the override map through the base constructor, which CREATOR relies on to rebuild
     * what writeToParcel wrote.
     */
    protected ExifModeCopyAll(Parcel in) {
        super(in);
    }
}
