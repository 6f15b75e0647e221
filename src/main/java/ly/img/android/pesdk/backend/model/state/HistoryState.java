package ly.img.android.pesdk.backend.model.state;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/**
 * Undo and redo. Each level (0 for the editor, higher ones for the local history of a tool) keeps
 * a list of saved states of the settings classes that its saves name, and a position in it. Level
 * 0 starts at the settings as the editor got them.
 */
public class HistoryState extends StateObservable<HistoryState.Event> {

    @StateEvents
    public enum Event {
        UNDO,
        REDO,
        HISTORY_LEVEL_LIST_CREATED,
        CURRENT_STATE_UPDATED,
        HISTORY_CREATED,
        STATE_REVERTED,
    }

    private final Map<Class<? extends Settings>, Settings.SaveState> initialStates = new HashMap<>();
    private final HashMap<Integer, Level> levels = new HashMap<>();

    private static final class Level {
        final ArrayList<Map<Class<? extends Settings>, Settings.SaveState>> states = new ArrayList<>();
        /**
         * -1 means no step yet. Level 0 is set to 0 on creation, with the initial states as its
         * first step.
         */
        int position = -1;
    }

    public HistoryState() {
        super(Event.class);
    }

    /**
     * The state that a settings class had when the editor started.
     */
    public synchronized void saveInitialState(Class<? extends Settings> settingsClass, Settings.SaveState saveState) {
        initialStates.put(settingsClass, saveState);
    }

    /**
     * Saves the current state of these settings classes as the newest step of the level; steps
     * that were undone are dropped.
     */
    @SafeVarargs
    public final void save(int level, @NonNull Class<? extends Settings>... settingsClasses) {
        boolean created;
        synchronized (this) {
            Level history = levels.get(level);
            created = history == null;
            if (created) {
                history = new Level();
                levels.put(level, history);
                if (level == 0) {
                    // The initial states are copied into a new map, so a later saveInitialState
                    // does not change this first step. Undo on level 0 can go back as far as this
                    // step.
                    history.states.add(new HashMap<>(initialStates));
                    history.position = 0;
                }
            }
            // Steps after the position were undone and can no longer be redone. Example: 5 steps
            // at position 2 lose steps 3 and 4, and the new step becomes step 3.
            while (history.states.size() > history.position + 1) {
                history.states.remove(history.states.size() - 1);
            }
            HashMap<Class<? extends Settings>, Settings.SaveState> step = new HashMap<>();
            for (Class<? extends Settings> settingsClass : settingsClasses) {
                step.put(settingsClass, getStateModel(settingsClass).createSaveState());
            }
            history.states.add(step);
            history.position = history.states.size() - 1;
        }
        // Events are sent after the lock is released.
        if (created) {
            notifyPropertyChanged(Event.HISTORY_LEVEL_LIST_CREATED);
        }
        notifyPropertyChanged(Event.HISTORY_CREATED);
    }

    public synchronized boolean hasUndoState(int level) {
        Level history = levels.get(level);
        // Step 0 is the base and cannot be undone. On levels above 0 that base is the first save,
        // so one save alone gives no undo.
        return history != null && history.position > 0;
    }

    public synchronized boolean hasRedoState(int level) {
        Level history = levels.get(level);
        return history != null && history.position < history.states.size() - 1;
    }

    /**
     * Goes one step back on the level.
     */
    public void undo(int level) {
        if (moveTo(level, -1)) {
            notifyPropertyChanged(Event.UNDO);
        }
    }

    /**
     * Goes one undone step forward on the level.
     */
    public void redo(int level) {
        if (moveTo(level, +1)) {
            notifyPropertyChanged(Event.REDO);
        }
    }

    /**
     * Forgets the steps of the level, so that a tool's local history starts anew when it opens.
     */
    public synchronized void removeLevel(int level) {
        // The next save on this level creates it again and sends HISTORY_LEVEL_LIST_CREATED again.
        levels.remove(level);
    }

    private boolean moveTo(int level, int direction) {
        Level history;
        int position;
        synchronized (this) {
            history = levels.get(level);
            position = history == null ? -1 : history.position + direction;
            // Moving before step 0 or past the newest step changes nothing and sends no event.
            if (history == null || position < 0 || position >= history.states.size()) {
                return false;
            }
            history.position = position;
        }
        // Each class goes back to its newest state at or before the position.
        HashSet<Class<? extends Settings>> classes = new HashSet<>();
        // Classes from all steps are collected, including steps after the position.
        for (Map<Class<? extends Settings>, Settings.SaveState> step : history.states) {
            classes.addAll(step.keySet());
        }
        for (Class<? extends Settings> settingsClass : classes) {
            // A class with no state at or before the position is not reverted and keeps its
            // current values.
            for (int i = position; i >= 0; i--) {
                Settings.SaveState saveState = history.states.get(i).get(settingsClass);
                if (saveState != null) {
                    getStateModel(settingsClass).revertState(saveState);
                    break;
                }
            }
        }
        return true;
    }
}
