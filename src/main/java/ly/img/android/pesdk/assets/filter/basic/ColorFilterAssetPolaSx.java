/*
 * Registers the PolaSx look as a lookup-table filter, passing 5, 5, 128, which repeat its drawable
 * name's suffix.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetPolaSx extends LutColorFilterAsset {
  public ColorFilterAssetPolaSx() {
    super(
      "imgly_lut_polasx",
      ImageSource.create(R.drawable.imgly_lut_polasx_5_5_128),
      5, 5, 128);
  }
}
