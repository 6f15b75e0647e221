/*
 * Builds the fixed catalogue of bundled font files that the imported editor SDK's UI panels
 * receive as font items. A single static method creates a fresh list, appends one item per font
 * file in the order written and returns it, so the class holds no state and needs no instance or
 * call order. Each item pairs a label with a font file name, and every label here equals its file
 * name without the extension.
 */
package com.altedor.babypics.config;

import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * In this class we manage the Font export list and Fonts,
 * which are the bundle in your apk, assets or other place.
 */
public abstract class FontList {

    /**
     * Builds and returns a new list on every call rather than a cached one, so a caller may add,
     * remove or reorder entries without affecting later callers, at the cost of rebuilding every
     * item each time. It takes no input, and because every add below runs unconditionally the list
     * is never returned empty.
     */
    public static DataSourceIdItemList<FontItem> getFontPack() {
        // Typed to FontItem so only font entries can go in; the list starts empty and grows only
        // through the adds that follow.
        DataSourceIdItemList<FontItem> packList = new DataSourceIdItemList<>();
        // Each entry is a label followed by a file name, appended in the order written, so moving
        // a line changes that font's position in the returned list. The label matches the file's
        // base name, for example "AmaticSC-Bold" for "AmaticSC-Bold.ttf", so keep the two in step
        // when renaming a font file.
        packList.add(new FontItem("AmaticSC-Bold", "AmaticSC-Bold.ttf"));
        packList.add(new FontItem("Anders", "Anders.ttf"));
        packList.add(new FontItem("AveriaSerifLibre-Light", "AveriaSerifLibre-Light.ttf"));
        packList.add(new FontItem("BELLABOO", "BELLABOO.ttf"));
        // Labels and file names are used exactly as written, including spaces and underscores as
        // in "Bite _ Bullet"; keep the file name string identical to the bundled file's name,
        // spaces included.
        packList.add(new FontItem("Bite _ Bullet", "Bite _ Bullet.ttf"));
        packList.add(new FontItem("Blackout-2am", "Blackout-2am.ttf"));
        packList.add(new FontItem("BlackoutSunrise", "BlackoutSunrise.ttf"));
        // TrueType (.ttf) and OpenType (.otf) files are mixed; the extension is part of the file
        // name string and is not derived from the label, so a font converted to another format
        // needs its file name changed here.
        packList.add(new FontItem("Blenda Script", "Blenda Script.otf"));
        packList.add(new FontItem("BodoniFLF-Bold", "BodoniFLF-Bold.ttf"));
        packList.add(new FontItem("BubbleBath", "BubbleBath.ttf"));
        packList.add(new FontItem("BushcraftOneshadow", "BushcraftOneshadow.otf"));
        packList.add(new FontItem("BushcraftTextured", "BushcraftTextured.otf"));
        packList.add(new FontItem("CaesarDressing-Regular", "CaesarDressing-Regular.ttf"));
        packList.add(new FontItem("Canter Bold 3D", "Canter Bold 3D.otf"));
        packList.add(new FontItem("charissilbi", "charissilbi.ttf"));
        packList.add(new FontItem("ChelseaMarket-Regular", "ChelseaMarket-Regular.ttf"));
        packList.add(new FontItem("CherrySwash-Regular", "CherrySwash-Regular.otf"));
        packList.add(new FontItem("Comic_Andy", "Comic_Andy.ttf"));
        packList.add(new FontItem("ConcertOne-Regular", "ConcertOne-Regular.ttf"));
        packList.add(new FontItem("CP", "CP.ttf"));
        // The extension here is upper case (.TTF), as it is for TrashHand further down; file names
        // on case-sensitive storage such as Android assets must match in case, so do not change
        // this to .ttf without renaming the file.
        packList.add(new FontItem("CREABBB_", "CREABBB_.TTF"));
        packList.add(new FontItem("CutiveMono-Regular", "CutiveMono-Regular.ttf"));
        packList.add(new FontItem("disko_ot", "disko_ot.otf"));
        packList.add(new FontItem("Dyonisius", "Dyonisius.ttf"));
        packList.add(new FontItem("FasterOne-Regular", "FasterOne-Regular.ttf"));
        packList.add(new FontItem("FingerPaint-Regular", "FingerPaint-Regular.ttf"));
        packList.add(new FontItem("FjallaOne-Regular", "FjallaOne-Regular.ttf"));
        packList.add(new FontItem("Flamenco-Regular", "Flamenco-Regular.ttf"));
        packList.add(new FontItem("fontopoFONTOPO-Regular", "fontopoFONTOPO-Regular.ttf"));
        packList.add(new FontItem("Frankfurt", "Frankfurt.ttf"));
        packList.add(new FontItem("FugazOne-Regular", "FugazOne-Regular.ttf"));
        packList.add(new FontItem("gagalin", "gagalin.ttf"));
        packList.add(new FontItem("Geo-Oblique", "Geo-Oblique.ttf"));
        packList.add(new FontItem("Geo-Regular", "Geo-Regular.ttf"));
        packList.add(new FontItem("GermaniaOne-Regular", "GermaniaOne-Regular.ttf"));
        packList.add(new FontItem("Graduate-Regular", "Graduate-Regular.ttf"));
        packList.add(new FontItem("GrandHotel-Regular", "GrandHotel-Regular.ttf"));
        packList.add(new FontItem("Grandstander-clean", "Grandstander-clean.otf"));
        packList.add(new FontItem("HammersmithOne-Regular", "HammersmithOne-Regular.ttf"));
        packList.add(new FontItem("hearts", "hearts.ttf"));
        packList.add(new FontItem("Heather", "Heather.otf"));
        // Each weight or style of a family, such as JosefinSlab, Khand or Lato on nearby lines, is
        // its own entry with its own file and a distinct label, rather than one entry with
        // variants.
        packList.add(new FontItem("JosefinSlab-Bold", "JosefinSlab-Bold.ttf"));
        packList.add(new FontItem("JosefinSlab-Regular", "JosefinSlab-Regular.ttf"));
        packList.add(new FontItem("ka1", "ka1.ttf"));
        packList.add(new FontItem("KA-BLAMO", "KA-BLAMO.ttf"));
        packList.add(new FontItem("Kankin", "Kankin.ttf"));
        packList.add(new FontItem("KellySlab-Regular", "KellySlab-Regular.ttf"));
        packList.add(new FontItem("Khand-Regular", "Khand-Regular.ttf"));
        packList.add(new FontItem("Khand-Semibold", "Khand-Semibold.ttf"));
        packList.add(new FontItem("Knewave-Regular", "Knewave-Regular.ttf"));
        packList.add(new FontItem("Kranky", "Kranky.ttf"));
        packList.add(new FontItem("KronaOne-Regular", "KronaOne-Regular.ttf"));
        packList.add(new FontItem("Lato-Black", "Lato-Black.ttf"));
        packList.add(new FontItem("Lato-Regular", "Lato-Regular.ttf"));
        packList.add(new FontItem("LeagueGothic-CondensedRegular", "LeagueGothic-CondensedRegular.otf"));
        packList.add(new FontItem("LilyScriptOne-Regular", "LilyScriptOne-Regular.ttf"));
        packList.add(new FontItem("Lobster-Regular", "Lobster-Regular.ttf"));
        packList.add(new FontItem("LoveYaLikeASister", "LoveYaLikeASister.ttf"));
        packList.add(new FontItem("LuckiestGuy", "LuckiestGuy.ttf"));
        packList.add(new FontItem("MedulaOne-Regular", "MedulaOne-Regular.ttf"));
        packList.add(new FontItem("Megrim", "Megrim.ttf"));
        packList.add(new FontItem("Metropolis1920", "Metropolis1920.otf"));
        packList.add(new FontItem("Monofett", "Monofett.ttf"));
        packList.add(new FontItem("Monoton-Regular", "Monoton-Regular.ttf"));
        packList.add(new FontItem("Montserrat-Bold", "Montserrat-Bold.ttf"));
        packList.add(new FontItem("Montserrat-Regular", "Montserrat-Regular.ttf"));
        packList.add(new FontItem("MontserratSubrayada-Bold", "MontserratSubrayada-Bold.ttf"));
        packList.add(new FontItem("Mosaicleaf086", "Mosaicleaf086.ttf"));
        packList.add(new FontItem("MountainsofChristmas-Bold", "MountainsofChristmas-Bold.ttf"));
        packList.add(new FontItem("MouseMemoirs-Regular", "MouseMemoirs-Regular.ttf"));
        // Lower-case, spaced labels such as "new academy" are kept as written; nothing here folds
        // case or trims, so the item receives exactly this string.
        packList.add(new FontItem("new academy", "new academy.ttf"));
        packList.add(new FontItem("OpenSans-CondBold", "OpenSans-CondBold.ttf"));
        packList.add(new FontItem("ostrich-bold", "ostrich-bold.ttf"));
        packList.add(new FontItem("ostrich-regular", "ostrich-regular.ttf"));
        packList.add(new FontItem("Oswald-Bold", "Oswald-Bold.ttf"));
        packList.add(new FontItem("Oswald-Regular", "Oswald-Regular.ttf"));
        packList.add(new FontItem("Ovo-Regular", "Ovo-Regular.ttf"));
        packList.add(new FontItem("Pacifico", "Pacifico.ttf"));
        packList.add(new FontItem("PatrickHand-Regular", "PatrickHand-Regular.ttf"));
        packList.add(new FontItem("PermanentMarker", "PermanentMarker.ttf"));
        packList.add(new FontItem("Plaster-Regular", "Plaster-Regular.ttf"));
        packList.add(new FontItem("PlayfairDisplay-Black", "PlayfairDisplay-Black.ttf"));
        packList.add(new FontItem("Podkova-Bold", "Podkova-Bold.ttf"));
        packList.add(new FontItem("Podkova-Regular", "Podkova-Regular.ttf"));
        packList.add(new FontItem("porter-sans-inline-block", "porter-sans-inline-block.otf"));
        packList.add(new FontItem("PrincessSofia-Regular", "PrincessSofia-Regular.ttf"));
        packList.add(new FontItem("Quicksand-Bold", "Quicksand-Bold.ttf"));
        packList.add(new FontItem("Quicksand-Regular", "Quicksand-Regular.ttf"));
        packList.add(new FontItem("Raleway-ExtraBold", "Raleway-ExtraBold.ttf"));
        packList.add(new FontItem("Ribeye-Regular", "Ribeye-Regular.ttf"));
        packList.add(new FontItem("RibeyeMarrow-Regular", "RibeyeMarrow-Regular.ttf"));
        packList.add(new FontItem("Righteous-Regular", "Righteous-Regular.ttf"));
        // Rubik appears as four separate style files, followed by the distinct RubikMonoOne
        // family; removing one style means deleting only its own line.
        packList.add(new FontItem("Rubik-Bold", "Rubik-Bold.ttf"));
        packList.add(new FontItem("Rubik-BoldItalic", "Rubik-BoldItalic.ttf"));
        packList.add(new FontItem("Rubik-Light", "Rubik-Light.ttf"));
        packList.add(new FontItem("Rubik-LightItalic", "Rubik-LightItalic.ttf"));
        packList.add(new FontItem("RubikMonoOne-Regular", "RubikMonoOne-Regular.ttf"));
        packList.add(new FontItem("Sacramento-Regular", "Sacramento-Regular.ttf"));
        packList.add(new FontItem("ShortStack-Regular", "ShortStack-Regular.ttf"));
        packList.add(new FontItem("Skranji-Regular", "Skranji-Regular.ttf"));
        packList.add(new FontItem("Sniglet-ExtraBold", "Sniglet-ExtraBold.ttf"));
        packList.add(new FontItem("Sniglet-Regular", "Sniglet-Regular.ttf"));
        packList.add(new FontItem("Snippet", "Snippet.ttf"));
        packList.add(new FontItem("Sofia-Regular", "Sofia-Regular.otf"));
        packList.add(new FontItem("SpecialElite", "SpecialElite.ttf"));
        packList.add(new FontItem("TrashHand", "TrashHand.TTF"));
        packList.add(new FontItem("UnicaOne-Regular", "UnicaOne-Regular.ttf"));
        packList.add(new FontItem("vani", "vani.ttf"));
        packList.add(new FontItem("Vincent-Regular", "Vincent-Regular.otf"));
        // Last entry; new fonts can be appended after it or inserted above, since nothing in this
        // method depends on a position or on alphabetical order.
        packList.add(new FontItem("Wellfleet-Regular", "Wellfleet-Regular.ttf"));

        // The caller gets the only reference to this freshly built list.
        return packList;
    }
}
