/*
 * Provides a spacer whose pixel size is its weighted share of leftover space rather than a fixed
 * dp width. A caller first passes the remaining space and the weight sum through
 * setSpaceRemaining; getSize then returns this item's part of it. Only the weight is set by the
 * constructor, and it is not parcelled, so a restored item has weight 1.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder;

public class SpaceFillItem extends SpaceItem {
  public static final Creator<SpaceFillItem> CREATOR = new Creator<SpaceFillItem>() {
    @Override
    public SpaceFillItem createFromParcel(Parcel source) {
      return new SpaceFillItem(source);
    }

    @Override
    public SpaceFillItem[] newArray(int size) {
      return new SpaceFillItem[size];
    }
  };

  private int weight = 1;
  private int allWeights = 1;
  private int spaceRemaining = 0;

  /**
   * Making a spacer Item with set weight
   *
   * @param weight the relative weight of this space item.
   */
  public SpaceFillItem(int weight) {
    // Passes -1 as the dp size to SpaceItem; getSize is overridden, so that value goes unused
    // here.
    super(-1);
    this.weight = weight;
  }

  protected SpaceFillItem(Parcel in) {
    super(in);
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_space;
  }

  public int getWeight() {
    return weight;
  }

  public void reset() {
    // Clears the weight back to 1 too, not only the layout values.
    weight = 1;
    allWeights = 1;
    spaceRemaining = 0;
  }

  public void setSpaceRemaining(int spaceRemaining, int weightSum) {
    this.spaceRemaining = spaceRemaining;
    this.allWeights = weightSum;
  }

  @Override
  public int getSize() {
    // Integer math truncates: 100 remaining, weight 2, sum 3 gives 200 / 3 = 66. A weight sum of 0
    // throws ArithmeticException.
    return spaceRemaining * weight / allWeights;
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

  @Override
  public boolean isSelectable() {
    return false;
  }
}
