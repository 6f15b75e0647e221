/*
 * Builds the "imgly_lut_fixie" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetFixie extends LutColorFilterAsset {
  public ColorFilterAssetFixie() {
    super(
      "imgly_lut_fixie",
      ImageSource.create(R.drawable.imgly_lut_fixie),
      8, 8, 512);
  }
}
