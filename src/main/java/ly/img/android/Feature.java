package ly.img.android;

import android.support.annotation.Nullable;

/**
 * The editor's features that a licence can allow.
 */
public enum Feature {
    TEXT,
    BRUSH,
    FOCUS,
    FRAME,
    MAGIC,
    CAMERA,
    FILTER,
    STICKER,
    OVERLAY,
    TRANSFORM,
    ADJUSTMENTS,
    TEXT_DESIGN;

    /**
     * The feature of a licence's "features" entry, by name in any case; null for an unknown one.
     */
    @Nullable
    public static Feature parse(String name) {
        for (Feature feature : values()) {
            // Matching ignores case, so "text_design" and "TEXT_DESIGN" both give TEXT_DESIGN.
            if (feature.name().equalsIgnoreCase(name)) {
                return feature;
            }
        }
        // A null name also ends here, since equalsIgnoreCase(null) is false for every constant.
        return null;
    }
}
