/*
 * Builds the X400 lookup-table filter from its drawable, passing 5, 5, 128, the same as that
 * drawable's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetX400 extends LutColorFilterAsset {
  public ColorFilterAssetX400() {
    super(
      "imgly_lut_x400",
      ImageSource.create(R.drawable.imgly_lut_x400_5_5_128),
      5, 5, 128);
  }
}
