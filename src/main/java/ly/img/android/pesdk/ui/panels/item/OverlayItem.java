package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

/**
 * An overlay choice in the overlay list. It stays selected to mark the active overlay.
 */
public class OverlayItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Overlay item
   *
   * @param identifier A unique identifier for the given item
   * @param overlayId  the string id for the name of the overlay
   * @param thumbnail  the thumbnail of the overlay
   */
  public OverlayItem(String identifier, @StringRes int overlayId, ImageSource thumbnail) {
    // Both constructors forward to AbstractIdItem. The identifier is what links the item to its
    // configured asset, and the name is only for display.
    super(identifier, overlayId, thumbnail);
  }

  /**
   * Overlay item
   *
   * @param identifier A unique identifier for the given item
   * @param overlayId  the name of the overlay in plain text
   * @param thumbnail  the thumbnail of the overlay
   */
  public OverlayItem(String identifier, String overlayId, ImageSource thumbnail) {
    super(identifier, overlayId, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<OverlayItem> CREATOR = new Creator<OverlayItem>() {
    @Override
    public OverlayItem createFromParcel(Parcel source) {
      return new OverlayItem(source);
    }

    @Override
    public OverlayItem[] newArray(int size) {
      return new OverlayItem[size];
    }
  };

  /**
   * Overlays use their own view holder rather than DefaultViewHolder, because they need the
   * overlay item layout.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return OverlayViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_overlay;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Only AbstractIdItem state is stored. An overlay item carries no extra fields through a Parcel.
   */
  protected OverlayItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
