/*
 * Builds the "imgly_lut_lomo" LUT color filter from its drawable, passing 8, 8 and 512 to the base
 * class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetLomo extends LutColorFilterAsset {
  public ColorFilterAssetLomo() {
    super(
      "imgly_lut_lomo",
      ImageSource.create(R.drawable.imgly_lut_lomo),
      8, 8, 512);
  }
}
