/*
 * Lets the shared colour picker set the tint colour of the selected sticker layer, choosing from
 * the sticker UI config's colour list. Every read and write first looks up the selected layer.
 * When no image sticker is selected, setColor changes nothing and getColor reports
 * Color.TRANSPARENT, so the list starts with an entry selected only if it holds a transparent
 * colour. History uses the base class's layer list at level 2.
 */
package ly.img.android.pesdk.ui.panels;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * This is the tool panel to select the tint color of the selected sticker.
 */
public class ColorOptionStickerTintToolPanel extends ColorOptionToolPanel {

    private LayerListSettings layerListSettings;
    private UiConfigSticker stickerConfig;

    @Keep
    public ColorOptionStickerTintToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);

        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
        stickerConfig = stateHandler.getSettingsModel(UiConfigSticker.class);
    }

    @Override
    public ArrayList<ColorItem> getColorList() {
        return stickerConfig.getStickerColorList();
    }

    @Override
    public void setColor(int color) {
        // The selection is read on every call rather than cached, so a different selected layer
        // takes effect at the next click.
        ImageStickerLayerSettings sticker = getSticker();
        if (sticker != null) {
            sticker.setStickerTint(color);
        }
    }

    /**
     * Returns the selected layer only when it is an image sticker, otherwise null.
     */
    private ImageStickerLayerSettings getSticker() {
        LayerListSettings.LayerSettings layerSettings = layerListSettings.getSelected();
        if (layerSettings instanceof ImageStickerLayerSettings) {
            return (ImageStickerLayerSettings) layerSettings;
        }
        return null;
    }

    @Override
    public int getColor() {
        ImageStickerLayerSettings sticker = getSticker();
        if (sticker != null) {
            return sticker.getTintColor();
        }
        return Color.TRANSPARENT;
    }
}
