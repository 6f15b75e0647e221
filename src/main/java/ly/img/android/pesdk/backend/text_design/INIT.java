/*
 * Constructing this class with a settings holder looks up that holder's asset configuration and
 * adds sixteen newly created text design layouts to it in one call, so the registration happens as
 * a side effect of construction and the object keeps no state afterward.
 */
package ly.img.android.pesdk.backend.text_design;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocks;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksCondensed;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrate;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrateSimple;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidth;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidthFat;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMasked;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedBadge;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubble;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignParticles;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignRotated;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignSunshine;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignWatercolor;

/**
 * Registers the built-in text design layouts in the {@link AssetConfig}.
 */
public class INIT {

    /**
     * The constructor does all the work and stores no fields, so a caller creates an instance only
     * for this registration; creating it again would pass a second set of fresh layout objects to
     * addAsset.
     */
    public INIT(SettingsHolderInterface settingsHolder) {
        // The layouts go into whichever AssetConfig model the given holder returns for this class.
        AssetConfig assetConfig = settingsHolder.getSettingsModel(AssetConfig.class);

        // Each layout is passed as a new instance in a single varargs call, in the order listed;
        // adding a layout means adding its import and one more argument here.
        assetConfig.addAsset(
                new TextDesignBlocks(),
                new TextDesignBlocksCondensed(),
                new TextDesignBlocksLight(),
                new TextDesignCelebrate(),
                new TextDesignCelebrateSimple(),
                new TextDesignEqualWidth(),
                new TextDesignEqualWidthFat(),
                new TextDesignMasked(),
                new TextDesignMaskedBadge(),
                new TextDesignMaskedSpeechBubble(),
                new TextDesignMaskedSpeechBubbleComic(),
                new TextDesignMultiline(),
                new TextDesignParticles(),
                new TextDesignRotated(),
                new TextDesignSunshine(),
                new TextDesignWatercolor()
        );
    }
}
