package ly.img.android.pesdk.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

import ly.img.android.PESDK;

/**
 * Helpers around {@link BitmapFactory}.
 */
public final class BitmapFactoryUtils {

    /**
     * A transparent 1x1 bitmap, shown or handed out where no image is there.
     */
    public static final Bitmap NOTHING_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    private BitmapFactoryUtils() {
    }

    /**
     * Decodes a resource at its stored pixel size, without density scaling.
     */
    @Nullable
    @WorkerThread
    public static Bitmap decodeResource(@NonNull Resources resources, @DrawableRes int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this, a resource is scaled by screen density: a 100x100 image stored for 160 dpi
        // would decode as 200x200 on a 320 dpi screen.
        options.inScaled = false;
        // Returns null when the resource cannot be decoded as an image.
        return BitmapFactory.decodeResource(resources, resourceId, options);
    }

    /**
     * Reads only the header of a resource image.
     *
     * @return {width, height} in stored pixels, without density scaling; {0, 0} if undecodable.
     */
    @NonNull
    @Size(2)
    @WorkerThread
    public static int[] decodeSize(@NonNull Resources resources, @DrawableRes int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated; the size lands in the out fields.
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        BitmapFactory.decodeResource(resources, resourceId, options);
        // outWidth and outHeight are -1 when decoding fails, so they are clamped to give {0, 0}.
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /**
     * Reads only the header of an image stream. The stream is left open.
     *
     * @return {width, height}; {0, 0} if undecodable.
     */
    @NonNull
    @Size(2)
    @WorkerThread
    public static int[] decodeSize(@NonNull InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The stream is consumed at least in part. Reading the pixels afterwards needs a new or
        // reset stream.
        BitmapFactory.decodeStream(inputStream, null, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /**
     * Reads the EXIF orientation of an image stream. The stream is left open.
     *
     * @return the clockwise rotation in degrees the image must get to be shown upright: 0, 90,
     * 180 or 270.
     */
    @WorkerThread
    public static int getImageRotation(@NonNull InputStream inputStream) throws IOException {
        // android.media.ExifInterface takes an InputStream only from API 24.
        ExifInterface exif = new ExifInterface(inputStream);
        // A missing orientation tag counts as normal. Mirrored orientations also fall to the
        // default, so only pure rotations are reported.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * @return true if the resource is an XML file (a selector, a vector, ...) rather than an image
     * file or a value.
     */
    public static boolean checkIsXMLResource(int resourceId) {
        try {
            TypedValue value = new TypedValue();
            // With resolveRefs true, aliases are followed to the final resource. For a file
            // resource, value.string holds its path, such as "res/drawable/icon.xml". For a plain
            // value such as a color it is null, which gives false.
            PESDK.getAppResource().getValue(resourceId, value, true);
            return value.string != null && value.string.toString().toLowerCase().endsWith(".xml");
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
