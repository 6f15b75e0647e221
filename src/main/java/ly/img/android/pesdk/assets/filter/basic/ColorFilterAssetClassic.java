/*
 * Builds the "imgly_lut_classic" LUT color filter from its drawable, passing 5, 5 and 128, the
 * numbers in the drawable's name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetClassic extends LutColorFilterAsset {
  public ColorFilterAssetClassic() {
    super(
      "imgly_lut_classic",
      ImageSource.create(R.drawable.imgly_lut_classic_5_5_128),
      5, 5, 128);
  }
}
