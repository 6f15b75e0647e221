package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.transform.R;

/**
 * The reset entry of the crop aspect list. Its id "imgly_crop_reset" names no crop aspect asset;
 * the transform tool resets all transformations when it is clicked. It acts as a button, so it is
 * not selectable.
 */
public class CropResetItem extends CropAspectItem {

  public CropResetItem() {
    // Has a thumbnail, so hasStaticThumbnail is true and the reset icon is shown instead of an
    // aspect preview.
    super("imgly_crop_reset", R.string.pesdk_transform_button_reset, ImageSource.create(R.drawable.imgly_icon_reset));
  }

  public static final Creator<CropResetItem> CREATOR = new Creator<CropResetItem>() {
    @Override
    public CropResetItem createFromParcel(Parcel source) {
      return new CropResetItem(source);
    }

    @Override
    public CropResetItem[] newArray(int size) {
      return new CropResetItem[size];
    }
  };

  @Override
  public boolean isSelectable() {
    // Clicking it must not move the selection off the crop aspect in use.
    return false;
  }

  protected CropResetItem(Parcel in) {
    super(in);
  }
}
