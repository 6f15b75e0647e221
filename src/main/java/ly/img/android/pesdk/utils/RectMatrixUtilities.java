package ly.img.android.pesdk.utils;

import android.support.annotation.Size;

/**
 * Where the line through two points crosses a side of a rect.
 */
public final class RectMatrixUtilities {

    private RectMatrixUtilities() {
    }

    /**
     * @param line two points of the line: x0, y0, x1, y1
     * @param y    the y of a horizontal line
     * @return the x where the line crosses it; not finite if the line is horizontal too.
     */
    public static float calculateLineIntersectionX(@Size(min = 4) float[] line, float y) {
        // Example: the line through (0,0) and (2,4) crosses y = 2 at x = 1. The line is extended
        // beyond its two points.
        return line[0] + (y - line[1]) * (line[2] - line[0]) / (line[3] - line[1]);
    }

    /**
     * @param line two points of the line: x0, y0, x1, y1
     * @param x    the x of a vertical line
     * @return the y where the line crosses it; not finite if the line is vertical too.
     */
    public static float calculateLineIntersectionY(@Size(min = 4) float[] line, float x) {
        // The same as above with the roles of x and y swapped; the crossing may lie outside the
        // two points.
        return line[1] + (x - line[0]) * (line[3] - line[1]) / (line[2] - line[0]);
    }
}
