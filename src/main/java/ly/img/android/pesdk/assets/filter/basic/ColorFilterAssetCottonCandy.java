/*
 * Builds the "imgly_lut_cottoncandy" LUT color filter from its drawable, passing 5, 5 and 128,
 * which match the drawable name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetCottonCandy extends LutColorFilterAsset {
  public ColorFilterAssetCottonCandy() {
    super(
      "imgly_lut_cottoncandy",
      ImageSource.create(R.drawable.imgly_lut_cottoncandy_5_5_128),
      5, 5, 128);
  }
}
