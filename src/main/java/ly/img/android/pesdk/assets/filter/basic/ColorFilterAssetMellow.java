/*
 * Builds the "imgly_lut_mellow" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * LUT base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetMellow extends LutColorFilterAsset {
  public ColorFilterAssetMellow() {
    super(
      "imgly_lut_mellow",
      ImageSource.create(R.drawable.imgly_lut_mellow),
      8, 8, 512);
  }
}
