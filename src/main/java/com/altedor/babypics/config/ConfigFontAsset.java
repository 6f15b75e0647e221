/*
 * Adds 110 bundled font files to the photo editor's font asset map held in a SettingsList, each
 * under an id equal to its file name without the extension. Each path points into a fonts/ folder
 * and is spelled exactly as written, including spaces, mixed letter case and both .ttf and .otf
 * endings. Unlike the filter configuration, nothing is cleared first, so these fonts are added to
 * whatever the map already holds.
 */
package com.altedor.babypics.config;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * Define Font Assets
 */
public class ConfigFontAsset {
    /**
     * Takes the font map from the AssetConfig model of the given settings and calls add once per
     * font. It keeps no state of its own, so the effect of calling it twice depends on how the map
     * treats a repeated id.
     */
    public void setFontAsset(SettingsList settingsList) {
        // The map is typed to FontAsset, so only font entries can be added through it.
        ConfigMap<FontAsset> configMap =
                settingsList.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);

        // Each entry pairs an id with a relative path. The path has to match the bundled file name
        // exactly, since packaged asset paths are case-sensitive.
        configMap.add( new FontAsset( "AmaticSC-Bold", "fonts/AmaticSC-Bold.ttf"));
        configMap.add( new FontAsset( "Anders", "fonts/Anders.ttf"));
        configMap.add( new FontAsset( "AveriaSerifLibre-Light", "fonts/AveriaSerifLibre-Light.ttf" ));
        configMap.add( new FontAsset( "BELLABOO", "fonts/BELLABOO.ttf" ));
        // Spaces and underscores are kept verbatim in both the id and the file name, so renaming
        // the file means changing both strings on this line.
        configMap.add( new FontAsset( "Bite _ Bullet", "fonts/Bite _ Bullet.ttf" ));
        configMap.add( new FontAsset( "Blackout-2am", "fonts/Blackout-2am.ttf" ));
        configMap.add( new FontAsset( "BlackoutSunrise", "fonts/BlackoutSunrise.ttf" ));
        // Some fonts are OpenType files, as here with .otf. The extension belongs only in the
        // path, never in the id.
        configMap.add( new FontAsset( "Blenda Script", "fonts/Blenda Script.otf" ));
        configMap.add( new FontAsset( "BodoniFLF-Bold", "fonts/BodoniFLF-Bold.ttf" ));
        configMap.add( new FontAsset( "BubbleBath", "fonts/BubbleBath.ttf" ));
        configMap.add( new FontAsset( "BushcraftOneshadow", "fonts/BushcraftOneshadow.otf" ));
        configMap.add( new FontAsset( "BushcraftTextured", "fonts/BushcraftTextured.otf" ));
        configMap.add( new FontAsset( "CaesarDressing-Regular", "fonts/CaesarDressing-Regular.ttf" ));
        configMap.add( new FontAsset( "Canter Bold 3D", "fonts/Canter Bold 3D.otf" ));
        // Ids keep the file's own lower-case spelling, so "charissilbi" and "CharisSILBI" would
        // count as different ids.
        configMap.add( new FontAsset( "charissilbi", "fonts/charissilbi.ttf" ));
        configMap.add( new FontAsset( "ChelseaMarket-Regular", "fonts/ChelseaMarket-Regular.ttf" ));
        configMap.add( new FontAsset( "CherrySwash-Regular", "fonts/CherrySwash-Regular.otf" ));
        configMap.add( new FontAsset( "Comic_Andy", "fonts/Comic_Andy.ttf" ));
        configMap.add( new FontAsset( "ConcertOne-Regular", "fonts/ConcertOne-Regular.ttf" ));
        configMap.add( new FontAsset( "CP", "fonts/CP.ttf" ));
        // The upper-case .TTF extension is part of the path as written, and a file saved with a
        // lower-case extension would not be found under it.
        configMap.add( new FontAsset( "CREABBB_", "fonts/CREABBB_.TTF" ));
        configMap.add( new FontAsset( "CutiveMono-Regular", "fonts/CutiveMono-Regular.ttf" ));
        configMap.add( new FontAsset( "disko_ot", "fonts/disko_ot.otf" ));
        configMap.add( new FontAsset( "Dyonisius", "fonts/Dyonisius.ttf" ));
        configMap.add( new FontAsset( "FasterOne-Regular", "fonts/FasterOne-Regular.ttf" ));
        configMap.add( new FontAsset( "FingerPaint-Regular", "fonts/FingerPaint-Regular.ttf" ));
        configMap.add( new FontAsset( "FjallaOne-Regular", "fonts/FjallaOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Flamenco-Regular", "fonts/Flamenco-Regular.ttf" ));
        configMap.add( new FontAsset( "fontopoFONTOPO-Regular", "fonts/fontopoFONTOPO-Regular.ttf" ));
        configMap.add( new FontAsset( "Frankfurt", "fonts/Frankfurt.ttf" ));
        configMap.add( new FontAsset( "FugazOne-Regular", "fonts/FugazOne-Regular.ttf" ));
        configMap.add( new FontAsset( "gagalin", "fonts/gagalin.ttf" ));
        configMap.add( new FontAsset( "Geo-Oblique", "fonts/Geo-Oblique.ttf" ));
        // Variants of one family, such as Geo-Oblique and Geo-Regular here, are separate assets
        // with separate ids rather than styles of a single entry.
        configMap.add( new FontAsset( "Geo-Regular", "fonts/Geo-Regular.ttf" ));
        configMap.add( new FontAsset( "GermaniaOne-Regular", "fonts/GermaniaOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Graduate-Regular", "fonts/Graduate-Regular.ttf" ));
        configMap.add( new FontAsset( "GrandHotel-Regular", "fonts/GrandHotel-Regular.ttf" ));
        configMap.add( new FontAsset( "Grandstander-clean", "fonts/Grandstander-clean.otf" ));
        configMap.add( new FontAsset( "HammersmithOne-Regular", "fonts/HammersmithOne-Regular.ttf" ));
        configMap.add( new FontAsset( "hearts", "fonts/hearts.ttf" ));
        configMap.add( new FontAsset( "Heather", "fonts/Heather.otf" ));
        configMap.add( new FontAsset( "JosefinSlab-Bold", "fonts/JosefinSlab-Bold.ttf" ));
        configMap.add( new FontAsset( "JosefinSlab-Regular", "fonts/JosefinSlab-Regular.ttf" ));
        configMap.add( new FontAsset( "ka1", "fonts/ka1.ttf" ));
        configMap.add( new FontAsset( "KA-BLAMO", "fonts/KA-BLAMO.ttf" ));
        configMap.add( new FontAsset( "Kankin", "fonts/Kankin.ttf" ));
        configMap.add( new FontAsset( "KellySlab-Regular", "fonts/KellySlab-Regular.ttf" ));
        configMap.add( new FontAsset( "Khand-Regular", "fonts/Khand-Regular.ttf" ));
        configMap.add( new FontAsset( "Khand-Semibold", "fonts/Khand-Semibold.ttf" ));
        configMap.add( new FontAsset( "Knewave-Regular", "fonts/Knewave-Regular.ttf" ));
        configMap.add( new FontAsset( "Kranky", "fonts/Kranky.ttf" ));
        configMap.add( new FontAsset( "KronaOne-Regular", "fonts/KronaOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Lato-Black", "fonts/Lato-Black.ttf" ));
        configMap.add( new FontAsset( "Lato-Regular", "fonts/Lato-Regular.ttf" ));
        configMap.add( new FontAsset( "LeagueGothic-CondensedRegular", "fonts/LeagueGothic-CondensedRegular.otf" ));
        configMap.add( new FontAsset( "LilyScriptOne-Regular", "fonts/LilyScriptOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Lobster-Regular", "fonts/Lobster-Regular.ttf" ));
        configMap.add( new FontAsset( "LoveYaLikeASister", "fonts/LoveYaLikeASister.ttf" ));
        configMap.add( new FontAsset( "LuckiestGuy", "fonts/LuckiestGuy.ttf" ));
        configMap.add( new FontAsset( "MedulaOne-Regular", "fonts/MedulaOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Megrim", "fonts/Megrim.ttf" ));
        configMap.add( new FontAsset( "Metropolis1920", "fonts/Metropolis1920.otf" ));
        configMap.add( new FontAsset( "Monofett", "fonts/Monofett.ttf" ));
        configMap.add( new FontAsset( "Monoton-Regular", "fonts/Monoton-Regular.ttf" ));
        configMap.add( new FontAsset( "Montserrat-Bold", "fonts/Montserrat-Bold.ttf" ));
        configMap.add( new FontAsset( "Montserrat-Regular", "fonts/Montserrat-Regular.ttf" ));
        configMap.add( new FontAsset( "MontserratSubrayada-Bold", "fonts/MontserratSubrayada-Bold.ttf" ));
        configMap.add( new FontAsset( "Mosaicleaf086", "fonts/Mosaicleaf086.ttf" ));
        configMap.add( new FontAsset( "MountainsofChristmas-Bold", "fonts/MountainsofChristmas-Bold.ttf" ));
        configMap.add( new FontAsset( "MouseMemoirs-Regular", "fonts/MouseMemoirs-Regular.ttf" ));
        // Another id containing a space; the path holds the same space unescaped.
        configMap.add( new FontAsset( "new academy", "fonts/new academy.ttf" ));
        configMap.add( new FontAsset( "OpenSans-CondBold", "fonts/OpenSans-CondBold.ttf" ));
        configMap.add( new FontAsset( "ostrich-bold", "fonts/ostrich-bold.ttf" ));
        configMap.add( new FontAsset( "ostrich-regular", "fonts/ostrich-regular.ttf" ));
        configMap.add( new FontAsset( "Oswald-Bold", "fonts/Oswald-Bold.ttf" ));
        configMap.add( new FontAsset( "Oswald-Regular", "fonts/Oswald-Regular.ttf" ));
        configMap.add( new FontAsset( "Ovo-Regular", "fonts/Ovo-Regular.ttf" ));
        configMap.add( new FontAsset( "Pacifico", "fonts/Pacifico.ttf" ));
        configMap.add( new FontAsset( "PatrickHand-Regular", "fonts/PatrickHand-Regular.ttf" ));
        configMap.add( new FontAsset( "PermanentMarker", "fonts/PermanentMarker.ttf" ));
        configMap.add( new FontAsset( "Plaster-Regular", "fonts/Plaster-Regular.ttf" ));
        configMap.add( new FontAsset( "PlayfairDisplay-Black", "fonts/PlayfairDisplay-Black.ttf" ));
        configMap.add( new FontAsset( "Podkova-Bold", "fonts/Podkova-Bold.ttf" ));
        configMap.add( new FontAsset( "Podkova-Regular", "fonts/Podkova-Regular.ttf" ));
        configMap.add( new FontAsset( "porter-sans-inline-block", "fonts/porter-sans-inline-block.otf" ));
        configMap.add( new FontAsset( "PrincessSofia-Regular", "fonts/PrincessSofia-Regular.ttf" ));
        configMap.add( new FontAsset( "Quicksand-Bold", "fonts/Quicksand-Bold.ttf" ));
        configMap.add( new FontAsset( "Quicksand-Regular", "fonts/Quicksand-Regular.ttf" ));
        configMap.add( new FontAsset( "Raleway-ExtraBold", "fonts/Raleway-ExtraBold.ttf" ));
        configMap.add( new FontAsset( "Ribeye-Regular", "fonts/Ribeye-Regular.ttf" ));
        configMap.add( new FontAsset( "RibeyeMarrow-Regular", "fonts/RibeyeMarrow-Regular.ttf" ));
        configMap.add( new FontAsset( "Righteous-Regular", "fonts/Righteous-Regular.ttf" ));
        // The four Rubik weights and styles on these lines are likewise four independent entries.
        configMap.add( new FontAsset( "Rubik-Bold", "fonts/Rubik-Bold.ttf" ));
        configMap.add( new FontAsset( "Rubik-BoldItalic", "fonts/Rubik-BoldItalic.ttf" ));
        configMap.add( new FontAsset( "Rubik-Light", "fonts/Rubik-Light.ttf" ));
        configMap.add( new FontAsset( "Rubik-LightItalic", "fonts/Rubik-LightItalic.ttf" ));
        configMap.add( new FontAsset( "RubikMonoOne-Regular", "fonts/RubikMonoOne-Regular.ttf" ));
        configMap.add( new FontAsset( "Sacramento-Regular", "fonts/Sacramento-Regular.ttf" ));
        configMap.add( new FontAsset( "ShortStack-Regular", "fonts/ShortStack-Regular.ttf" ));
        configMap.add( new FontAsset( "Skranji-Regular", "fonts/Skranji-Regular.ttf" ));
        configMap.add( new FontAsset( "Sniglet-ExtraBold", "fonts/Sniglet-ExtraBold.ttf" ));
        configMap.add( new FontAsset( "Sniglet-Regular", "fonts/Sniglet-Regular.ttf" ));
        configMap.add( new FontAsset( "Snippet", "fonts/Snippet.ttf" ));
        configMap.add( new FontAsset( "Sofia-Regular", "fonts/Sofia-Regular.otf" ));
        configMap.add( new FontAsset( "SpecialElite", "fonts/SpecialElite.ttf" ));
        // As with CREABBB_ above, this path ends in upper-case .TTF.
        configMap.add( new FontAsset( "TrashHand", "fonts/TrashHand.TTF" ));
        configMap.add( new FontAsset( "UnicaOne-Regular", "fonts/UnicaOne-Regular.ttf" ));
        configMap.add( new FontAsset( "vani", "fonts/vani.ttf" ));
        configMap.add( new FontAsset( "Vincent-Regular", "fonts/Vincent-Regular.otf" ));
        // This is the last of the 110 additions. A new font takes one more line of the same shape,
        // with the id equal to the file name without its extension.
        configMap.add( new FontAsset( "Wellfleet-Regular", "fonts/Wellfleet-Regular.ttf" ));
    }


}
