/*
 * Routes editor events to a StickerOptionToolPanel. History events pass the history state to
 * onHistoryChanged and, except for a new step, also update the slider. Layer selection and sticker
 * config changes call onConfigChange, and ink and tint colour changes call updateColor. UI menu
 * revert, tool stack changes and layer touch ends go through two TimeOutObjects, so a burst of
 * them reaches the panel as one call. add replays the selection, config, history and tool stack
 * events already flagged in initStates for a panel that registers late, each posted to the main
 * thread.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.sticker.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Event Accessor Class for the class : {@link StickerOptionToolPanel}
 **/
@Deprecated
public class $StickerOptionToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<StickerOptionToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<StickerOptionToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<StickerOptionToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<StickerOptionToolPanel>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<StickerOptionToolPanel>,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<StickerOptionToolPanel>,
        $EventCall_LayerListSettings_SELECTED_LAYER_MainThread<StickerOptionToolPanel>,
        $EventCall_ImageStickerLayerSettings_CONFIG_MainThread<StickerOptionToolPanel>,
        $EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread<StickerOptionToolPanel>,
        $EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread<StickerOptionToolPanel>,
        $EventCall_EditorShowState_LAYER_TOUCH_END<StickerOptionToolPanel>
{

/**
 * Several touch-end events that come quickly produce one history save rather than one for each
 * event.
 */
private TimeOutObject<StickerOptionToolPanel> saveHistoryOnTouchEnd = new
                    TimeOutObject<StickerOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
                        @Override
                        public void onTimeOut(StickerOptionToolPanel object) {
                            object.saveHistoryOnTouchEnd();

                        }
                    });

/**
 * Calls the panel with the UiStateMenu read when the timer fires, not when the event came. Menu
 * revert and tool stack events close together therefore give one visibility update for the menu
 * state at that moment.
 */
private TimeOutObject<StickerOptionToolPanel> changeQuickOptionVisibility = new
                    TimeOutObject<StickerOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
                        @Override
                        public void onTimeOut(StickerOptionToolPanel object) {
                            object.changeQuickOptionVisibility(getUiStateMenu());

                        }
                    });

/**
 * Registers the panel and replays events that have already fired, so the options are built for
 * the sticker that is selected and the history options start out in step with the history.
 */
@Override
public synchronized void add(Object object) {
    final StickerOptionToolPanel thisObject = (StickerOptionToolPanel) object;
    super.add(thisObject);

    // Either a selection change or a config change means the options were built for another
    // sticker. One onConfigChange covers both, and it runs once even if both flags are set.
    if (initStates[findId("LayerListSettings_SELECTED_LAYER")] || initStates[findId("ImageStickerLayerSettings_CONFIG")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onConfigChange();
            }
        });

    }

    // The replay covers undo, redo and a created step. The history state is read when the posted
    // call runs, not when add is called.
    if (initStates[findId("HistoryState_UNDO")] || initStates[findId("HistoryState_REDO")] || initStates[findId("HistoryState_HISTORY_CREATED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onHistoryChanged(getHistoryState());
            }
        });

    }

    // Goes through the same timer as the live events. A tool stack change that arrives right after
    // registration therefore merges with this replay into one visibility update.
    if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                $StickerOptionToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

            }
        });

    }


}


    /**
     * Undo, redo and revert also move the slider to the restored value.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(StickerOptionToolPanel thisObject) {
            // A new step leaves the current values as they are. Only onHistoryChanged is needed,
            // and the slider is not moved.
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(StickerOptionToolPanel thisObject) {
            // Shares the timer with tool stack changes, so both within one timeout of 30 give a
            // single visibility update.
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(StickerOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    /**
     * Another selected sticker gets its own options.
     */
    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.onConfigChange();

    }

    /**
     * A replaced sticker can have other options than the one before.
     */
    @Override
    public void $callEvent_ImageStickerLayerSettings_CONFIG_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.onConfigChange();

    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_INK_COLOR_MainThread(StickerOptionToolPanel thisObject) {
            // Ink and tint changes only call updateColor. Unlike a config change, they do not
            // rebuild the options.
            thisObject.updateColor();

    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_TINT_COLOR_MainThread(StickerOptionToolPanel thisObject) {
            thisObject.updateColor();

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(StickerOptionToolPanel thisObject) {
            // Hands the panel to the timer instead of saving here. The save runs from the timer
            // callback after the timeout of 30.
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);
    }
}
