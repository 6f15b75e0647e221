/*
 * Builds the "imgly_lut_ad1920" LUT color filter from its drawable, passing 5, 5 and 128, the
 * numbers in the drawable's name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetAD1920 extends LutColorFilterAsset {
  public ColorFilterAssetAD1920() {
    super(
      "imgly_lut_ad1920",
      ImageSource.create(R.drawable.imgly_lut_ad1920_5_5_128),
      5, 5, 128);
  }
}
