/*
 * Creates the Summer lookup-table filter from its drawable, passing 5, 5, 128 to match the
 * drawable name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSummer extends LutColorFilterAsset {
  public ColorFilterAssetSummer() {
    super(
      "imgly_lut_summer",
      ImageSource.create(R.drawable.imgly_lut_summer_5_5_128),
      5, 5, 128);
  }
}
