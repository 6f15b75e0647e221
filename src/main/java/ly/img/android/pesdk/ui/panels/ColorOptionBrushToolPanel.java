/*
 * Connects the shared colour picker panel to the brush: the choices come from the brush UI
 * config's colour list, and reading or picking a colour goes straight to the brush colour in
 * BrushSettings. It overrides the base class's layer list history with BrushSettings, so a colour
 * change is recorded with the brush state.
 */
package ly.img.android.pesdk.ui.panels;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * This is the tool panel to select the color of the brush.
 */
public class ColorOptionBrushToolPanel extends ColorOptionToolPanel {

    /**
     * Both models are looked up once in the constructor.
     */
    private BrushSettings brushSettings;
    private UiConfigBrush brushConfig;

    @Keep
    public ColorOptionBrushToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);

        brushSettings = stateHandler.getSettingsModel(BrushSettings.class);
        brushConfig = stateHandler.getSettingsModel(UiConfigBrush.class);
    }

    @Nullable
    @Override
    protected Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{BrushSettings.class};
    }

    @Override
    public ArrayList<ColorItem> getColorList() {
        return brushConfig.getBrushColorList();
    }

    @Override
    public void setColor(int color) {
        brushSettings.setBrushColor(color);
    }

    @Override
    public int getColor() {
        return brushSettings.getBrushColor();
    }
}
