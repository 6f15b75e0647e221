/*
 * Builds the Pro400 lookup-table filter from its drawable, passing 5, 5, 128, the same numbers as
 * that drawable's name suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetPro400 extends LutColorFilterAsset {
  public ColorFilterAssetPro400() {
    super(
      "imgly_lut_pro400",
      ImageSource.create(R.drawable.imgly_lut_pro400_5_5_128),
      5, 5, 128);
  }
}
