/*
 * Builds the "imgly_lut_nogreen" LUT color filter from its drawable, passing 5, 5 and 128, the
 * numbers in the drawable's name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetNoGreen extends LutColorFilterAsset {
  public ColorFilterAssetNoGreen() {
    super(
      "imgly_lut_nogreen",
      ImageSource.create(R.drawable.imgly_lut_nogreen_5_5_128),
      5, 5, 128);
  }
}
