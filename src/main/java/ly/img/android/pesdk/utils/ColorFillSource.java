package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * A colour swatch icon: a background image with a fill image on top that is tinted in the colour.
 */
public class ColorFillSource {
    @NonNull
    private final ImageSource backgroundSource;
    @NonNull
    private final ImageSource fillSource;

    /**
     * @param backgroundSource the image below the colour
     * @param fillSource       the image whose shape is filled with the colour
     */
    public ColorFillSource(@NonNull ImageSource backgroundSource, @NonNull ImageSource fillSource) {
        this.backgroundSource = backgroundSource;
        this.fillSource = fillSource;
    }

    /**
     * @param color the colour, ARGB
     * @return the icon in the colour, as large as the background image, or null if the background
     * image can not be decoded.
     */
    @Nullable
    public Bitmap getColoredBitmap(@ColorInt int color) {
        Bitmap background = backgroundSource.getBitmap();
        if (background == null) {
            return null;
        }
        // A Canvas draws only into a mutable bitmap, and the decoded one may be immutable or in
        // another config. Hence this mutable ARGB_8888 copy.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        // The fill is asked for at the size of the result, which the destination rect below also
        // stretches it to.
        Bitmap fill = fillSource.getBitmap(result.getWidth(), result.getHeight(), false);
        // Without a fill image the plain background copy is returned.
        if (fill != null) {
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // SRC_IN keeps the fill's alpha and replaces its colour, so only the fill's shape is
            // painted in the colour.
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(fill, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        }
        return result;
    }
}
