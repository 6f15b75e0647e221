/*
 * Registers 23 bundled fonts with the editor's asset configuration when an instance is built from
 * a settings holder. The constructor looks up the FontAsset map of the AssetConfig settings model
 * once. It then adds one FontAsset per font, each pairing a string id with a file path under
 * fonts/. The class keeps no fields, so building an instance does all its work; the only effect is
 * the entries written into that map.
 */
package ly.img.android.pesdk.assets.font.basic;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * <p>
 * Registers the basic font assets.
 * </p><p>
 * "imgly_font_open_sans_bold" Open Sans Bold<br>
 * "imgly_font_aleo_bold" Aleo Bold<br>
 * "imgly_font_amaticsc" AmaticSC<br>
 * "imgly_font_bernier_regular" Bernier Regular<br>
 * "imgly_font_blogger_sans_light" Blogger Sans Light<br>
 * "imgly_font_cheque_regular" Cheque Regular<br>
 * "imgly_font_compton_bold" Compton Bold<br>
 * "imgly_font_fira_sans_regular" Fira Sans Regular<br>
 * "imgly_font_gagalin_regular" Gagalin Regular<br>
 * "imgly_font_hagin_caps_thin" Hagin Caps Thin<br>
 * "imgly_font_intro_inline" Intro Inline<br>
 * "imgly_font_lobster" Lobster<br>
 * "imgly_font_nexa_script" Nexa Script<br>
 * "imgly_font_ostrich_sans_black" Ostrich Black<br>
 * "imgly_font_ostrich_sans_bold" Ostrich Bold<br>
 * "imgly_font_oswald_semi_bold" Oswald Semi Bold<br>
 * "imgly_font_panton_blackitalic_caps" Panton Black Italic Caps<br>
 * "imgly_font_panton_lightitalic_caps" Panton light Italic Caps<br>
 * "imgly_font_perfograma" Perfograma<br>
 * "imgly_font_poppins" Poppins<br>
 * "imgly_font_static_bold" Static Bold<br>
 * "imgly_font_summer_light" Summer Light<br>
 * "imgly_font_trash_hand" Trash Hand<br>
 * </p>
 */
@SuppressWarnings("unused")
public final class INIT {

    /**
     * Takes the settings holder whose AssetConfig model receives the fonts; nothing is returned or
     * kept, so callers construct it only for the registration.
     */
    public INIT(SettingsHolderInterface configHolder) {
        // Looked up once and reused by every add below, so all 23 entries land in the same
        // FontAsset-typed map.
        ConfigMap<FontAsset> configMap = configHolder.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);


        // Each entry gives the id first and the asset path second. The path repeats the id as file
        // name, so renaming one without the other breaks that pairing. The extension must match
        // the shipped file; this set mixes .ttf and .otf.
        configMap.add(new FontAsset(
                "imgly_font_open_sans_bold",
                "fonts/imgly_font_open_sans_bold.ttf"));

        configMap.add(new FontAsset(
                "imgly_font_aleo_bold",
                "fonts/imgly_font_aleo_bold.otf"));

        configMap.add(new FontAsset(
                "imgly_font_amaticsc",
                "fonts/imgly_font_amaticsc.ttf"));

        configMap.add(new FontAsset(
                "imgly_font_bernier_regular",
                "fonts/imgly_font_bernier_regular.otf"));

        configMap.add(new FontAsset(
                "imgly_font_blogger_sans_light",
                "fonts/imgly_font_blogger_sans_light.otf"));

        configMap.add(new FontAsset(
                "imgly_font_cheque_regular",
                "fonts/imgly_font_cheque_regular.otf"));

        configMap.add(new FontAsset(
                "imgly_font_compton_bold",
                "fonts/imgly_font_compton_bold.otf"));

        // One of the .ttf entries among mostly .otf ones; copying a neighbouring line for a new
        // font needs the extension checked against the real file.
        configMap.add(new FontAsset(
                "imgly_font_fira_sans_regular",
                "fonts/imgly_font_fira_sans_regular.ttf"));

        configMap.add(new FontAsset(
                "imgly_font_gagalin_regular",
                "fonts/imgly_font_gagalin_regular.otf"));

        configMap.add(new FontAsset(
                "imgly_font_hagin_caps_thin",
                "fonts/imgly_font_hagin_caps_thin.otf"));

        configMap.add(new FontAsset(
                "imgly_font_intro_inline",
                "fonts/imgly_font_intro_inline.otf"));

        configMap.add(new FontAsset(
                "imgly_font_lobster",
                "fonts/imgly_font_lobster.otf"));

        configMap.add(new FontAsset(
                "imgly_font_nexa_script",
                "fonts/imgly_font_nexa_script.otf"));

        // Black and bold Ostrich files get separate ids and paths, so each weight is its own
        // asset.
        configMap.add(new FontAsset(
                "imgly_font_ostrich_sans_black",
                "fonts/imgly_font_ostrich_sans_black.otf"));

        configMap.add(new FontAsset(
                "imgly_font_ostrich_sans_bold",
                "fonts/imgly_font_ostrich_sans_bold.otf"));

        configMap.add(new FontAsset(
                "imgly_font_oswald_semi_bold",
                "fonts/imgly_font_oswald_semi_bold.ttf"));

        // This id spells blackitalic with no underscore, while the text-design set registers
        // panton_black_italic_caps, so the two sets' ids are different strings.
        configMap.add(new FontAsset(
                "imgly_font_panton_blackitalic_caps",
                "fonts/imgly_font_panton_blackitalic_caps.otf"));

        // The lightitalic id follows the same spelling and likewise differs from
        // panton_light_italic_caps in the text-design set.
        configMap.add(new FontAsset(
                "imgly_font_panton_lightitalic_caps",
                "fonts/imgly_font_panton_lightitalic_caps.otf"));

        configMap.add(new FontAsset(
                "imgly_font_perfograma",
                "fonts/imgly_font_perfograma.otf"));

        configMap.add(new FontAsset(
                "imgly_font_poppins",
                "fonts/imgly_font_poppins.ttf"));

        configMap.add(new FontAsset(
                "imgly_font_static_bold",
                "fonts/imgly_font_static_bold.otf"));

        configMap.add(new FontAsset(
                "imgly_font_summer_light",
                "fonts/imgly_font_summer_light.otf"));

        // Last of the 23 entries; a new basic font goes here as one more add with its id and path.
        configMap.add(new FontAsset(
                "imgly_font_trash_hand",
                "fonts/imgly_font_trash_hand.ttf"));

    }
}
