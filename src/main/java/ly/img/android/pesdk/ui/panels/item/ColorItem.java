package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * A colour choice in a colour list: a swatch of its colour with the colour's name. It stays
 * selected to mark the active colour.
 */
public class ColorItem extends AbstractItem {

  @NonNull
  private final ColorAsset color;

  //------------------------constructorIdStart-----------------------------------------------------

  /**
   * Creates a color item
   *
   * @param name  the name of the color in plain text
   * @param color the color
   */
  public ColorItem(String name, @NonNull ColorAsset color) {
    // No thumbnail; the swatch comes from the colour itself.
    super(name);
    this.color = color;
  }

  /**
   * Creates a color item
   *
   * @param nameRes a string resource with the name of the color
   * @param color   the color
   */
  public ColorItem(@StringRes int nameRes, @NonNull ColorAsset color) {
    super(nameRes);
    this.color = color;
  }

  //------------------------constructorIdEnd----------------------------------------------------

  public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
    @Override
    public ColorItem createFromParcel(Parcel source) {
      return new ColorItem(source);
    }

    @Override
    public ColorItem[] newArray(int size) {
      return new ColorItem[size];
    }
  };

  @NonNull
  public ColorAsset getData() {
    return color;
  }

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_color;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  /**
   * Equal when the name and the colour are equal.
   */
  @Override
  public boolean equals(Object o) {
    // super.equals has already checked the class when it returns true, so the cast only runs on a
    // ColorItem.
    return super.equals(o) && color.equals(((ColorItem) o).color);
  }

  @Override
  public int hashCode() {
    // Combines the base hash with the colour, to match equals.
    return 31 * super.hashCode() + color.hashCode();
  }

  /**
   * The colour is written after the base fields. The Parcel constructor reads it at the same
   * point.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.color, flags);
  }

  protected ColorItem(Parcel in) {
    super(in);
    // Read after the base fields, with the ColorAsset class loader, in the order writeToParcel
    // wrote them.
    this.color = in.readParcelable(ColorAsset.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
