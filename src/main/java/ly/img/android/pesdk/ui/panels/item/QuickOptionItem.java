package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * Same as OptionItem, but it is drawn with the compact quick-option layout. The id, selection and
 * parceling all come from OptionItem.
 */
public class QuickOptionItem extends OptionItem {
  /**
   * Without its own CREATOR, an unparceled quick option would be rebuilt as a plain OptionItem and
   * lose its layout.
   */
  public static final Parcelable.Creator<QuickOptionItem> CREATOR = new Creator<QuickOptionItem>() {
    @Override
    public QuickOptionItem createFromParcel(Parcel source) {
      return new QuickOptionItem(source);
    }

    @Override
    public QuickOptionItem[] newArray(int size) {
      return new QuickOptionItem[size];
    }
  };

  //------------------------constructorIdStart-----------------------------------------------------

  /**
   * A simple option item
   *
   * @param id           A unique Id for the item
   * @param stickerId    A string resource that contains the name that are shown to the User they
   *                     are transalated in the users language
   * @param thumbnailRes A Icon to interpreted the item
   */
  public QuickOptionItem(int id, @StringRes int stickerId, ImageSource thumbnailRes) {
    super(id, stickerId, thumbnailRes);
  }

  //------------------------constructorIdEnd----------------------------------------------------

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_quick_option;
  }

  protected QuickOptionItem(Parcel in) {
    super(in);
  }

}
