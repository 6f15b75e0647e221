package ly.img.android.pesdk.utils;

import android.support.annotation.Nullable;

/**
 * Looks up enum values by name.
 */
public final class EnumMagic {

    private EnumMagic() {
    }

    /**
     * @return the value of the enum class with that name, or null when the class is null or has
     * no such value.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <E> E convertTo(@Nullable Class<? extends Enum> enumClass, String name) {
        if (enumClass == null) {
            return null;
        }
        // This is a linear scan on the exact, case-sensitive name. A null name matches nothing,
        // and unlike Enum.valueOf a missing name gives null rather than an exception.
        for (Enum value : enumClass.getEnumConstants()) {
            if (value.name().equals(name)) {
                return (E) value;
            }
        }
        return null;
    }
}
