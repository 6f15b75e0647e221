/*
 * Defines the Texas lookup-table filter; like Sin, it has an unsuffixed drawable and passes 8, 8,
 * 512.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;

public class ColorFilterAssetTexas extends LutColorFilterAsset {
  public ColorFilterAssetTexas() {
    super(
      "imgly_lut_texas",
      ImageSource.create(R.drawable.imgly_lut_texas),
      8, 8, 512);
  }
}
