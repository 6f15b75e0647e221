/*
 * Builds the "imgly_lut_k2" LUT color filter from its drawable, passing 8, 8 and 512 to the base
 * class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetK2 extends LutColorFilterAsset {
  public ColorFilterAssetK2() {
    super(
      "imgly_lut_k2",
      ImageSource.create(R.drawable.imgly_lut_k2),
      8, 8, 512);
  }
}
