/*
 * Builds the "imgly_lut_highcontrast" LUT color filter from its drawable, passing 5, 5 and 128,
 * which match the drawable name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetHighContrast extends LutColorFilterAsset {
  public ColorFilterAssetHighContrast() {
    super(
      "imgly_lut_highcontrast",
      ImageSource.create(R.drawable.imgly_lut_highcontrast_5_5_128),
      5, 5, 128);
  }
}
