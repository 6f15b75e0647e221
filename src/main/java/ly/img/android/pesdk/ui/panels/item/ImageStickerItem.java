package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.sticker.R;

/**
 * A sticker entry in a category grid. Tapping it adds a sticker rather than keeping a selection,
 * so it is not selectable.
 */
public class ImageStickerItem extends AbstractIdItem {

  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Image sticker item
   *
   * @param identifier A unique identifier for the given item
   * @param stickerId  the string id for the name
   * @param thumbnail  the thumbnail of the sticker
   */
  public ImageStickerItem(String identifier, @StringRes int stickerId, ImageSource thumbnail) {
    super(identifier, stickerId, thumbnail);
  }

  /**
   * Image sticker item
   *
   * @param identifier A unique identifier for the given item
   * @param stickerId  the name of the sticker in plain text
   * @param thumbnail  the thumbnail of the sticker
   */
  public ImageStickerItem(String identifier, String stickerId, ImageSource thumbnail) {
    super(identifier, stickerId, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_sticker;
  }

  /**
   * Unparceling must go through the protected constructor so that AbstractIdItem reads its fields
   * in the same order it wrote them.
   */
  public static final Creator<ImageStickerItem> CREATOR = new Creator<ImageStickerItem>() {
    @Override
    public ImageStickerItem createFromParcel(Parcel source) {
      return new ImageStickerItem(source);
    }

    @Override
    public ImageStickerItem[] newArray(int size) {
      return new ImageStickerItem[size];
    }
  };


  /**
   * Stickers act on tap and never show a persistent selection state.
   */
  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected ImageStickerItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
