package ly.img.android.pesdk.backend.model.state.manager;

/**
 * A value that saves and restores its own state for undo ({@code RevertStrategy.REVERTIBLE_INTERFACE}).
 */
public interface Revertible {
    Object createSaveState();

    /**
     * saveState is an object that createSaveState returned earlier.
     */
    void revertState(Object saveState);
}
