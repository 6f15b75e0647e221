/*
 * Builds the "imgly_lut_front" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetFront extends LutColorFilterAsset {
  public ColorFilterAssetFront() {
    super(
      "imgly_lut_front",
      ImageSource.create(R.drawable.imgly_lut_front),
      8, 8, 512);
  }
}
