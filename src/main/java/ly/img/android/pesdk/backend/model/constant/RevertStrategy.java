package ly.img.android.pesdk.backend.model.constant;

/**
 * How a {@code Settings.RevertibleField} is saved for undo and put back.
 */
public enum RevertStrategy {
    /** The value itself is kept (primitives and immutable values). */
    PRIMITIVE,
    /** A copy made through a Parcel is kept and put back. */
    CLONE_REVERT,
    /** A list of layer settings: the layers and each layer's own state are kept. */
    SETTINGS_LIST_REVERT,
    /** The value implements {@code Revertible} and saves and restores itself. */
    REVERTIBLE_INTERFACE
}
