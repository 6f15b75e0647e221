/*
 * Adds 22 text-design fonts to the same AssetConfig FontAsset map that the basic font set fills.
 * The constructor fetches the map once and adds one FontAsset per id, each with a path under
 * fonts/. Several ids point at the same file, so there are fewer distinct font files than
 * registered ids. The class keeps no state, so building an instance does all its work.
 */
package ly.img.android.pesdk.assets.font.text_design;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * <p>
 * Registers the text design font assets.
 * </p><p>
 * "imgly_font_bungee_inline" Bungee Inline<br>
 * "imgly_font_galano_grotesque_bold" Galano Grotesque Bold<br>
 * "imgly_font_handycheera_regular" Handycheera Regular<br>
 * "imgly_font_montserrat_light" Montserrat Light<br>
 * "imgly_font_ostrich_sans_heavy" Ostrich Sans Heavy<br>
 * "imgly_font_amberlight" Amberlight<br>
 * "imgly_font_campton_bold" Campton Bold<br>
 * "imgly_font_summer_font_light" Summer Font Light<br>
 * "imgly_font_abril_fatface_regular" Abril Fatface Regular<br>
 * "imgly_font_panton_black_caps" Panton Black Caps<br>
 * "imgly_font_panton_light_caps" Panton Light Caps<br>
 * "imgly_font_panton_black_italic_caps" Panton Black Italic Caps<br>
 * "imgly_font_panton_light_italic_caps" Panton Light Italic Caps<br>
 * "imgly_font_hello_sunshine" Wolesbro<br>
 * "imgly_font_hello_sunshine_italic" Wolesbro<br>
 * "imgly_font_hello_sunshine_marker" Permanent Marker<br>
 * "imgly_font_ultra" Ultra<br>
 * "imgly_font_rasa_regular" Rasa Regular<br>
 * "imgly_font_rasa_500" Rasa 500<br>
 * "imgly_font_wolesbro" Wolesbro<br>
 * "imgly_font_permanent_marker" Permanent Marker<br>
 * "imgly_font_petit_formal_script" Petit Formal Script<br>
 * </p>
 */
@SuppressWarnings("unused")
public final class INIT {

    /**
     * Works like the basic font registration: the holder's AssetConfig model is the only target,
     * and nothing is returned or kept.
     */
    public INIT(SettingsHolderInterface configHolder) {
        // Shared by every add below, so all 22 entries go into this one FontAsset map.
        ConfigMap<FontAsset> configMap = configHolder.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);

        configMap.add(new FontAsset("imgly_font_abril_fatface_regular",
                "fonts/imgly_font_abril_fatface_regular.ttf"));

        configMap.add(new FontAsset("imgly_font_amberlight",
                "fonts/imgly_font_amberlight.otf"));

        configMap.add(new FontAsset("imgly_font_bungee_inline",
                "fonts/imgly_font_bungee_inline.ttf"));

        configMap.add(new FontAsset("imgly_font_campton_bold",
                "fonts/imgly_font_campton_bold.otf"));

        configMap.add(new FontAsset("imgly_font_galano_grotesque_bold",
                "fonts/imgly_font_galano_grotesque_bold.otf"));

        configMap.add(new FontAsset("imgly_font_handycheera_regular",
                "fonts/imgly_font_handycheera_regular.otf"));

        // This id loads imgly_font_wolesbro.otf rather than a file named after itself. The italic
        // variant below loads the same file, and the wolesbro id near the end also does, so three
        // ids share one file and replacing it changes all three.
        configMap.add(new FontAsset("imgly_font_hello_sunshine",
                "fonts/imgly_font_wolesbro.otf"));

        // Despite the italic in its id, the path is the same wolesbro file as the entry above; the
        // id alone selects no separate italic file.
        configMap.add(new FontAsset("imgly_font_hello_sunshine_italic",
                "fonts/imgly_font_wolesbro.otf"));

        // Points at imgly_font_permanent_marker.ttf, which the last entry also registers under its
        // own id, so these two ids resolve to one file.
        configMap.add(new FontAsset("imgly_font_hello_sunshine_marker",
                "fonts/imgly_font_permanent_marker.ttf"));

        configMap.add(new FontAsset("imgly_font_montserrat_light",
                "fonts/imgly_font_montserrat_light.otf"));

        configMap.add(new FontAsset("imgly_font_ostrich_sans_heavy",
                "fonts/imgly_font_ostrich_sans_heavy.otf"));

        configMap.add(new FontAsset("imgly_font_panton_black_caps",
                "fonts/imgly_font_panton_black_caps.otf"));

        configMap.add(new FontAsset("imgly_font_panton_light_caps",
                "fonts/imgly_font_panton_light_caps.otf"));

        // The underscore between black and italic sets this id apart from the basic set's
        // panton_blackitalic_caps, so both sets can be registered in one map with no shared id.
        configMap.add(new FontAsset("imgly_font_panton_black_italic_caps",
                "fonts/imgly_font_panton_black_italic_caps.otf"));

        configMap.add(new FontAsset("imgly_font_panton_light_italic_caps",
                "fonts/imgly_font_panton_light_italic_caps.otf"));

        configMap.add(new FontAsset("imgly_font_petit_formal_script",
                "fonts/imgly_font_petit_formal_script.ttf"));

        // Rasa 500 and Rasa regular have separate ids and separate .ttf files, so each weight is
        // its own asset.
        configMap.add(new FontAsset("imgly_font_rasa_500",
                "fonts/imgly_font_rasa_500.ttf"));

        configMap.add(new FontAsset("imgly_font_rasa_regular",
                "fonts/imgly_font_rasa_regular.ttf"));

        configMap.add(new FontAsset("imgly_font_summer_font_light",
                "fonts/imgly_font_summer_font_light.otf"));

        configMap.add(new FontAsset("imgly_font_ultra",
                "fonts/imgly_font_ultra.ttf"));

        // Registers the wolesbro file under its own id, in addition to the two hello_sunshine ids
        // above.
        configMap.add(new FontAsset("imgly_font_wolesbro",
                "fonts/imgly_font_wolesbro.otf"));

        // Last entry. It reuses the marker file already bound to imgly_font_hello_sunshine_marker,
        // so the same .ttf is reachable by two ids.
        configMap.add(new FontAsset("imgly_font_permanent_marker",
                "fonts/imgly_font_permanent_marker.ttf"));
    }
}
