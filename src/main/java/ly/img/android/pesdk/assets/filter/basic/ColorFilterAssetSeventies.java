/*
 * Defines the Seventies filter as a lookup-table asset, giving its identifier, its drawable and
 * the numbers 5, 5, 128 from that name.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetSeventies extends LutColorFilterAsset {
  public ColorFilterAssetSeventies() {
    super(
      "imgly_lut_seventies",
      ImageSource.create(R.drawable.imgly_lut_seventies_5_5_128),
      5, 5, 128);
  }
}
