package ly.img.android.pesdk.utils;

/**
 * Small number helpers.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * @return the value, moved into the range from min to max.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * @param angle an angle in degrees
     * @return the same angle from 0 (inclusive) to 360 (exclusive).
     */
    public static float wrapTo360(float angle) {
        // Java's % keeps the sign of the dividend. -90 % 360 is -90, which then becomes 270.
        float wrapped = angle % 360f;
        return wrapped < 0 ? wrapped + 360f : wrapped;
    }
}
