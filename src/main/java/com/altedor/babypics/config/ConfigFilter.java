/*
 * Registers twenty lookup-table colour filters with the photo editor's asset config and rebuilds
 * the filter picker so that it offers exactly those twenty plus a "none" entry. The two methods
 * work on the same SettingsList and are linked only by string ids. Each FilterItem added in
 * setFilterUI names an asset registered in setFilterAsset, and each asset id equals the name of
 * the drawable it is built from. Adding a filter therefore needs a drawable, an asset entry and a
 * picker entry that all share one id.
 */
package com.altedor.babypics.config;

import analog.film.palette.pictail.camera.filter.pink.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class ConfigFilter {
    /**
     * Passes all twenty assets in a single addAsset call. Ten have ids imgly_lut00000 to
     * imgly_lut00009 and ten have ids imgly_lut_new00000 to imgly_lut_new00009, each backed by the
     * drawable of the same name.
     */
    public void setFilterAsset(SettingsList settingsList) {
        // Every entry passes the same trailing arguments 8, 8 and 512, so all twenty tables are
        // described alike to the library; a new entry copied from an existing one and changed only
        // in id and drawable keeps those values.
        settingsList.getConfig().addAsset(
                new LutColorFilterAsset(
                        "imgly_lut00000",
                        ImageSource.create(R.drawable.imgly_lut00000),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00001",
                        ImageSource.create(R.drawable.imgly_lut00001),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00002",
                        ImageSource.create(R.drawable.imgly_lut00002),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00003",
                        ImageSource.create(R.drawable.imgly_lut00003),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00004",
                        ImageSource.create(R.drawable.imgly_lut00004),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00005",
                        ImageSource.create(R.drawable.imgly_lut00005),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00006",
                        ImageSource.create(R.drawable.imgly_lut00006),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00007",
                        ImageSource.create(R.drawable.imgly_lut00007),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00008",
                        ImageSource.create(R.drawable.imgly_lut00008),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut00009",
                        ImageSource.create(R.drawable.imgly_lut00009),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00000",
                        ImageSource.create(R.drawable.imgly_lut_new00000),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00001",
                        ImageSource.create(R.drawable.imgly_lut_new00001),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00002",
                        ImageSource.create(R.drawable.imgly_lut_new00002),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00003",
                        ImageSource.create(R.drawable.imgly_lut_new00003),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00004",
                        ImageSource.create(R.drawable.imgly_lut_new00004),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00005",
                        ImageSource.create(R.drawable.imgly_lut_new00005),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00006",
                        ImageSource.create(R.drawable.imgly_lut_new00006),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00007",
                        ImageSource.create(R.drawable.imgly_lut_new00007),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00008",
                        ImageSource.create(R.drawable.imgly_lut_new00008),
                        8,
                        8,
                        512
                ),
                new LutColorFilterAsset(
                        "imgly_lut_new00009",
                        ImageSource.create(R.drawable.imgly_lut_new00009),
                        8,
                        8,
                        512
                )
        );
    }

    /**
     * Replaces the picker's contents rather than extending them, so running it again yields the
     * same twenty-one entries without duplicates.
     */
    public void setFilterUI(SettingsList settingsList) {

        // The list is fetched from the UiConfigFilter model held by the settings and edited in
        // place.
        DataSourceIdItemList<FilterItem> list = settingsList.getSettingsModel(UiConfigFilter.class).getFilterList();
        // Clearing drops whatever entries the list held before, so only the items added below
        // remain.
        list.clear();

        // The "no filter" entry takes its label from a string resource in the editor library,
        // unlike the numbered entries that follow.
        list.add(new FilterItem(  "imgly_filter_none", ly.img.android.pesdk.ui.camera.R.string.pesdk_filter_asset_none));

        // Labels are plain numbers in the order added: imgly_lut00000 is shown as "1" and
        // imgly_lut00009 as "10".
        list.add(new FilterItem(  "imgly_lut00000", "1"));
        list.add(new FilterItem(  "imgly_lut00001", "2"));
        list.add(new FilterItem(  "imgly_lut00002", "3"));
        list.add(new FilterItem(  "imgly_lut00003", "4"));
        list.add(new FilterItem(  "imgly_lut00004", "5"));
        list.add(new FilterItem(  "imgly_lut00005", "6"));
        list.add(new FilterItem(  "imgly_lut00006", "7"));
        list.add(new FilterItem(  "imgly_lut00007", "8"));
        list.add(new FilterItem(  "imgly_lut00008", "9"));
        list.add(new FilterItem(  "imgly_lut00009", "10"));
        // The second set continues the numbering, so imgly_lut_new00000 is "11" and
        // imgly_lut_new00009 at the end is "20". Any id added here must also be registered in
        // setFilterAsset for its entry to name an existing asset.
        list.add(new FilterItem(  "imgly_lut_new00000", "11"));
        list.add(new FilterItem(  "imgly_lut_new00001", "12"));
        list.add(new FilterItem(  "imgly_lut_new00002", "13"));
        list.add(new FilterItem(  "imgly_lut_new00003", "14"));
        list.add(new FilterItem(  "imgly_lut_new00004", "15"));
        list.add(new FilterItem(  "imgly_lut_new00005", "16"));
        list.add(new FilterItem(  "imgly_lut_new00006", "17"));
        list.add(new FilterItem(  "imgly_lut_new00007", "18"));
        list.add(new FilterItem(  "imgly_lut_new00008", "19"));
        list.add(new FilterItem(  "imgly_lut_new00009", "20"));
    }

}
