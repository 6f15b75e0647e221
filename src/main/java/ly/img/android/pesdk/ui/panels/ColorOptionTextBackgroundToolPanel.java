/*
 * Lets the shared colour picker set the background colour of the selected text layer, choosing
 * from the text UI config's background colour list. Each read or write looks up the selected layer
 * first. If that layer isn't a text layer, setColor changes nothing and getColor gives
 * Color.TRANSPARENT, so the list starts with an entry selected only if it holds a transparent
 * colour.
 */
package ly.img.android.pesdk.ui.panels;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * This is the tool panel to select the background color of the text.
 */
public class ColorOptionTextBackgroundToolPanel extends ColorOptionToolPanel {

    private LayerListSettings layerListSettings;
    private UiConfigText textConfig;

    @Keep
    public ColorOptionTextBackgroundToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);

        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
        textConfig = stateHandler.getSettingsModel(UiConfigText.class);
    }

    @Override
    public ArrayList<ColorItem> getColorList() {
        return textConfig.getTextBackgroundColorList();
    }

    @Override
    public void setColor(int color) {
        // The selected layer is fetched again on each call, so the colour always goes to whichever
        // text layer is selected at click time.
        TextLayerSettings textLayerSettings = getSticker();
        if (textLayerSettings != null) {
            // The colour is stored on the config object that getStickerConfig returns, and
            // refreshConfig is called after each change to it.
            textLayerSettings.getStickerConfig().setBackgroundColor(color);
            textLayerSettings.refreshConfig();
        }
    }

    /**
     * Returns the selected layer only when it is a text layer, otherwise null.
     */
    private TextLayerSettings getSticker() {
        LayerListSettings.LayerSettings layerSettings = layerListSettings.getSelected();
        if (layerSettings instanceof TextLayerSettings) {
            return (TextLayerSettings) layerSettings;
        }
        return null;
    }

    @Override
    public int getColor() {
        TextLayerSettings textLayerSettings = getSticker();
        if (textLayerSettings != null) {
            // Reads from the same config object that setColor writes to, so the picker's starting
            // selection matches the last colour set.
            return textLayerSettings.getStickerConfig().getBackgroundColor();
        }
        return Color.TRANSPARENT;
    }
}
