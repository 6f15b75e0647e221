/*
 * Builds the "imgly_lut_creamy" LUT color filter from its drawable, passing 5, 5 and 128, the
 * numbers in the drawable's name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetCreamy extends LutColorFilterAsset {
  public ColorFilterAssetCreamy() {
    super(
      "imgly_lut_creamy",
      ImageSource.create(R.drawable.imgly_lut_creamy_5_5_128),
      5, 5, 128);
  }
}
