package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.viewholder.BlendModeViewHolder;

/**
 * A blend mode choice of the overlay tool. Its id is the name of its {@link BlendMode}, e.g.
 * "SCREEN". It stays selected to mark the active blend mode.
 */
public class BlendModeItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * Blend mode item
   *
   * @param nameRes   the string id for the name of the blend mode
   * @param blendMode the blend mode
   */
  public BlendModeItem(@StringRes int nameRes, @NonNull BlendMode blendMode) {
    // The id is the enum constant's name, so renaming a BlendMode constant changes the id. No
    // thumbnail is given.
    super(blendMode.name(), nameRes, null);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<BlendModeItem> CREATOR = new Creator<BlendModeItem>() {
    @Override
    public BlendModeItem createFromParcel(Parcel source) {
      return new BlendModeItem(source);
    }

    @Override
    public BlendModeItem[] newArray(int size) {
      return new BlendModeItem[size];
    }
  };

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return BlendModeViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_blend_mode;
  }

  @Override
  public boolean isSelectable() {
    // Stays selected to mark the blend mode in use.
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nothing of its own to write; the id travels with the base fields.
    super.writeToParcel(dest, flags);
  }

  protected BlendModeItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
