/*
 * Builds an SDK SettingsList with the app's config classes (filters, fonts, font list, overlays)
 * and checks the assets and UI lists it holds. The same check then runs on a copy read back from a
 * Parcel, so the configuration must survive parcelling. configured has package access and can be
 * used by other tests in this package.
 */
package com.altedor.babypics.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import analog.film.palette.pictail.camera.filter.pink.R;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

/**
 * The demo-licence application is used here as well, so the SDK classes start as they do in the
 * app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class)
public class AppConfigTest {

    /** The app's configuration, as the launcher gives it to the editor (overlays locked). */
    static SettingsList configured() {
        // Filter assets are set before the filter UI, and overlay assets before the overlay UI;
        // both overlay calls are passed true.
        SettingsList settingsList = new SettingsList();
        ConfigFilter filters = new ConfigFilter();
        filters.setFilterAsset(settingsList);
        filters.setFilterUI(settingsList);
        new ConfigFontAsset().setFontAsset(settingsList);
        settingsList.getSettingsModel(UiConfigText.class).setFontList(FontList.getFontPack());
        ConfigOverlayAsset overlays = new ConfigOverlayAsset();
        overlays.setFontAsset(true, settingsList);
        overlays.setOverlayUI(true, settingsList);
        return settingsList;
    }

    /**
     * Keeps the items' order, so the index checks below test positions in the UI lists.
     */
    private static List<String> ids(List<? extends AbstractIdItem> items) {
        List<String> ids = new ArrayList<>();
        for (AbstractIdItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static void assertHoldsTheAppsAssets(SettingsList settingsList) {
        AssetConfig config = settingsList.getConfig();
        // i from 0 to 9 gives imgly_lut00000 to imgly_lut00009 and imgly_lut_new00000 to
        // imgly_lut_new00009, 20 LUTs, each with a 512 texture and 8 tiles per row; a missing id
        // fails with the id as the message.
        for (int i = 0; i < 10; i++) {
            for (String id : new String[]{"imgly_lut0000" + i, "imgly_lut_new0000" + i}) {
                LutColorFilterAsset lut = (LutColorFilterAsset) config.getAssetMap(FilterAsset.class).get(id);
                assertNotNull(id, lut);
                assertEquals(512, lut.getTextureSize());
                assertEquals(8, lut.getHorizontalTileCount());
            }
        }
        List<String> filterUi = ids(settingsList.getSettingsModel(UiConfigFilter.class).getFilterList());
        // 21 entries: the none entry first and imgly_lut_new00009 last.
        assertEquals(21, filterUi.size());
        assertEquals("imgly_filter_none", filterUi.get(0));
        assertEquals("imgly_lut_new00009", filterUi.get(20));

        List<String> fonts = ids(settingsList.getSettingsModel(UiConfigText.class).getFontList());
        // Every one of the 110 fonts in the text UI must also be registered as a FontAsset.
        assertEquals(110, fonts.size());
        for (String id : fonts) {
            assertNotNull(id, config.getAssetMap(FontAsset.class).get(id));
        }

        // overlay_008 must have a source of its own, while overlay_009 to overlay_039 (31 ids,
        // padded to three digits by %03d) must all equal this empty drawable source.
        ImageSource empty = ImageSource.create(R.drawable.img_empty);
        assertNotEquals(empty, config.getAssetMap(OverlayAsset.class).get("overlay_008").getOverlaySource());
        for (int i = 9; i < 40; i++) {
            String id = String.format("overlay_%03d", i);
            assertEquals(id, empty, config.getAssetMap(OverlayAsset.class).get(id).getOverlaySource());
        }
        assertNotNull(config.getAssetMap(OverlayAsset.class).get("overlay_vintage"));
        List<String> overlayUi = ids(settingsList.getSettingsModel(UiConfigOverlay.class).getOverlayList());
        // The list starts with the none entry and overlay_vintage and ends with overlay_039.
        assertEquals(42, overlayUi.size());
        assertEquals("imgly_overlay_none", overlayUi.get(0));
        assertEquals("overlay_vintage", overlayUi.get(1));
        assertEquals("overlay_039", overlayUi.get(41));
    }

    @Test
    public void holdsTheAppsConfigurationAndKeepsItThroughAParcel() {
        SettingsList settingsList = configured();
        assertHoldsTheAppsAssets(settingsList);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(settingsList, 0);
        // Rewinds to the start; otherwise reading would begin after the data just written.
        parcel.setDataPosition(0);
        SettingsList copy = parcel.readParcelable(SettingsList.class.getClassLoader());
        // The parcel goes back to its pool only after the copy has been read from it.
        parcel.recycle();
        assertHoldsTheAppsAssets(copy);
        // Different references show the second check ran on the unparcelled object, not the
        // original.
        assertTrue(copy != settingsList);
    }
}
