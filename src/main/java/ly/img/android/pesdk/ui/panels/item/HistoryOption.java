/*
 * Shows an option without a label whose thumbnail is one drawable rendered in either its enabled
 * or empty state. The first thumbnail request renders and caches both bitmaps, and setEnabled then
 * only switches which cached bitmap is returned, with no new rendering. The enabled flag and the
 * caches are not written to the parcel, so an item rebuilt from a parcel starts enabled with empty
 * caches.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.DrawableState;
import ly.img.android.pesdk.ui.R;

public class HistoryOption extends OptionItem {
  public static final Creator<HistoryOption> CREATOR = new Creator<HistoryOption>() {
    @Override
    public HistoryOption createFromParcel(Parcel source) {
      return new HistoryOption(source);
    }

    @Override
    public HistoryOption[] newArray(int size) {
      return new HistoryOption[size];
    }
  };

  private Bitmap enabledCache = null;
  private Bitmap disabledCache = null;
  private boolean enabled = true;

  /**
   * A history option
   *
   * @param optionId     The Id to identify this option
   * @param thumbSource  The drawable resource of the thumbnail
   * @param enableOption If this option is enabled
   */
  public HistoryOption(int optionId, @DrawableRes int thumbSource, boolean enableOption) {
    // Passing null selects the String-name constructor, so the item has no label.
    super(optionId, null, ImageSource.create(thumbSource));
    enabled = enableOption;
  }

  protected HistoryOption(Parcel in) {
    super(in);
  }

  @Nullable
  @Override
  public Bitmap getThumbnailBitmap(int size) {
    // The requested size is ignored; the source is created on every call, though it is only read
    // while a cache is empty.
    ImageSource source = ImageSource.create(getThumbnailResId());
    if (enabledCache == null) {
      enabledCache = source.getBitmap(DrawableState.ENABLED_STATE_SET);
    }
    if (disabledCache == null) {
      disabledCache = source.getBitmap(DrawableState.EMPTY_STATE_SET);
    }
    // Both states are rendered on the first call, so toggling later does not trigger a load.
    return enabled ? enabledCache : disabledCache;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_quick_option;
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  @Override
  public boolean hasStaticThumbnail() {
    return false;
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
