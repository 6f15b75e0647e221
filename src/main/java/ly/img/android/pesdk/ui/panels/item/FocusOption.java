/*
 * Turns a focus option id into what the focus tool list needs. Three static switches map the same
 * id to a focus mode, a name string and a thumbnail drawable. The constructor passes the name and
 * thumbnail to OptionItem, and getFocusMode later looks up the mode from the stored id. Any id
 * without a case throws, so a new mode needs a case in all three switches.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.ui.focus.R;

/**
 * A focus mode choice of the focus tool. The ids 0 to 4 stand for no focus, radial, mirrored,
 * linear and gaussian.
 */
public class FocusOption extends OptionItem {

  /**
   * Rebuilds options from a Parcel through the protected Parcel constructor.
   */
  public static final Creator<FocusOption> CREATOR = new Creator<FocusOption>() {
    @Override
    public FocusOption createFromParcel(Parcel source) {
      return new FocusOption(source);
    }

    @Override
    public FocusOption[] newArray(int size) {
      return new FocusOption[size];
    }
  };

  /**
   * @param optionId 0 no focus, 1 radial, 2 mirrored, 3 linear, 4 gaussian
   */
  public FocusOption(int optionId) {
    // Both lookups run before the super constructor gets its arguments, so an id outside 0 to 4
    // throws here and no option with that id is ever made.
    super(optionId, getNameRes(optionId), ImageSource.create(getThumbnailResId(optionId)));
  }

  protected FocusOption(Parcel in) {
    super(in);
  }

  /**
   * @return the focus mode this option sets.
   */
  public FocusSettings.MODE getFocusMode() {
    // id is the field inherited from OptionItem; for example, an option built with 3 returns
    // LINEAR.
    return getFocusMode(id);
  }

  private static FocusSettings.MODE getFocusMode(int optionId) {
    switch (optionId) {
      case 0:
        return FocusSettings.MODE.NO_FOCUS;
      case 1:
        return FocusSettings.MODE.RADIAL;
      case 2:
        return FocusSettings.MODE.MIRRORED;
      case 3:
        return FocusSettings.MODE.LINEAR;
      case 4:
        return FocusSettings.MODE.GAUSSIAN;
    }
    // Reached only for ids without a case, such as 5 or -1.
    throw new RuntimeException("Option not supported");
  }

  public static @StringRes
  int getNameRes(int optionId) {
    switch (optionId) {
      case 0:
        return R.string.pesdk_focus_button_none;
      case 1:
        return R.string.pesdk_focus_button_radial;
      case 2:
        return R.string.pesdk_focus_button_mirrored;
      case 3:
        return R.string.pesdk_focus_button_linear;
      case 4:
        return R.string.pesdk_focus_button_gaussian;
    }
    throw new RuntimeException("Option not supported");
  }

  public static @DrawableRes
  int getThumbnailResId(int optionId) {
    switch (optionId) {
      case 0:
        return R.drawable.imgly_icon_option_focus_off;
      case 1:
        return R.drawable.imgly_icon_option_focus_radial;
      case 2:
        return R.drawable.imgly_icon_option_focus_mirrored;
      case 3:
        return R.drawable.imgly_icon_option_focus_linear;
      case 4:
        return R.drawable.imgly_icon_option_focus_gaussian;
    }
    throw new RuntimeException("Option not supported");
  }

  @Override
  public boolean isSelectable() {
    // Selectable, so the chosen focus mode stays marked in the list.
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
