package ly.img.android.pesdk.ui.model.state;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The tool stack of the editor: the main menu at the ground, the main tool opened from it above,
 * and the sub tools that a tool opens on top of that. The top of the stack is the current tool.
 * The panels of the stack are attached by the tool container when the stack changes.
 */
public class UiStateMenu extends StateObservable<UiStateMenu.Event> {

    /**
     * The id of the main menu, the ground of the stack.
     */
    public static final String MAIN_TOOL_ID = "imgly_tool_mainmenu";

    /**
     * Index 0 is the ground and the last index is the current tool. Changes to the list happen
     * under this lock.
     */
    private final ArrayList<StackData> toolStack = new ArrayList<>();

    /**
     * The id of the tool of the layer that is selected; null when none is.
     */
    @Nullable
    private String selectedLayerToolId = null;

    public UiStateMenu() {
        super(Event.class);
    }

    /**
     * A tool on the stack: its registration and its panel.
     */
    public static class StackData {
        @NonNull
        public final PanelData panelData;
        @NonNull
        public final AbstractToolPanel toolPanel;

        StackData(@NonNull PanelData panelData, @NonNull AbstractToolPanel toolPanel) {
            this.panelData = panelData;
            this.toolPanel = toolPanel;
        }
    }

    @Override
    protected void onBind(@NonNull StateHandler stateHandler) {
        super.onBind(stateHandler);
        // If the main menu cannot be built, the stack stays empty, getCurrentTool returns null and
        // goBackwards does nothing.
        StackData ground = createStackData(MAIN_TOOL_ID);
        if (ground != null) {
            toolStack.add(ground);
        }
        // Events raised while the handler binds this model reach nobody, so the ground is
        // announced once the binding is done.
        ThreadUtils.postToMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                notifyPropertyChanged(Event.TOOL_STACK_CHANGED);
                notifyPropertyChanged(Event.ENTER_GROUND);
            }
        });
    }

    @Nullable
    private StackData createStackData(@NonNull String toolId) {
        // Panels come from UiState.addPanel in the INIT classes. An unknown id gives null, and
        // every caller then does nothing.
        PanelData panelData = UiState.getPanelData(toolId);
        if (panelData == null) {
            Log.w("UiStateMenu", "No panel registered for the tool \"" + toolId + "\"");
            return null;
        }
        StateHandler stateHandler = getSettingsHandler();
        // Before binding there is no handler, so no panel can be made.
        AbstractToolPanel panel = stateHandler != null ? panelData.createPanel(stateHandler) : null;
        if (panel == null) {
            Log.w("UiStateMenu", "The panel of the tool \"" + toolId + "\" can't be made");
            return null;
        }
        return new StackData(panelData, panel);
    }

    /**
     * @return the tools from the ground to the current one.
     */
    @NonNull
    public synchronized Iterable<StackData> getToolStack() {
        // This returns a copy, so callers can iterate while tools are pushed or popped.
        return new ArrayList<>(toolStack);
    }

    /**
     * @return the panel of the current tool.
     */
    @Nullable
    public synchronized AbstractToolPanel getCurrentTool() {
        return toolStack.isEmpty() ? null : toolStack.get(toolStack.size() - 1).toolPanel;
    }

    /**
     * @return the registration of the current tool.
     */
    @Nullable
    public synchronized PanelData getCurrentPanelData() {
        return toolStack.isEmpty() ? null : toolStack.get(toolStack.size() - 1).panelData;
    }

    /**
     * Opens a tool above the main menu; the tools open before are left with their changes kept.
     *
     * @param toolId the id of the tool
     */
    @MainThread
    public void openMainTool(@NonNull String toolId) {
        PanelData current = getCurrentPanelData();
        // Reopening the current tool fires no event and does not rebuild its panel.
        if (current != null && toolId.equals(current.getId())) {
            return;
        }
        // The panel is built before anything is left, so a failed build leaves the stack
        // untouched.
        StackData tool = createStackData(toolId);
        if (tool == null) {
            return;
        }
        // Every tool above the ground is popped with its changes kept. Each pop fires LEAVE_TOOL,
        // and TOOL_STACK_CHANGED fires once, from enterTool.
        while (toolStack.size() > 1) {
            leaveTool(false);
        }
        enterTool(tool);
    }

    /**
     * Opens a tool on top of the current one.
     *
     * @param toolId the id of the tool
     */
    @MainThread
    public void openSubTool(@NonNull String toolId) {
        StackData tool = createStackData(toolId);
        if (tool != null) {
            enterTool(tool);
        }
    }

    /**
     * Leaves the current tool; the main menu is never left.
     *
     * @param revert true to undo the changes made in the tool (cancel), false to keep them (accept)
     */
    @MainThread
    public void goBackwards(boolean revert) {
        // With only the ground, or nothing, on the stack, nothing is left and no event fires.
        if (toolStack.size() <= 1) {
            return;
        }
        // This fires while the tool is still on top, so handlers still see it as current.
        notifyPropertyChanged(revert ? Event.CANCEL_AND_LEAVE : Event.ACCEPT_AND_LEAVE);
        leaveTool(revert);
        notifyPropertyChanged(Event.TOOL_STACK_CHANGED);
        // ENTER_GROUND fires only on landing at the main menu. For example, leaving a sub tool
        // from a stack of size 3 gives size 2, so it does not fire.
        if (toolStack.size() == 1) {
            notifyPropertyChanged(Event.ENTER_GROUND);
        }
    }

    private void enterTool(@NonNull StackData tool) {
        // Only the list change is locked, and events go out after the lock is released.
        synchronized (this) {
            toolStack.add(tool);
        }
        notifyPropertyChanged(Event.ENTER_TOOL);
        notifyPropertyChanged(Event.TOOL_STACK_CHANGED);
    }

    private void leaveTool(boolean revert) {
        StackData tool;
        synchronized (this) {
            // Callers ensure size above 1. On an empty list the index would be -1 and remove would
            // throw.
            tool = toolStack.remove(toolStack.size() - 1);
        }
        // The panel is detached after it has left the stack. revert tells it whether to undo its
        // changes.
        tool.toolPanel.detach(revert);
        notifyPropertyChanged(revert ? Event.LEAVE_AND_REVERT_TOOL : Event.LEAVE_TOOL);
    }

    /**
     * Opens the tool of the layer that was selected on the image, and leaves it when the layer
     * is no longer selected.
     */
    @MainThread
    protected void onLayerSelected(@NonNull LayerListSettings layerListSettings) {
        LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
        // A selected layer without a tool id counts as no selection.
        String toolId = selected != null ? selected.getLayerToolId() : null;
        String previousToolId = selectedLayerToolId;
        // The previous id shows, on deselection, whether the open tool came from that layer.
        selectedLayerToolId = toolId;
        PanelData current = getCurrentPanelData();
        if (toolId != null) {
            // Selecting a layer whose tool is already on top does nothing.
            if (current == null || !toolId.equals(current.getId())) {
                openMainTool(toolId);
            }
        } else if (previousToolId != null && current != null && previousToolId.equals(current.getId())) {
            // This leaves only the deselected layer's own tool, keeping its changes. A tool opened
            // since then stays open.
            goBackwards(false);
        }
    }

    public void notifyAcceptClicked() {
        notifyPropertyChanged(Event.ACCEPT_CLICKED);
    }

    public void notifyCancelClicked() {
        notifyPropertyChanged(Event.CANCEL_CLICKED);
    }

    public void notifyCloseClicked() {
        notifyPropertyChanged(Event.CLOSE_CLICKED);
    }

    public void notifySaveClicked() {
        notifyPropertyChanged(Event.SAVE_CLICKED);
    }

    @StateEvents
    public enum Event {
        ACCEPT_AND_LEAVE,
        CANCEL_AND_LEAVE,
        TOOL_STACK_CHANGED,
        ENTER_GROUND,
        ENTER_TOOL,
        LEAVE_TOOL,
        LEAVE_AND_REVERT_TOOL,
        ACCEPT_CLICKED,
        CANCEL_CLICKED,
        CLOSE_CLICKED,
        SAVE_CLICKED,
        REFRESH_PANEL,
        STATE_REVERTED,
    }
}
