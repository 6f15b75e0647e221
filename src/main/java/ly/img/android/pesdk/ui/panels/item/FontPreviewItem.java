package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.viewholder.FontPreviewViewHolder;

/**
 * A font choice in the large font preview list, which UiConfigText builds from its font list: it
 * shows the text being edited in that font. Its id is the id of the FontAsset.
 */
public class FontPreviewItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Font preview item
   *
   * @param identifier the id of the font asset
   * @param name       the name shown under the preview, in plain text
   */
  public FontPreviewItem(String identifier, String name) {
    // No thumbnail is passed; the entry shows the edited text in the font instead.
    super(identifier, name, null);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<FontPreviewItem> CREATOR = new Creator<FontPreviewItem>() {
    @Override
    public FontPreviewItem createFromParcel(Parcel source) {
      return new FontPreviewItem(source);
    }

    @Override
    public FontPreviewItem[] newArray(int size) {
      return new FontPreviewItem[size];
    }
  };

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    // Pairs with the preview layout below, not the font list layout of FontItem.
    return FontPreviewViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_font_preview;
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

  protected FontPreviewItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }
}
