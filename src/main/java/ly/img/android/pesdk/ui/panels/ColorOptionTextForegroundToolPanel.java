/*
 * Lets the user pick a text colour from the configured text colour list and applies it to the
 * currently selected text layer. The constructor pulls three models from the state handler.
 * setColor writes the choice to the text UI state and, when the selected layer is a text layer, to
 * that layer's sticker config followed by refreshConfig. getColor reads the colour back from the
 * same layer, and LayerListSettings is the one class named for history.
 */
package ly.img.android.pesdk.ui.panels;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * This is the tool panel to select the text color.
 */
public class ColorOptionTextForegroundToolPanel extends ColorOptionToolPanel {

    /**
     * Receives every colour chosen here, whether or not a text layer is selected.
     */
    private UiStateText uiStateText;
    private LayerListSettings layerListSettings;
    private UiConfigText textConfig;

    /**
     * The constructor of {@link ColorOptionTextForegroundToolPanel}
     *
     * @param stateHandler The current state object.
     */
    @Keep
    public ColorOptionTextForegroundToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);

        uiStateText = stateHandler.getStateModel(UiStateText.class);
        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
        textConfig = stateHandler.getSettingsModel(UiConfigText.class);
    }


    @Override
    protected
    @Nullable
    Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    protected int getHistoryLevel() {
        return 2;
    }

    @Override
    public ArrayList<ColorItem> getColorList() {
        return textConfig.getTextColorList();
    }

    @Override
    public void setColor(int color) {

        // Stored before the layer check, so the UI state keeps the colour even when the selected
        // layer is not a text layer.
        uiStateText.setTextColor(color);

        TextLayerSettings textLayerSettings = getSticker();
        if (textLayerSettings != null) {
            textLayerSettings.getStickerConfig().setColor(color);
            // Called right after the config change, on the same layer whose config was just
            // modified.
            textLayerSettings.refreshConfig();
        }

    }

    /**
     * Returns the selected layer only if it is a TextLayerSettings. Another layer type, or a null
     * selection (instanceof is false for null), yields null, so both callers null-check.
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
            return textLayerSettings.getStickerConfig().getColor();
        }
        // With no text layer selected, the panel reports Color.TRANSPARENT, which is 0 as an ARGB
        // int.
        return Color.TRANSPARENT;
    }

}
