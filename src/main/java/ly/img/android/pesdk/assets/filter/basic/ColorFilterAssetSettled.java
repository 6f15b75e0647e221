/*
 * Creates the Settled lookup-table filter; the arguments 5, 5, 128 must agree with the suffix in
 * its drawable name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSettled extends LutColorFilterAsset {
  public ColorFilterAssetSettled() {
    super(
      "imgly_lut_settled",
      ImageSource.create(R.drawable.imgly_lut_settled_5_5_128),
      5, 5, 128);
  }
}
