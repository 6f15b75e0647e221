/*
 * Builds the "imgly_lut_bleachedblue" LUT color filter from its drawable, passing 5, 5 and 128,
 * which match the drawable name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetBleachedBlue extends LutColorFilterAsset {
  public ColorFilterAssetBleachedBlue() {
    super(
      "imgly_lut_bleachedblue",
      ImageSource.create(R.drawable.imgly_lut_bleachedblue_5_5_128),
      5, 5, 128);
  }
}
