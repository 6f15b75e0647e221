/*
 * Registers the built-in filter set with the editor's asset configuration. The constructor gets
 * the AssetConfig settings model from the given holder, takes its FilterAsset map, and adds the
 * no-filter entry and then one new instance of each filter class. All work happens during
 * construction and the object keeps no fields, so creating an instance is what performs the
 * registration.
 */
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

public final class INIT {
  /**
   * The holder is used only to reach the asset configuration; it is not stored.
   */
  public INIT(SettingsHolderInterface SHI) {
    // Every add below goes into this single map.
    ConfigMap<FilterAsset> config = SHI.getSettingsModel(AssetConfig.class).getAssetMap(FilterAsset.class);
    // The shared no-filter constant comes first and is the one entry not created with new; the
    // sixty filter instances follow.
    config.add(FilterAsset.NONE_FILER);
    // Each filter is built through its no-argument constructor, so this list alone fixes which
    // filters are offered; to add or drop one, add or remove its line here.
    config.add(new ColorFilterAssetAD1920());
    config.add(new ColorFilterAssetAncient());
    config.add(new ColorFilterAssetBleached());
    config.add(new ColorFilterAssetBleachedBlue());
    config.add(new ColorFilterAssetBlues());
    config.add(new ColorFilterAssetBlueShadows());
    config.add(new ColorFilterAssetBreeze());
    config.add(new ColorFilterAssetBW());
    config.add(new ColorFilterAssetCelsius());
    config.add(new ColorFilterAssetChest());
    config.add(new ColorFilterAssetClassic());
    config.add(new ColorFilterAssetColorful());
    config.add(new ColorFilterAssetCool());
    config.add(new ColorFilterAssetCottonCandy());
    config.add(new ColorFilterAssetCreamy());
    config.add(new ColorFilterAssetEighties());
    config.add(new ColorFilterAssetElder());
    config.add(new ColorFilterAssetEvening());
    config.add(new ColorFilterAssetFall());
    config.add(new ColorFilterAssetFixie());
    config.add(new ColorFilterAssetFood());
    config.add(new ColorFilterAssetFridge());
    config.add(new ColorFilterAssetFront());
    config.add(new ColorFilterAssetGlam());
    config.add(new ColorFilterAssetGobblin());
    config.add(new ColorFilterAssetHighCarb());
    config.add(new ColorFilterAssetHighContrast());
    config.add(new ColorFilterAssetK1());
    config.add(new ColorFilterAssetK2());
    config.add(new ColorFilterAssetK6());
    config.add(new ColorFilterAssetKDynamic());
    config.add(new ColorFilterAssetKeen());
    config.add(new ColorFilterAssetLenin());
    config.add(new ColorFilterAssetLitho());
    config.add(new ColorFilterAssetLomo());
    config.add(new ColorFilterAssetLomo100());
    config.add(new ColorFilterAssetLucid());
    config.add(new ColorFilterAssetMellow());
    config.add(new ColorFilterAssetNeat());
    config.add(new ColorFilterAssetNoGreen());
    config.add(new ColorFilterAssetOrchid());
    config.add(new ColorFilterAssetPale());
    config.add(new ColorFilterAssetPitched());
    config.add(new ColorFilterAssetPola669());
    config.add(new ColorFilterAssetPolaSx());
    config.add(new ColorFilterAssetPro400());
    config.add(new ColorFilterAssetQuozi());
    config.add(new ColorFilterAssetSepiahigh());
    config.add(new ColorFilterAssetSettled());
    config.add(new ColorFilterAssetSeventies());
    // Sin and Texas, unlike the other filters shown, use a drawable without the 5_5_128 suffix and
    // pass 8, 8, 512.
    config.add(new ColorFilterAssetSin());
    config.add(new ColorFilterAssetSoft());
    config.add(new ColorFilterAssetSteel());
    config.add(new ColorFilterAssetSummer());
    config.add(new ColorFilterAssetSunset());
    config.add(new ColorFilterAssetTender());
    config.add(new ColorFilterAssetTexas());
    config.add(new ColorFilterAssetTwilight());
    config.add(new ColorFilterAssetWinter());
    config.add(new ColorFilterAssetX400());
  }
}
