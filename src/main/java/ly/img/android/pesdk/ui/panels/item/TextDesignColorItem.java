package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.viewholder.SmallColorViewHolder;

/**
 * A color swatch for text designs. It keeps ColorItem's state and parceling and changes only the
 * view holder and layout.
 */
public class TextDesignColorItem extends ColorItem {
  //------------------------constructorIdStart-----------------------------------------------------

  /**
   * Creates a text design color item
   *
   * @param colorId A identifier for the given color
   * @param color   A color asset
   */
  public TextDesignColorItem(String colorId, ColorAsset color) {
    // The String and int forms of colorId both go straight to ColorItem. This class adds no state
    // of its own.
    super(colorId, color);
  }

  /**
   * Creates a text design color item
   *
   * @param colorId A identifier for the given color
   * @param color   A color asset
   */
  public TextDesignColorItem(int colorId, ColorAsset color) {
    super(colorId, color);
  }

  /**
   * Only ColorItem state is read back, matching writeToParcel, which adds nothing.
   */
  protected TextDesignColorItem(Parcel in) {
    super(in);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public static final Creator<TextDesignColorItem> CREATOR = new Creator<TextDesignColorItem>() {
    @Override
    public TextDesignColorItem createFromParcel(Parcel source) {
      return new TextDesignColorItem(source);
    }

    @Override
    public TextDesignColorItem[] newArray(int size) {
      return new TextDesignColorItem[size];
    }
  };

  /**
   * Uses the small swatch holder, sized for the text-design color row.
   */
  @NonNull
  @Override
  public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
    return SmallColorViewHolder.class;
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_design_color_item;
  }
}
