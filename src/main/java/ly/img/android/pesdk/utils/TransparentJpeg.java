package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.NonNull;

/**
 * An image with transparency kept as two opaque images (for example two JPEGs): the colours and a
 * grey mask whose brightness is the alpha (white opaque, black transparent).
 */
public class TransparentJpeg {

    /**
     * Mask brightness (its red channel, the mask being grey) becomes alpha.
     */
    private static final ColorMatrix MASK_TO_ALPHA = new ColorMatrix(new float[]{
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            1, 0, 0, 0, 0
    });

    private TransparentJpeg() {
    }

    /**
     * @param color the colours.
     * @param mask  the mask, stretched over the colour image if its size differs.
     * @return a new ARGB_8888 bitmap of the colours with the mask as alpha.
     */
    @NonNull
    public static Bitmap combineColorWithMask(@NonNull Bitmap color, @NonNull Bitmap mask) {
        // Copying leaves the colour bitmap untouched and gives a mutable ARGB_8888 target,
        // whatever the config of the source.
        Bitmap result = color.copy(Bitmap.Config.ARGB_8888, true);
        result.setHasAlpha(true);

        // Filtering smooths the mask where it is stretched to the size of the colours.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(MASK_TO_ALPHA));
        // DST_IN keeps the colours, multiplied by the source alpha, which the colour filter takes
        // from the mask's red channel.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mask, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        canvas.setBitmap(null);
        return result;
    }
}
