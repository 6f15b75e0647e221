package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.frame.R;

/**
 * A frame choice in the frame list. Its id is the id of the FrameAsset it sets. It stays selected
 * to mark the active frame.
 */
public class FrameItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * @param identifier the id of the frame asset
   * @param nameRes    a string resource with the name of the frame
   * @param thumbnail  the thumbnail of the frame
   */
  public FrameItem(String identifier, @StringRes int nameRes, ImageSource thumbnail) {
    // Unlike the font and filter items, a frame entry carries a thumbnail.
    super(identifier, nameRes, thumbnail);
  }

  /**
   * @param identifier the id of the frame asset
   * @param name       the name of the frame in plain text
   * @param thumbnail  the thumbnail of the frame
   */
  public FrameItem(String identifier, String name, ImageSource thumbnail) {
    // Same as above, with the name given as plain text instead of a resource.
    super(identifier, name, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<FrameItem> CREATOR = new Creator<FrameItem>() {
    @Override
    public FrameItem createFromParcel(Parcel source) {
      return new FrameItem(source);
    }

    @Override
    public FrameItem[] newArray(int size) {
      return new FrameItem[size];
    }
  };

  /**
   * This class does not override getViewHolderClass, so it keeps the holder that AbstractIdItem
   * gives.
   */
  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_frame;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This class adds no fields; the Parcel constructor reads back only what AbstractIdItem
    // writes.
    super.writeToParcel(dest, flags);
  }

  protected FrameItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }
}
