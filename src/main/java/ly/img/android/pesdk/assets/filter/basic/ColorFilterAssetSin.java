/*
 * Defines the Sin lookup-table filter; its drawable name carries no suffix, and it passes 8, 8,
 * 512 instead.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSin extends LutColorFilterAsset {
  public ColorFilterAssetSin() {
    super(
      "imgly_lut_sin",
      ImageSource.create(R.drawable.imgly_lut_sin),
      8, 8, 512);
  }
}
