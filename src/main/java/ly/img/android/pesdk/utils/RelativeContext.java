package ly.img.android.pesdk.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;

/**
 * Converts between pixels and positions relative to a rect: x relative to its width, y relative to
 * its height (0 to 1 inside the rect), and sizes relative to its shorter side.
 */
public class RelativeContext {

    private final double left;
    private final double top;
    private final double width;
    private final double height;
    private final double sizeReference;

    public RelativeContext(@NonNull Rect rect) {
        left = rect.left;
        top = rect.top;
        width = rect.width();
        height = rect.height();
        // Sizes use the shorter side, so they look alike in portrait and landscape. Example: in a
        // 200 x 100 rect, size 0.5 is 50 pixels.
        sizeReference = Math.min(width, height);
    }

    /**
     * @param points x, y pairs in pixels
     * @return a new array of the same pairs relative to the rect
     */
    @NonNull
    public float[] toRelative(@NonNull float[] points) {
        float[] relative = new float[points.length];
        // i + 1 < length, so an odd trailing value is not converted and stays 0.
        for (int i = 0; i + 1 < points.length; i += 2) {
            relative[i] = (float) ((points[i] - left) / width);
            relative[i + 1] = (float) ((points[i + 1] - top) / height);
        }
        return relative;
    }

    public double toAbsoluteX(double relativeX) {
        return left + relativeX * width;
    }

    public double toAbsoluteY(double relativeY) {
        return top + relativeY * height;
    }

    public double toAbsoluteSize(double relativeSize) {
        return relativeSize * sizeReference;
    }

    public double toRelativeSize(double absoluteSize) {
        return absoluteSize / sizeReference;
    }
}
