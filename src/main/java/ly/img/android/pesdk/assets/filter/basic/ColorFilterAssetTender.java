/*
 * Builds the Tender filter as a lookup-table asset whose arguments 5, 5, 128 agree with its
 * drawable name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetTender extends LutColorFilterAsset {
  public ColorFilterAssetTender() {
    super(
      "imgly_lut_tender",
      ImageSource.create(R.drawable.imgly_lut_tender_5_5_128),
      5, 5, 128);
  }
}
