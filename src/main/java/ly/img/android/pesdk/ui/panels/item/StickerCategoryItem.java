package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * A category whose own data is the list of stickers it opens. It stays selected to mark the open
 * category.
 */
public class StickerCategoryItem extends AbstractIdItem {
  @NonNull
  protected final DataSourceArrayList<ImageStickerItem> data;

  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * A list of image stickers
   *
   * @param identifier A unique identifier for the given item
   * @param nameResId  the name id of the sticker category
   * @param thumbnail  the thumbnail for the sticker category
   * @param stickers   all the stickers containts in this stickers category as image sticker item
   */
  public StickerCategoryItem(String identifier, @StringRes int nameResId, ImageSource thumbnail, @NonNull ArrayList<ImageStickerItem> stickers) {
    super(identifier, nameResId, thumbnail);
    // The stickers are copied into this item's own list. Changing the caller's list later does not
    // affect the category.
    data = new DataSourceArrayList<>();
    data.set(stickers);
  }

  /**
   * A List of image stickers
   *
   * @param identifier the id which given to this a sticker category
   * @param name       the name of the sticker category in plain text
   * @param thumbnail  the thumbnail for the sticker category
   * @param stickers   All the stickers containts in this stickers category as image sticker items
   */
  public StickerCategoryItem(String identifier, String name, ImageSource thumbnail, @NonNull ArrayList<ImageStickerItem> stickers) {
    super(identifier, name, thumbnail);
    data = new DataSourceArrayList<>();
    data.set(stickers);
  }

  /**
   * A list of image stickers
   *
   * @param identifier A unique identifier for the given item
   * @param nameResId  the name id of the sticker category
   * @param thumbnail  the thumbnail for the sticker category
   * @param stickers   all the stickers containts in this stickers category as image sticker item
   */
  public StickerCategoryItem(String identifier, @StringRes int nameResId, ImageSource thumbnail, @NonNull ImageStickerItem... stickers) {
    super(identifier, nameResId, thumbnail);
    data = new DataSourceArrayList<>();
    // Arrays.asList only wraps the varargs array. set() then copies those entries into the item's
    // list.
    data.set(Arrays.asList(stickers));
  }

  /**
   * A List of image stickers
   *
   * @param identifier the id which given to this a sticker category
   * @param name       the name of the sticker category in plain text
   * @param thumbnail  the thumbnail for the sticker category
   * @param stickers   All the stickers containts in this stickers category as image sticker items
   */
  public StickerCategoryItem(String identifier, String name, ImageSource thumbnail, @NonNull ImageStickerItem... stickers) {
    super(identifier, name, thumbnail);
    data = new DataSourceArrayList<>();
    data.set(Arrays.asList(stickers));
  }

  //------------------------constructorNameEnd----------------------------------------------------

  @Override
  @Deprecated
  public <T extends AbstractAsset> T getData(ConfigMap<T> config) {
    // Passes through to the base class. It is kept only so it can carry the @Deprecated mark.
    return super.getData(config);
  }

  public ArrayList<ImageStickerItem> getStickerList() {
    // Returns the live internal list. Changes made through it alter this category and its equals
    // and hashCode.
    return data;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_sticker_category;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    // Two categories are equal when their sticker lists are equal, whatever their identifiers or
    // names.
    return (obj instanceof StickerCategoryItem) && data.equals(((StickerCategoryItem) obj).data);
  }

  @Override
  public int hashCode() {
    // The hash is based on the list, to stay consistent with equals. Changing the list changes the
    // hash.
    return data.hashCode();
  }

  public static final Creator<StickerCategoryItem> CREATOR = new Creator<StickerCategoryItem>() {
    @Override
    public StickerCategoryItem createFromParcel(Parcel source) {
      return new StickerCategoryItem(source);
    }

    @Override
    public StickerCategoryItem[] newArray(int size) {
      return new StickerCategoryItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The sticker list is written after the base fields. The Parcel constructor reads it in the
    // same order.
    dest.writeTypedList(this.data);
  }

  protected StickerCategoryItem(Parcel in) {
    super(in);
    DataSourceArrayList<ImageStickerItem> temp = DataSourceArrayList.createTypedDataSourceArrayList(in, ImageStickerItem.CREATOR);
    // If the list in the Parcel is missing, an empty list is used. This keeps "data" non-null.
    this.data = temp == null ? new DataSourceArrayList<>() : temp;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
