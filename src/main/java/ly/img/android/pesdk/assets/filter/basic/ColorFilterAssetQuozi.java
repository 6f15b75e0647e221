/*
 * Defines the Quozi filter as a lookup-table asset whose three numeric arguments match the 5_5_128
 * drawable suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetQuozi extends LutColorFilterAsset {
  public ColorFilterAssetQuozi() {
    super(
      "imgly_lut_quozi",
      ImageSource.create(R.drawable.imgly_lut_quozi_5_5_128),
      5, 5, 128);
  }
}
