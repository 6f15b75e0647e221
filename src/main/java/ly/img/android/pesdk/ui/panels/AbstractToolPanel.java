package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Base of the panels of the tools. A panel is made for each time its tool is opened (see
 * {@link ly.img.android.pesdk.ui.model.data.PanelData#createPanel(StateHandler)}), so a subclass
 * needs a public constructor that takes only the {@link StateHandler}.
 * <p>
 * The settings named by {@link #getHistorySettings()} are what the tool edits: leaving the tool
 * with cancel puts them back as they were when the panel was attached, leaving it with accept
 * saves them as a step of the editor's history (level 0). While the tool is open, its own steps
 * are saved at {@link #getHistoryLevel()} and undone and redone there.
 */
public abstract class AbstractToolPanel {

    /**
     * The history level of the editor; the tools keep their own steps on the levels above.
     */
    private static final int EDITOR_HISTORY_LEVEL = 0;

    @NonNull
    private final StateHandler stateHandler;
    @Nullable
    private View view;
    /**
     * This is set before anything else in attach, so a second attach during the first one returns
     * early.
     */
    private boolean isAttached = false;

    /**
     * The state of the history settings when the panel was attached, or when they were last
     * saved into the editor's history.
     */
    private final Map<Class<? extends Settings>, Settings.SaveState> enterStates = new HashMap<>();

    public AbstractToolPanel(@NonNull StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    @NonNull
    public StateHandler getStateHandler() {
        return stateHandler;
    }

    /**
     * @return the layout of the panel, inflated into the tool container.
     */
    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * @param view the view of the panel, laid out
     * @return the animation that shows the panel
     */
    @NonNull
    protected abstract Animator createShowAnimator(@NonNull View view);

    /**
     * @param view the view of the panel
     * @return the animation that hides the panel before it is removed
     */
    @NonNull
    protected abstract Animator createExitAnimator(@NonNull View view);

    /**
     * @return the settings classes that the tool edits; null if it edits none, then the tool
     * can't be cancelled.
     */
    @Nullable
    protected Class<? extends Settings>[] getHistorySettings() {
        return null;
    }

    /**
     * @return the history level on which the steps of this tool are saved.
     */
    protected int getHistoryLevel() {
        return 1;
    }

    /**
     * @return true if the changes of this tool can be undone by leaving it with cancel.
     */
    public boolean isCancelable() {
        return getHistorySettings() != null;
    }

    public boolean isAttached() {
        return isAttached;
    }

    /**
     * Inflates the panel into the container, and shows it with its show animation once it is
     * laid out.
     *
     * @param parent the tool container
     */
    @MainThread
    public void attach(@NonNull ViewGroup parent) {
        // A second attach would inflate a second view and take the enter states again, which would
        // lose the point a cancel goes back to.
        if (isAttached) {
            return;
        }
        isAttached = true;

        Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(getLayoutResource(), parent, false);
        this.view = view;
        parent.addView(view);

        // The enter states are taken before anything can change the settings; cancel reverts to
        // exactly this.
        takeEnterStates();
        // Steps left on this tool's level from an earlier opening are dropped, so undo cannot go
        // past this opening.
        getHistoryState().removeLevel(getHistoryLevel());
        // The entered state is saved as the first step of the tool's level, so undo can come back
        // to it.
        saveLocalState();

        // The views are set up before listening. Replays that registration posts to the main
        // thread run after attach returns and find them ready.
        onAttached(context, view);
        stateHandler.registerSettingsEventListener(this);

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first, so the show animation starts only once.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // The panel may be detached or attached again before the first draw. Then this
                // view is no longer the panel's view and is not animated.
                if (AbstractToolPanel.this.view == view) {
                    createShowAnimator(view).start();
                }
                // Returning true lets this frame be drawn.
                return true;
            }
        });
    }

    /**
     * Leaves the panel: the history settings are put back (revert) or saved into the editor's
     * history, then the panel is hidden with its exit animation and removed.
     *
     * @param revert true to undo the changes made while the panel was attached
     */
    @MainThread
    public void detach(boolean revert) {
        // The settings are reverted or saved before the listener is unregistered.
        if (revert) {
            revertToEnterStates();
        } else {
            saveEndState();
        }

        if (!isAttached) {
            return;
        }
        isAttached = false;
        stateHandler.unregisterSettingsEventListener(this);

        final View view = this.view;
        this.view = null;
        // Without a view there is nothing to animate, so onDetached is called at once.
        if (view == null) {
            onDetached();
            return;
        }
        // Removal waits until the exit animation is over. For example, a start delay of 0 and a
        // duration of 300 remove the view after 300 ms.
        int delay = onBeforeDetach(view, true);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) view.getParent();
                // The view may already have been taken out of its container.
                if (parent != null) {
                    parent.removeView(view);
                }
                onDetached();
            }
        }, Math.max(delay, 0));
    }

    /**
     * Called when the panel is inflated and added to the container, before it is laid out.
     *
     * @param context the context of the container
     * @param view    the view of the panel
     */
    @CallSuper
    protected void onAttached(Context context, @NonNull View view) {
    }

    /**
     * Called when the panel is left, before it is removed.
     *
     * @param view        the view of the panel
     * @param doAnimation true to hide it with its exit animation
     * @return the time in milliseconds after which the view is removed
     */
    @CallSuper
    protected int onBeforeDetach(@NonNull View view, boolean doAnimation) {
        if (doAnimation) {
            Animator animator = createExitAnimator(view);
            animator.start();
            // The sum is a long; it is cast to int and kept at zero or above.
            return (int) Math.max(animator.getStartDelay() + animator.getDuration(), 0);
        }
        return 0;
    }

    /**
     * Called when the view of the panel has been removed.
     */
    protected abstract void onDetached();

    /**
     * Shows the state of the settings again.
     */
    public void refresh() {
    }

    /**
     * Tells where the panel starts to cover the image.
     * <p>
     * The image area keeps its size for now: the {@link ly.img.android.pesdk.backend.model.state.EditorShowState}
     * has no stage overlap (its event STAGE_OVERLAP) to take this value yet.
     *
     * @param yOnScreen the top of the covering part on the screen; -1 if the panel covers nothing
     */
    protected void updateStageOverlapping(int yOnScreen) {
    }

    /**
     * Saves the current state of the history settings as a step of this tool.
     */
    @SuppressWarnings("unchecked")
    protected void saveLocalState() {
        Class<? extends Settings>[] settingsClasses = getHistorySettings();
        if (settingsClasses != null) {
            getHistoryState().save(getHistoryLevel(), settingsClasses);
        }
    }

    /**
     * Saves the current state of the history settings as a step of the editor, when it differs
     * from the state last saved there by this panel.
     */
    @SuppressWarnings("unchecked")
    protected void saveEndState() {
        Class<? extends Settings>[] settingsClasses = getHistorySettings();
        // Nothing is saved unless at least one class differs from its enter state, so a tool left
        // unchanged adds no editor step.
        if (settingsClasses != null && hasChangedSinceEnterStates()) {
            getHistoryState().save(EDITOR_HISTORY_LEVEL, settingsClasses);
            // The saved state becomes the new base, so a later cancel goes back to it and not to
            // the state at attach.
            takeEnterStates();
        }
    }

    protected void undoLocalState() {
        getHistoryState().undo(getHistoryLevel());
    }

    protected void redoLocalState() {
        getHistoryState().redo(getHistoryLevel());
    }

    @NonNull
    private HistoryState getHistoryState() {
        return stateHandler.getStateModel(HistoryState.class);
    }

    private void takeEnterStates() {
        // This is cleared first, so classes from an earlier call cannot be reverted or compared.
        enterStates.clear();
        Class<? extends Settings>[] settingsClasses = getHistorySettings();
        if (settingsClasses != null) {
            for (Class<? extends Settings> settingsClass : settingsClasses) {
                enterStates.put(settingsClass, stateHandler.getSettingsModel(settingsClass).createSaveState());
            }
        }
    }

    private boolean hasChangedSinceEnterStates() {
        for (Map.Entry<Class<? extends Settings>, Settings.SaveState> entry : enterStates.entrySet()) {
            // A change in any one class saves all the history settings together.
            if (stateHandler.getSettingsModel(entry.getKey()).createSaveState().nonEquals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    private void revertToEnterStates() {
        for (Map.Entry<Class<? extends Settings>, Settings.SaveState> entry : enterStates.entrySet()) {
            // Reverts run in the order of the hash map, not in the order of the array.
            stateHandler.getSettingsModel(entry.getKey()).revertState(entry.getValue());
        }
    }
}
