package ly.img.android.pesdk.utils;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Readable comparisons of BigDecimal values, as in {@code Is.value(a).lessThan(b)}.
 * <p>
 * The comparisons use {@link BigDecimal#compareTo(BigDecimal)}, so values that differ only in
 * their scale are equal: {@code Is.value(new BigDecimal("1.5")).equal(new BigDecimal("1.50"))}
 * is true, while {@code BigDecimal.equals} would say false.
 */
public final class Is {

    @NonNull
    private final BigDecimal value;

    /**
     * Private: an instance is made only through value(), so a comparison reads as a sentence.
     */
    private Is(@NonNull BigDecimal value) {
        this.value = value;
    }

    @NonNull
    public static Is value(@NonNull BigDecimal value) {
        return new Is(value);
    }

    /**
     * Every comparison goes through compareTo, so a null argument throws NullPointerException.
     */
    public boolean equal(@NonNull BigDecimal other) {
        return value.compareTo(other) == 0;
    }

    public boolean lessThan(@NonNull BigDecimal other) {
        return value.compareTo(other) < 0;
    }

    public boolean lessOrEqual(@NonNull BigDecimal other) {
        return value.compareTo(other) <= 0;
    }

    public boolean graterThan(@NonNull BigDecimal other) {
        return value.compareTo(other) > 0;
    }

    public boolean graterOrEqual(@NonNull BigDecimal other) {
        return value.compareTo(other) >= 0;
    }
}
