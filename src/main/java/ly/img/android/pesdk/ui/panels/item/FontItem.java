package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.viewholder.FontViewHolder;

/**
 * A font choice in the text tool's font list. Its id is the id of the FontAsset it stands for; the
 * list shows a sample in that font and the name. It stays selected to mark the active font.
 */
public class FontItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Font item
   *
   * @param identifier the id of the font asset
   * @param name       the name shown under the sample, in plain text
   */
  public FontItem(String identifier, String name) {
    // No thumbnail is passed; the entry shows a sample in the font itself.
    super(identifier, name, null);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<FontItem> CREATOR = new Creator<FontItem>() {
    @Override
    public FontItem createFromParcel(Parcel source) {
      return new FontItem(source);
    }

    @Override
    public FontItem[] newArray(int size) {
      return new FontItem[size];
    }
  };

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    // Pairs with the layout from getLayout; a change to one has to fit the other.
    return FontViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_font;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This class adds no fields, so the parcel holds only what AbstractIdItem writes, in the order
    // the Parcel constructor reads it.
    super.writeToParcel(dest, flags);
  }

  protected FontItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }
}
