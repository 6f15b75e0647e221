package ly.img.android.pesdk.utils;

import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;

/**
 * Builders of Android {@link ColorMatrix}es; offsets are in colour units 0 to 255.
 */
public final class ColorMatrixUtils {

    private ColorMatrixUtils() {
    }

    /**
     * @param opacity 0 (transparent) to 1 (unchanged)
     * @return a matrix that multiplies the alpha by the opacity.
     */
    @NonNull
    public static ColorMatrix generateOpacityMatrix(float opacity) {
        ColorMatrix matrix = new ColorMatrix();
        // Only the alpha row is scaled; no offsets are added.
        matrix.setScale(1f, 1f, 1f, opacity);
        return matrix;
    }

    /**
     * @param saturation the change of the saturation: 0 is none, -1 gives grey, above 0 more colour
     * @return a matrix that changes the saturation.
     */
    @NonNull
    public static ColorMatrix generateSaturationMatrix(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation takes 1 for unchanged and 0 for grey, hence the shift by one.
        matrix.setSaturation(1f + saturation);
        return matrix;
    }

    /**
     * @param contrast the change of the contrast: 0 is none, -1 gives middle grey, above 0 more
     *                 contrast
     * @return a matrix that scales the colours around the middle grey.
     */
    @NonNull
    public static ColorMatrix generateContrastMatrix(float contrast) {
        float scale = 1f + contrast;
        // This keeps 127.5 fixed, since 127.5 * scale + offset = 127.5. Example: contrast 0.5
        // gives scale 1.5 and offset -63.75. White 255 then maps to 318.75, which the colour
        // filter clips to 255.
        float offset = (1f - scale) * 127.5f;
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0,
        });
    }

    /**
     * @param clarity the clarity: 0 is none, 1 gives saturation -0.3 and contrast 0.1
     * @return the colour matrix that goes with the clarity, in the preview and in the export.
     */
    @NonNull
    public static ColorMatrix generateClarityMatrix(float clarity) {
        // Saturation is applied first, then contrast, because postConcat applies each new matrix
        // after the current ones.
        ColorMatrix matrix = generateSaturationMatrix(-0.3f * clarity);
        // Example: clarity 1 gives saturation factor 0.7, then contrast scale 1.1 with offset
        // -12.75.
        matrix.postConcat(generateContrastMatrix(0.1f * clarity));
        return matrix;
    }
}
