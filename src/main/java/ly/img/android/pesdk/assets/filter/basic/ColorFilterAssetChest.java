/*
 * Builds the "imgly_lut_chest" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetChest extends LutColorFilterAsset {
  public ColorFilterAssetChest() {
    super(
      "imgly_lut_chest",
      ImageSource.create(R.drawable.imgly_lut_chest),
      8, 8, 512);
  }
}
