/*
 * Defines the Sepiahigh lookup-table filter with its identifier, its drawable, and 5, 5, 128,
 * copied from that drawable's name suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSepiahigh extends LutColorFilterAsset {
  public ColorFilterAssetSepiahigh() {
    super(
      "imgly_lut_sepiahigh",
      ImageSource.create(R.drawable.imgly_lut_sepiahigh_5_5_128),
      5, 5, 128);
  }
}
