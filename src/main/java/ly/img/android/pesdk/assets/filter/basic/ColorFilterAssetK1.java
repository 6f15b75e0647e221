/*
 * Builds the "imgly_lut_k1" LUT color filter from its drawable, passing 5, 5 and 128, the drawable
 * name's numbers.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetK1 extends LutColorFilterAsset {
  public ColorFilterAssetK1() {
    super(
      "imgly_lut_k1",
      ImageSource.create(R.drawable.imgly_lut_k1_5_5_128),
      5, 5, 128);
  }
}
