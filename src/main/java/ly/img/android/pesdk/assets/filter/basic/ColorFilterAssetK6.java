/*
 * Builds the "imgly_lut_k6" LUT color filter from its drawable, passing 5, 5 and 128, the drawable
 * name's numbers.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetK6 extends LutColorFilterAsset {
  public ColorFilterAssetK6() {
    super(
      "imgly_lut_k6",
      ImageSource.create(R.drawable.imgly_lut_k6_5_5_128),
      5, 5, 128);
  }
}
