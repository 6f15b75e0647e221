/*
 * Creates the Twilight lookup-table filter, giving its identifier, its drawable and 5, 5, 128,
 * which match the drawable suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetTwilight extends LutColorFilterAsset {
  public ColorFilterAssetTwilight() {
    super(
      "imgly_lut_twilight",
      ImageSource.create(R.drawable.imgly_lut_twilight_5_5_128),
      5, 5, 128);
  }
}
