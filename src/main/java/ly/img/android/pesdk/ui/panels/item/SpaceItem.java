/*
 * Provides a fixed-width spacer sized in dp, converted to pixels with the display density read
 * when the object is built. The item has id -1 and is never selectable. Only the inherited
 * OptionItem fields are parcelled, so an item rebuilt from a parcel has a dp size of 1.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.PESDK;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder;

public class SpaceItem extends OptionItem {

  public static final Creator<SpaceItem> CREATOR = new Creator<SpaceItem>() {
    @Override
    public SpaceItem createFromParcel(Parcel source) {
      return new SpaceItem(source);
    }

    @Override
    public SpaceItem[] newArray(int size) {
      return new SpaceItem[size];
    }
  };

  //------------------------constructorIdStart-----------------------------------------------------
  private int sizeInDp = 1;
  /**
   * Read for every instance, parcel-built ones included, so the pixel size follows the current
   * device.
   */
  private float uiDensity = PESDK.getAppResource().getDisplayMetrics().density;

  /**
   * Creates a space item without thumbnail
   *
   * @param sizeInDp the size of this spacer
   */
  public SpaceItem(int sizeInDp) {
    // Id -1 marks the item as a spacer rather than an actionable option.
    super(-1);
    this.sizeInDp = sizeInDp;
  }

  protected SpaceItem(Parcel in) {
    super(in);
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_space;
  }

  public int getSizeInDp() {
    return sizeInDp;
  }

  public int getSize() {
    // Rounds to whole pixels: 8 dp at density 2.625 gives 21.
    return Math.round(sizeInDp * uiDensity);
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj;
  }

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return SpaceFillViewHolder.class;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
