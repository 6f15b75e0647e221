/*
 * Defines the Sunset lookup-table filter, with numeric arguments 5, 5, 128 taken from the suffix
 * of its drawable name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSunset extends LutColorFilterAsset {
  public ColorFilterAssetSunset() {
    super(
      "imgly_lut_sunset",
      ImageSource.create(R.drawable.imgly_lut_sunset_5_5_128),
      5, 5, 128);
  }
}
