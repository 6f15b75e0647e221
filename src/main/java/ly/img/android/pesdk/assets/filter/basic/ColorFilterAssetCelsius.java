/*
 * Builds the "imgly_lut_celsius" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * LUT base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetCelsius extends LutColorFilterAsset {
  public ColorFilterAssetCelsius() {
    super(
      "imgly_lut_celsius",
      ImageSource.create(R.drawable.imgly_lut_celsius),
      8, 8, 512);
  }
}
