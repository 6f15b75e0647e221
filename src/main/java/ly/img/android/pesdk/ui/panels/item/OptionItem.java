package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * A Class contains an Option item with Id and name
 */
public class OptionItem extends AbstractItem {
  /**
   * Each subclass declares its own CREATOR. Without one, a subclass would come back as a plain
   * OptionItem.
   */
  public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
    @Override
    public OptionItem createFromParcel(Parcel source) {
      return new OptionItem(source);
    }

    @Override
    public OptionItem[] newArray(int size) {
      return new OptionItem[size];
    }
  };
  /**
   * This id tells the listener which button was clicked. Spacer items use -1.
   */
  protected int id;
  //------------------------constructorIdStart-----------------------------------------------------

  /**
   * Making a simple item with just an id
   *
   * @param id the Id to identify what Button is clicked
   */
  public OptionItem(int id) {
    super();
    this.id = id;
  }

  /**
   * Making a simple item with just text
   *
   * @param id   the Id to identify what button is clicked
   * @param name the name of the button
   */
  public OptionItem(int id, @Nullable String name) {
    super(name);
    this.id = id;
  }

  /**
   * A simple option item
   *
   * @param id        A unique Id for the item
   * @param name      The name that are shown to the User
   * @param thumbnail A Icon to interpreted the item
   */
  public OptionItem(int id, @Nullable String name, @Nullable ImageSource thumbnail) {
    super(name, thumbnail);
    this.id = id;
  }

  /**
   * A simple option item
   *
   * @param id           A unique Id for the item
   * @param stickerId    A string resource that contains the name that are shown to the User they
   *                     are transalated in the users language
   * @param thumbnailRes A Icon to interpreted the item
   */
  public OptionItem(int id, @StringRes int stickerId, @Nullable ImageSource thumbnailRes) {
    super(stickerId, thumbnailRes);
    this.id = id;
  }

  /**
   * A simple option item
   *
   * @param id           A unique Id for the item
   * @param stickerId    A string resource that contains the name that are shown to the User they
   *                     are transalated in the users language
   */
  public OptionItem(int id, @StringRes int stickerId) {
    super(stickerId);
    this.id = id;
  }

  //------------------------constructorIdEnd----------------------------------------------------

  public int getId() {
    return id;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_option;
  }

  /**
   * Items that do not override this are bound by the default view holder.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The id is written after the base fields. The Parcel constructor must read it at the same
    // point.
    dest.writeInt(this.id);
  }

  protected OptionItem(Parcel in) {
    super(in);
    this.id = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by identity. Two options with the same id and name still count as different list
    // entries.
    return obj == this;
  }
}
