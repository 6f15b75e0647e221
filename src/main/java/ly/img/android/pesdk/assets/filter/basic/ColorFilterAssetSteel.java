/*
 * Defines the Steel filter as a lookup-table asset; 5, 5, 128 must stay in step with its drawable
 * suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSteel extends LutColorFilterAsset {
  public ColorFilterAssetSteel() {
    super(
      "imgly_lut_steel",
      ImageSource.create(R.drawable.imgly_lut_steel_5_5_128),
      5, 5, 128);
  }
}
