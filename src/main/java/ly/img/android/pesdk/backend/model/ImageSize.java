/*
 * Holds a fixed width and height plus a changeable bitmap config, and compares by all three. It
 * travels through a Parcel by writing width, height and the config name, and reading them back in
 * that same order.
 */
package ly.img.android.pesdk.backend.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.Size;

/**
 * A very simple Image size wrapper
 */
public final class ImageSize implements Parcelable {
  /**
   * Shared instance with both sides zero; isZero compares against its fields.
   */
  public static final ImageSize ZERO = new ImageSize(0, 0);

  @IntRange(from = 0)
  public final int width;
  @IntRange(from = 0)
  public final int height;
  public Bitmap.Config config;

  public ImageSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    this.width = width;
    this.height = height;
    this.config = Bitmap.Config.ARGB_8888;
  }

  public ImageSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height,
                   Bitmap.Config config) {
    this.width = width;
    this.height = height;
    this.config = config;
  }

  /**
   * Takes the first two entries as width and height; an array shorter than two throws.
   */
  public ImageSize(@Size(2) int[] sizeAsIntArrayCopy) {
    width = sizeAsIntArrayCopy[0];
    height = sizeAsIntArrayCopy[1];
    this.config = Bitmap.Config.ARGB_8888;
  }

  public ImageSize(@Size(2) int[] sizeAsIntArrayCopy, Bitmap.Config config) {
    width = sizeAsIntArrayCopy[0];
    height = sizeAsIntArrayCopy[1];
    this.config = config;
  }


  /**
   * Float division, so 1920 by 1080 gives about 1.78; a height of zero yields infinity or NaN
   * instead of throwing.
   */
  public float getAspect() {
    return (float) width / height;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ImageSize size = (ImageSize) o;
    return width == size.width && height == size.height && config == size.config;

  }

  @Override
  public int hashCode() {
    int result = width;
    result = 31 * result + height;
    result = 31 * result + (config != null ? config.hashCode() : 0);
    return result;
  }

  /**
   * True when either side is zero, so a 0 by 100 size counts as zero although it does not equal
   * ZERO.
   */
  public boolean isZero() {
    return width == ZERO.width || height == ZERO.height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ImageSize> CREATOR = new Creator<ImageSize>() {
    @Override
    public ImageSize createFromParcel(Parcel in) {
      return new ImageSize(in);
    }

    @Override
    public ImageSize[] newArray(int size) {
      return new ImageSize[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order width, height, then config must match the Parcel constructor below.
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    // A null config is written as a null string so the reader can restore null.
    dest.writeString(this.config != null ? this.config.name() : null);
  }

  protected ImageSize(Parcel in) {
    this.width = in.readInt();
    this.height = in.readInt();
    String configName = in.readString();
    // Enum valueOf throws for a name that this platform's Bitmap.Config does not define.
    this.config = configName != null ? Bitmap.Config.valueOf(configName) : null;
  }

  @Override
  public String toString() {
    return "ImageSize{" +
      "width=" + width +
      ", height=" + height +
      ", config=" + config +
      '}';
  }
}
