package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.support.annotation.StringRes;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An option of the adjustments tool. Its id names the adjustment it edits (see
 * UiConfigAdjustment): 3 gamma, 4 clarity, 5 contrast, 6 saturation, 7 brightness,
 * 8 temperature, 9 highlight, 10 exposure, 11 shadow, 12 blacks, 13 whites, 14 reset.
 */
public class AdjustOption extends OptionItem {

  /**
   * The class has no fields of its own, so the parcel holds only what the superclass wrote.
   */
  public static final Creator<AdjustOption> CREATOR = new Creator<AdjustOption>() {
    @Override
    public AdjustOption createFromParcel(Parcel source) {
      return new AdjustOption(source);
    }

    @Override
    public AdjustOption[] newArray(int size) {
      return new AdjustOption[size];
    }
  };

  /**
   * @param optionId  the id of the adjustment
   * @param nameRes   a string resource with the name
   * @param thumbnail the icon
   */
  public AdjustOption(int optionId, @StringRes int nameRes, ImageSource thumbnail) {
    // optionId must be one of the ids listed in the class comment.
    super(optionId, nameRes, thumbnail);
  }

  protected AdjustOption(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
