/*
 * Builds the Soft lookup-table filter, whose numeric arguments 5, 5, 128 repeat the suffix of its
 * drawable's name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSoft extends LutColorFilterAsset {
  public ColorFilterAssetSoft() {
    super(
      "imgly_lut_soft",
      ImageSource.create(R.drawable.imgly_lut_soft_5_5_128),
      5, 5, 128);
  }
}
