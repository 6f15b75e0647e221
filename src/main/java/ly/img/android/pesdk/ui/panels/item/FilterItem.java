package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.filter.R;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;

/**
 * A filter choice in the filter list. Its id is the id of the FilterAsset it applies; the list
 * shows that filter rendered on the preview image. It stays selected to mark the active filter.
 */
public class FilterItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Filter item
   *
   * @param identifier the id of the filter asset
   * @param nameRes    the string id for the name of the filter
   */
  public FilterItem(String identifier, @StringRes int nameRes) {
    // No thumbnail is passed here; the entry shows the filter rendered on the preview image
    // instead.
    super(identifier, nameRes, null);
  }

  /**
   * Filter item
   *
   * @param identifier the id of the filter asset
   * @param name       the name of the filter in plain text
   */
  public FilterItem(String identifier, String name) {
    super(identifier, name, null);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
    @Override
    public FilterItem createFromParcel(Parcel source) {
      // Goes through the protected Parcel constructor, which reads back what writeToParcel wrote.
      return new FilterItem(source);
    }

    @Override
    public FilterItem[] newArray(int size) {
      return new FilterItem[size];
    }
  };

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    // The holder and the layout from getLayout go together, so a change to one has to fit the
    // other.
    return ImageFilterViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_filter;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This class adds no fields, so the parcel holds only what AbstractIdItem writes. The Parcel
    // constructor reads back the same data.
    super.writeToParcel(dest, flags);
  }

  protected FilterItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }
}
