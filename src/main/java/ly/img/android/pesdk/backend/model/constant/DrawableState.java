package ly.img.android.pesdk.backend.model.constant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The drawable states an image can be asked for, named like the state sets of
 * {@link android.view.View}. Each one holds the state attributes that a selector tests.
 */
public enum DrawableState {
    EMPTY_STATE_SET(),
    ENABLED_STATE_SET(android.R.attr.state_enabled),
    SELECTED_STATE_SET(android.R.attr.state_selected),
    PRESSED_STATE_SET(android.R.attr.state_pressed),
    ENABLED_SELECTED_STATE_SET(android.R.attr.state_enabled, android.R.attr.state_selected),
    PRESSED_ENABLED_STATE_SET(android.R.attr.state_pressed, android.R.attr.state_enabled),
    PRESSED_SELECTED_STATE_SET(android.R.attr.state_pressed, android.R.attr.state_selected),
    PRESSED_ENABLED_SELECTED_STATE_SET(android.R.attr.state_pressed, android.R.attr.state_enabled, android.R.attr.state_selected);

    /**
     * The state attributes, in the form of {@link android.graphics.drawable.Drawable#setState(int[])}.
     */
    @NonNull
    public final int[] stateList;

    DrawableState(int... stateList) {
        this.stateList = stateList;
    }

    /**
     * @return true if every state of this set is in the given raw state array.
     */
    private boolean isMatchedBy(@NonNull int[] stateSet) {
        for (int state : stateList) {
            if (!contains(stateSet, state)) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(@NonNull int[] stateSet, int state) {
        for (int value : stateSet) {
            if (value == state) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a raw state array, for example from {@link android.view.View#getDrawableState()},
     * into the known state with the most of its states.
     *
     * @return the best state, or null for a null array.
     */
    @Nullable
    public static DrawableState findBestMatch(@Nullable int[] stateSet) {
        if (stateSet == null) {
            return null;
        }
        // The search starts at EMPTY_STATE_SET, which matches any array, so a non-null array
        // always gives a result.
        DrawableState result = EMPTY_STATE_SET;
        for (DrawableState state : values()) {
            // Only a strictly longer set replaces the current one, so among sets of equal size the
            // first one declared wins. For example, {pressed, enabled, focused} gives
            // PRESSED_ENABLED_STATE_SET, with two states.
            if (state.stateList.length > result.stateList.length && state.isMatchedBy(stateSet)) {
                result = state;
            }
        }
        return result;
    }

    /**
     * Picks from the list like a selector does: the first entry whose states are all in the
     * given state. A null state counts as the empty state.
     *
     * @return the matching entry, or null if none matches.
     */
    @Nullable
    public static DrawableState findBestMatch(@Nullable DrawableState drawableState, @NonNull DrawableState[] stateList) {
        // A null state counts as empty, so only entries without states, such as EMPTY_STATE_SET,
        // can match it.
        int[] stateSet = drawableState != null ? drawableState.stateList : EMPTY_STATE_SET.stateList;
        // The first match wins, not the most specific one, so callers must list specific states
        // before general ones. EMPTY_STATE_SET as the last entry acts as the fallback. Null
        // entries are skipped.
        for (DrawableState state : stateList) {
            if (state != null && state.isMatchedBy(stateSet)) {
                return state;
            }
        }
        return null;
    }
}
