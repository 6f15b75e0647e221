package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Base of every list entry: an optional name (plain text or a string resource) and an optional
 * thumbnail.
 */
public abstract class AbstractItem implements DataSourceInterface, Parcelable {
  /**
   * A plain text name. When it is null, the name comes from {@link #nameRes}.
   */
  @Nullable
  private String name;
  @StringRes
  private int nameRes;
  @Nullable
  private ImageSource thumbnailSource;
  /**
   * Set when a thumbnail that is rendered (not static) must be rendered again. Not parcelled.
   */
  private boolean dirtyFlag = false;

  //------------------------constructorNameStart-----------------------------------------------------

  public AbstractItem() {
    // The cast selects the plain-text constructor, giving an item with no name and no thumbnail.
    this((String) null, null);
  }

  /**
   * @param name the name in plain text
   */
  public AbstractItem(@Nullable String name) {
    this(name, null);
  }

  /**
   * @param name      the name in plain text
   * @param thumbnail the thumbnail
   */
  public AbstractItem(@Nullable String name, @Nullable ImageSource thumbnail) {
    this.name = name;
    // A name resource of 0 means none; getName checks for 0.
    this.nameRes = 0;
    this.thumbnailSource = thumbnail;
  }

  /**
   * @param nameRes a string resource with the name, shown in the user's language
   */
  public AbstractItem(@StringRes int nameRes) {
    this(nameRes, null);
  }

  /**
   * @param nameRes   a string resource with the name, shown in the user's language
   * @param thumbnail the thumbnail
   */
  public AbstractItem(@StringRes int nameRes, @Nullable ImageSource thumbnail) {
    // The plain name stays null, so getName falls through to the resource.
    this.name = null;
    this.nameRes = nameRes;
    this.thumbnailSource = thumbnail;
  }

  //------------------------constructorNameEnd----------------------------------------------------

  /**
   * @return the plain text name, else the text of the name resource, else null.
   */
  @Nullable
  public String getName() {
    // A plain name wins over the resource. The resource is looked up on every call, so the text
    // follows the current language.
    if (name == null && nameRes != 0) {
      return PESDK.getAppResource().getString(nameRes);
    }
    return name;
  }

  public void setName(@Nullable String name) {
    this.name = name;
  }

  /**
   * Items without their own view holder are bound by the default one.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  /**
   * True when the thumbnail is a fixed image that a view can show as it is; false when it is
   * rendered for the item by {@link #getThumbnailBitmap(int)}.
   */
  public boolean hasStaticThumbnail() {
    return true;
  }

  @Nullable
  public ImageSource getThumbnailSource() {
    return thumbnailSource;
  }

  /**
   * @return the drawable of the thumbnail; it must be a resource (see ImageSource.hasResourceId).
   */
  @DrawableRes
  public int getThumbnailResId() {
    // 0 when there is no thumbnail.
    return thumbnailSource != null ? thumbnailSource.getResourceId() : 0;
  }

  /**
   * @return the thumbnail in its own size, or null without one.
   */
  @Nullable
  public Bitmap getThumbnailBitmap() {
    return thumbnailSource != null ? thumbnailSource.getBitmap() : null;
  }

  /**
   * @param size the size in pixels the thumbnail is shown with
   * @return the thumbnail fitted into size x size, or null without one.
   */
  @Nullable
  public Bitmap getThumbnailBitmap(int size) {
    return thumbnailSource != null ? thumbnailSource.getBitmap(size, size, true) : null;
  }

  public void setDirtyFlag(boolean dirty) {
    // Not written to the parcel, so an unparcelled item always starts clean.
    this.dirtyFlag = dirty;
  }

  public boolean isDirty() {
    return dirtyFlag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AbstractItem that = (AbstractItem) o;

    // Compares name, name resource and thumbnail; hashCode uses the same three, so equal items
    // hash alike.
    if (nameRes != that.nameRes) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return thumbnailSource != null ? thumbnailSource.equals(that.thumbnailSource) : that.thumbnailSource == null;
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + nameRes;
    result = 31 * result + (thumbnailSource != null ? thumbnailSource.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the name, the name resource and the thumbnail; the Parcel constructor reads them in
   * the same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeInt(this.nameRes);
    // writeParcelable accepts null, so an item without a thumbnail reads back with none.
    dest.writeParcelable(this.thumbnailSource, flags);
  }

  protected AbstractItem(Parcel in) {
    this.name = in.readString();
    this.nameRes = in.readInt();
    // The ImageSource class loader is needed to rebuild the thumbnail from the parcel.
    this.thumbnailSource = in.readParcelable(ImageSource.class.getClassLoader());
  }
}
