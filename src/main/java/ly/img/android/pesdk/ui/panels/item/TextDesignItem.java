package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.viewholder.TextDesignViewHolder;

/**
 * A text-design choice. It stays selected to mark the active design.
 */
public class TextDesignItem extends AbstractIdItem {
  //------------------------constructorNameStart-----------------------------------------------------

  /**
   * A text design item
   *
   * @param identifier   A unique identifier for the given item
   * @param textDesignId the name id of the text design
   * @param thumbnail    the thumbnail for the text design
   */
  public TextDesignItem(String identifier, @StringRes int textDesignId, ImageSource thumbnail) {
    // The identifier ties the item to its configured design. textDesignId is only the displayed
    // name, either as a string resource or as plain text.
    super(identifier, textDesignId, thumbnail);
  }

  /**
   * A text design item
   *
   * @param identifier   A unique identifier for the given item
   * @param textDesignId the name of the text design in plain text
   * @param thumbnail    the thumbnail for the text design
   */
  public TextDesignItem(String identifier, String textDesignId, ImageSource thumbnail) {
    super(identifier, textDesignId, thumbnail);
  }

  //------------------------constructorNameEnd----------------------------------------------------

  public static final Creator<TextDesignItem> CREATOR = new Creator<TextDesignItem>() {
    @Override
    public TextDesignItem createFromParcel(Parcel source) {
      return new TextDesignItem(source);
    }

    @Override
    public TextDesignItem[] newArray(int size) {
      return new TextDesignItem[size];
    }
  };

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_text_design;
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  /**
   * Text designs use their own view holder for their preview layout.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return TextDesignViewHolder.class;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * This class adds no fields, so the base state is all that is parceled.
   */
  protected TextDesignItem(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
