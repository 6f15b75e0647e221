/*
 * Tracks which tool is active and looks up panel and title data for it. The panel and title maps
 * are static, so all UiState instances and all callers of the static methods share one registry,
 * while each instance keeps its own toolState. setToolState records a tool id, and getTitle uses
 * that id as the key into the shared titles map.
 */
package ly.img.android.pesdk.ui.model.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

public class UiState extends StateObservable<UiState.Event> {
    /**
     * Shared by every instance. setTitles replaces the whole map, so titles added earlier through
     * addTitle are gone unless the new map holds them.
     */
    @NonNull
    private static ConfigMap<TitleData> titles = new ConfigMap<>(TitleData.class);
    @NonNull
    private static ConfigMap<PanelData> panels = new ConfigMap<>(PanelData.class);

    /**
     * Adds to whichever map is current, including one installed by setPanels.
     */
    public static void addPanel(PanelData panelData) {
        panels.add(panelData);
    }

    public static void addTitle(TitleData titleData) {
        titles.add(titleData);
    }

    public static void setPanels(@NonNull ConfigMap<PanelData> panels) {
        UiState.panels = panels;
    }

    public static void setTitles(@NonNull ConfigMap<TitleData> titles) {
        UiState.titles = titles;
    }


    /**
     * Marked nullable, so callers must handle the case where no panel is registered under the
     * given id.
     */
    @Nullable
    public static PanelData getPanelData(String toolState) {
        return panels.get(toolState);
    }

    /**
     * Per-instance key for title lookups. It stays null until one of the setToolState overloads
     * runs.
     */
    private String toolState;

    public UiState() {
        super(Event.class);
    }

    public String getToolState() {
        return toolState;
    }

    public void setToolState(String currentTool) {
        this.toolState = currentTool;
    }

    /**
     * Stores the id of the menu's current panel, so getTitle then resolves the title registered
     * under that same id.
     */
    public void setToolState(@NonNull UiStateMenu currentTool) {
        this.toolState = currentTool.getCurrentPanelData().getId();
    }

    public TitleData getTitle() {
        return titles.get(toolState);
    }

    /**
     * Neither setter in this class dispatches TOOL_MODE.
     */
    @StateEvents
    public enum Event {
        TOOL_MODE
    }
}
