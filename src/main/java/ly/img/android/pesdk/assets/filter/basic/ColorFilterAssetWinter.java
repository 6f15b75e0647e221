/*
 * Defines the Winter filter as a lookup-table asset; the numbers 5, 5, 128 repeat its drawable
 * name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetWinter extends LutColorFilterAsset {
  public ColorFilterAssetWinter() {
    super(
      "imgly_lut_winter",
      ImageSource.create(R.drawable.imgly_lut_winter_5_5_128),
      5, 5, 128);
  }
}
