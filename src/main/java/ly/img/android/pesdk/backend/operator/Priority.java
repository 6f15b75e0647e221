package ly.img.android.pesdk.backend.operator;

/**
 * The default priority table of an {@link ly.img.android.pesdk.backend.operator.export.Operator}.
 * It ranks no operations, so they run in the order they were bound.
 */
public enum Priority {
}
