package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;

/**
 * A crop aspect choice in the transform tool. Its id is the id of the CropAspectAsset it sets. An
 * entry with a thumbnail shows it; an entry without one shows a preview of its aspect.
 */
public class CropAspectItem extends AbstractIdItem {

  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * @param id the id of the crop aspect asset; the name is made from the aspect, e.g. "16 : 9"
   */
  public CropAspectItem(@NonNull String id) {
    // No name is given, so getName(ConfigMap) builds one from the asset's aspect.
    super(id);
  }

  /**
   * @param id      the id of the crop aspect asset
   * @param nameRes a string resource with the name
   */
  public CropAspectItem(@NonNull String id, @StringRes int nameRes) {
    super(id, nameRes, null);
  }

  /**
   * @param id        the id of the crop aspect asset
   * @param nameRes   a string resource with the name
   * @param thumbnail an icon shown instead of the aspect preview
   */
  public CropAspectItem(@NonNull String id, @StringRes int nameRes, @Nullable ImageSource thumbnail) {
    super(id, nameRes, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<CropAspectItem> CREATOR = new Creator<CropAspectItem>() {
    @Override
    public CropAspectItem createFromParcel(Parcel source) {
      return new CropAspectItem(source);
    }

    @Override
    public CropAspectItem[] newArray(int size) {
      return new CropAspectItem[size];
    }
  };

  /**
   * @param cropAspectMap the crop aspect assets
   * @return the name; without one, the aspect of the asset as "width : height", or null when the
   * map has no asset for the id.
   */
  @Nullable
  public String getName(ConfigMap<CropAspectAsset> cropAspectMap) {
    // A name that is set wins over the aspect text.
    String name = getName();
    if (name == null) {
      CropAspectAsset asset = getData(cropAspectMap);
      if (asset != null) {
        // For example, a crop width of 16 and a height of 9 give "16 : 9".
        name = asset.getCropWidth() + " : " + asset.getCropHeight();
      }
    }
    return name;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_crop;
  }

  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return CropViewHolder.class;
  }

  /**
   * Only entries with a thumbnail show an image; the others show the preview of their aspect.
   */
  @Override
  public boolean hasStaticThumbnail() {
    // False tells the view to render the aspect preview instead of an image.
    return getThumbnailSource() != null;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Nothing of its own to write; everything travels with the base fields.
    super.writeToParcel(dest, flags);
  }

  protected CropAspectItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
