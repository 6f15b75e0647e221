/*
 * Builds the "imgly_lut_fridge" LUT color filter from its drawable, passing 8, 8 and 512 to the
 * LUT base class.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetFridge extends LutColorFilterAsset {
  public ColorFilterAssetFridge() {
    super(
      "imgly_lut_fridge",
      ImageSource.create(R.drawable.imgly_lut_fridge),
      8, 8, 512);
  }
}
