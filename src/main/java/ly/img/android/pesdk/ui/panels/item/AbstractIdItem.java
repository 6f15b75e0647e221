package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * A list entry with a string id. The id links the entry to the asset of the same id in the
 * AssetConfig, see {@link #getData(ConfigMap)}.
 */
public abstract class AbstractIdItem extends AbstractItem {

  @NonNull
  private final String id;

  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * @param id a unique identifier, the id of the asset behind the entry
   */
  public AbstractIdItem(@NonNull String id) {
    super();
    this.id = id;
  }

  /**
   * @param id        a unique identifier, the id of the asset behind the entry
   * @param nameRes   a string resource with the name, shown in the user's language
   * @param thumbnail the thumbnail
   */
  public AbstractIdItem(@NonNull String id, @StringRes int nameRes, @Nullable ImageSource thumbnail) {
    super(nameRes, thumbnail);
    this.id = id;
  }

  /**
   * @param id        a unique identifier, the id of the asset behind the entry
   * @param name      the name in plain text
   * @param thumbnail the thumbnail
   */
  public AbstractIdItem(@NonNull String id, @Nullable String name, @Nullable ImageSource thumbnail) {
    super(name, thumbnail);
    this.id = id;
  }

  //------------------------constructorNameEnd----------------------------------------------------

  @NonNull
  public String getId() {
    return id;
  }

  /**
   * @param config the asset map of the asset type behind this entry
   * @return the asset with this entry's id, or null when the map has none.
   */
  @Nullable
  public <T extends AbstractAsset> T getData(@Nullable ConfigMap<T> config) {
    // A null map gives null instead of failing.
    return config != null ? config.get(getId()) : null;
  }

  /**
   * Two entries are equal when they are of the same class and have the same id (the id given to
   * the constructor).
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Classes must match, so a CropResetItem and a CropAspectItem with the same id are not equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Name and thumbnail are ignored: two entries with the same id but different names are equal.
    return id.equals(((AbstractIdItem) o).id);
  }

  @Override
  public int hashCode() {
    // Hashes only the id, to stay consistent with equals.
    return id.hashCode();
  }

  /**
   * The id is written after the base fields; the Parcel constructor reads it at the same point.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.id);
  }

  protected AbstractIdItem(Parcel in) {
    super(in);
    // Read after the base fields, in the order writeToParcel wrote them.
    this.id = in.readString();
  }
}
