package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * An entry in the main tool menu. Tapping it opens a tool, so it is not selectable.
 */
public class ToolItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * A tool item
   *
   * @param identifier A unique Identifier given in the config for this tool
   * @param categoryId A String that will translated before shown to the user
   * @param thumbnail  A image with transparency to show
   */
  public ToolItem(String identifier, @StringRes int categoryId, ImageSource thumbnail) {
    // The identifier must match the tool's id in the config. The label can be a string resource or
    // plain text.
    super(identifier, categoryId, thumbnail);
  }

  /**
   * A tool item
   *
   * @param identifier A unique Identifier given in the config for this tool
   * @param label      A String to show
   * @param thumbnail  A image with transparency to show
   */
  public ToolItem(String identifier, String label, ImageSource thumbnail) {
    super(identifier, label, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_tool;
  }

  /**
   * Tools act on tap, and no selection stays highlighted in the menu.
   */
  @Override
  public boolean isSelectable() {
    return false;
  }

  /**
   * Unparceling uses the protected constructor, so only AbstractIdItem state is restored.
   */
  public static final Creator<ToolItem> CREATOR = new Creator<ToolItem>() {
    @Override
    public ToolItem createFromParcel(Parcel source) {
      return new ToolItem(source);
    }

    @Override
    public ToolItem[] newArray(int size) {
      return new ToolItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected ToolItem(Parcel in) {
    super(in);
  }

  /**
   * Tool items use the default holder with the tool item layout.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
