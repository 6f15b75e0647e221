/*
 * Provides list options for the frame tool, mapping a fixed set of option ids (1 to 5) to a label
 * resource and, for ids 3 to 5, an icon resource. The id-only constructor looks up both through
 * the static switch methods, so it works only for ids 3 to 5; ids 1 and 2 have a label but no icon
 * and throw there. Any id outside 1 to 5 throws from either lookup.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.frame.R;

public class FrameOption extends OptionItem {
  public static final Creator<FrameOption> CREATOR = new Creator<FrameOption>() {
    @Override
    public FrameOption createFromParcel(Parcel source) {
      return new FrameOption(source);
    }

    @Override
    public FrameOption[] newArray(int size) {
      return new FrameOption[size];
    }
  };

  /**
   * An option for frames
   *
   * @param optionId The option id
   */
  public FrameOption(int optionId) {
    // Both lookups run before the object exists, so an unsupported id fails here with a
    // RuntimeException.
    super(optionId, getNameRes(optionId), ImageSource.create(getThumbnailResId(optionId)));
  }

  public FrameOption(int optionId, @StringRes int nameResId, @Nullable ImageSource thumbSource) {
    super(optionId, nameResId, thumbSource);
  }

  protected FrameOption(Parcel in) {
    super(in);
  }

  public static @StringRes
  int getNameRes(int optionId) {
    switch (optionId) {
      case 1:
        return R.string.pesdk_common_button_redo;
      case 2:
        return R.string.pesdk_common_button_undo;
      case 3:
        return R.string.pesdk_frame_button_width;
      case 4:
        return R.string.pesdk_frame_button_opacity;
      case 5:
        return R.string.pesdk_frame_button_replace;
    }
    throw new RuntimeException("Option not supported");
  }

  public static @DrawableRes
  int getThumbnailResId(int optionId) {
    // Ids 1 and 2 fall through to the throw.
    switch (optionId) {
      case 3:
        return R.drawable.imgly_icon_tool_text;
      case 4:
        return R.drawable.imgly_icon_tool_overlay;
      case 5:
        return R.drawable.imgly_icon_tool_sticker;

    }
    throw new RuntimeException("Option not supported");
  }

  @Override
  public int getLayout() {
    return R.layout.imgly_list_item_option;
  }

  @Override
  public boolean hasStaticThumbnail() {
    return true;
  }

  @Override
  public boolean isSelectable() {
    // Only ids 3 and 4 stay selectable; 1, 2 and 5 act as plain buttons.
    return id == 4 || id == 3;
  }
}
