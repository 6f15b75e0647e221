/*
 * Holds the editor's source image URI, whether that source is protected from deletion, and facts
 * read from its header: raw size, rotation-adjusted size, EXIF angle and file format.
 * setImageSource stores the URI and raises SOURCE_IMAGE. loadImageInfo(EditorShowState) then
 * queues the header read on a worker and raises SOURCE_IMAGE_INFO afterwards, while the
 * no-argument loadImageInfo reads on the caller's thread. A square filter-list preview lives in a
 * static field shared by all instances.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.Decoder;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.UnusedBitmapPool;

@SuppressWarnings("WeakerAccess")
public class EditorLoadSettings extends Settings<EditorLoadSettings.Event> {

    public static int PREVIEW_RESOLUTION_IN_DPI = 64;

    /**
     * The no-argument loadImageInfo opens this without a null check, so it must be set before that
     * call.
     */
    @RevertibleField
    private Uri imageSource;
    private int imageSourceAngle = 0;
    /**
     * Rotation-adjusted size, with width and height swapped for 90 or 270 degree images; -1 until
     * the first header read.
     */
    private int imageSourceWidth = -1;
    private int imageSourceHeight = -1;
    /**
     * Size as stored in the file, before rotation; -1 until loaded.
     */
    private int realImageSourceWidth = -1;
    private int realImageSourceHeight = -1;
    /**
     * Keeps repeated loadImageInfo(EditorShowState) calls from queuing duplicate reads; cleared at
     * the end of the no-argument loadImageInfo.
     */
    private boolean whileImageInfoLoading = false;
    private boolean deleteProtectedSource = true;
    /**
     * Never cleared in this class, so IMAGE_IS_BROKEN is raised at most once per instance.
     */
    private boolean imageIsBroken = false;

    private ImageFileFormat imageFileFormat = ImageFileFormat.JPEG;

    /**
     * Filled by setPreviewImage, or lazily by getPreviewImage.
     */
    private static Bitmap previewImage;
    private static ImageSource DEFAULT_IMAGE_SOURCE = ImageSource.create(R.drawable.imgly_filter_preview_photo);

    public EditorLoadSettings() {
        super(Event.class);
        imageSource = null;
    }

    /**
     * Get the image preview for filter list.
     *
     * @return a copy of the preview bitmap, or of an empty bitmap if no preview is available
     */
    @Nullable
    public Bitmap getPreviewImage() {
        return getPreviewImage(DEFAULT_IMAGE_SOURCE);
    }

    @Nullable
    public Bitmap getPreviewImage(ImageSource defaultImageSource) {
        Bitmap bitmap = previewImage;
        if (bitmap == null) {
            float density = PESDK.getAppResource().getDisplayMetrics().density;
            // 64 dp in pixels, e.g. density 2.0 gives 128, used as both sides of the decode
            // request.
            int sampleSize = Math.round(64 * density);
            bitmap = defaultImageSource
                    .getBitmap(sampleSize, sampleSize, false);
            previewImage = bitmap;
        }
        // The placeholder is not cached, so a later call retries the decode.
        if (bitmap == null) {
            bitmap = BitmapFactoryUtils.NOTHING_BITMAP;
        }
        // A mutable copy lets callers draw on or recycle it without touching the shared cache.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        return bitmapCopy;
    }

    /**
     * Get the path of the source image
     *
     * @return path of the source image
     */
    @Deprecated
    public String getImageSourcePath() {
        return imageSource.getPath();
    }

    public Uri getImageSource() {
        return imageSource;
    }

    /**
     * Set the source image by path
     *
     * @param imageSourcePath the path to the image
     * @return this
     */
    @Deprecated
    public EditorLoadSettings setImageSourcePath(String imageSourcePath) {
        setImageSourcePath(imageSourcePath, true);
        return this;
    }


    public EditorLoadSettings setImageSource(Uri imageSourcePath) {
        setImageSource(imageSourcePath, true);
        return this;
    }

    /**
     * Builds a 64 dp square preview (density times 64, truncated) by center-cropping: the shorter
     * side fills the square and the longer side overflows equally at both ends.
     */
    public static void setPreviewImage(Bitmap image) {
        int previewSize = (int) (PESDK.getAppResource().getDisplayMetrics().density * 64);
        float ratio = image.getWidth() / (float) image.getHeight();
        Bitmap generatedPreview = Bitmap.createBitmap(previewSize, previewSize, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(generatedPreview);

        final MultiRect generatedPreviewSize = MultiRect.obtain();
        // Portrait case, e.g. a 600x800 image into 128 px: ratio 0.75, newSize 170.67 and border
        // 21.33, so the rect spans -21.33 to 149.33 vertically.
        if (ratio < 1) {
            float newSize = previewSize / ratio;
            float border = (newSize - previewSize) / 2f;
            generatedPreviewSize.set(0, -border, previewSize, newSize - border);
        } else {
            float newSize = previewSize * ratio;
            float border = (newSize - previewSize) / 2f;
            generatedPreviewSize.set(-border, 0, newSize - border, previewSize);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        bitmapCanvas.drawBitmap(image, null, generatedPreviewSize, paint);
        generatedPreviewSize.recycle();
        previewImage = generatedPreview;
    }

    /**
     * Set the source image by path
     *
     * @param imageSourcePath the path to the image
     * @param deleteSource    if <code>true</code> the source image is protected from deletion
     * @return this
     */
    @Deprecated
    public EditorLoadSettings setImageSourcePath(@NonNull String imageSourcePath, boolean deleteSource) {
        setImageSource(Uri.fromFile(new File(imageSourcePath)), deleteSource);
        return this;
    }

    /**
     * Set the source image
     *
     * @param imageSourcePath image source uri
     * @param deleteSource    if <code>true</code> the source image is protected from deletion
     * @return this
     */
    public EditorLoadSettings setImageSource(@NonNull Uri imageSourcePath, boolean deleteSource) {
        deleteProtectedSource = deleteSource;
        imageSource = imageSourcePath;
        // Size, angle and format keep their old values until loadImageInfo runs again.
        notifyPropertyChanged(Event.SOURCE_IMAGE);
        return this;
    }

    @SuppressWarnings("deprecation")
    @AnyThread
    protected void loadImageInfo(EditorShowState showState) {
        if (imageSource != null && showState.isReady()) {
            if (whileImageInfoLoading) {
                return;
            }
            whileImageInfoLoading = true;
            ThreadUtils.getWorker().addTask(new ThreadUtils.ReplaceThreadRunnable("ImageSourcePathLoad") {
                @Override
                public void run() {
                    EditorLoadSettings.this.loadImageInfo();
                    notifyPropertyChanged(EditorLoadSettings.Event.SOURCE_IMAGE_INFO);
                }
            });
        }
    }

    /**
     * Decodes only the bounds, then rewinds the same stream to read the rotation and then the
     * format. A failed or empty decode marks the image broken and falls back to 1200x1200 with
     * angle 0.
     */
    @WorkerThread
    public void loadImageInfo() {
        boolean swapSize = false;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BufferedInputStream inputStream = null;

        try {
            inputStream = new BufferedInputStream(Decoder.getInputStream(imageSource));
            // An unlimited mark lets each later reset() rewind to the start after the bounds
            // decode and the rotation reader have consumed the stream.
            inputStream.mark(Integer.MAX_VALUE);
            inputStream.reset();
            BitmapFactory.decodeStream(inputStream, null, option);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null && (option.outWidth > 0 || option.outHeight > 0)) {
            try {
                inputStream.reset();
                imageSourceAngle = BitmapFactoryUtils.getImageRotation(inputStream);
                inputStream.reset();
                imageFileFormat = ImageSource.readFormat(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (!imageIsBroken) {
                imageIsBroken = true;
                notifyPropertyChanged(Event.IMAGE_IS_BROKEN);
            }
            option.outWidth = 1200;
            option.outHeight = 1200;
            imageSourceAngle = 0;
        }

        // E.g. a 4000x3000 file at 90 degrees gives imageSourceWidth 3000 and imageSourceHeight
        // 4000, while the real size stays 4000x3000.
        swapSize |= imageSourceAngle % 180 != 0;
        realImageSourceWidth = option.outWidth;
        realImageSourceHeight = option.outHeight;
        imageSourceWidth = swapSize ? option.outHeight : option.outWidth;
        imageSourceHeight = swapSize ? option.outWidth : option.outHeight;

        whileImageInfoLoading = false;
    }

    public ImageFileFormat getImageFileFormat() {
        return imageFileFormat;
    }

    /**
     * Tests a crop rect in raw, unrotated pixels against the real size; a broken image always
     * answers false, since its size is only the fallback.
     */
    public boolean isRectOutsideTheRawImage(Rect sourceCropRect) {
        if (isImageIsBroken()) {
            return false;
        }

        // Slivers under 2 px count as outside, as does a rect lying fully past an edge, e.g. left
        // 4000 on a 4000 px wide image.
        return sourceCropRect.width() < 2 ||
                sourceCropRect.height() < 2 ||
                sourceCropRect.right <= 0 ||
                sourceCropRect.bottom <= 0 ||
                sourceCropRect.left >= realImageSourceWidth ||
                sourceCropRect.top >= realImageSourceHeight;
    }

    public int getImageSourceAngle() {
        return imageSourceAngle;
    }

    public int getImageSourceWidth() {
        return imageSourceWidth;
    }

    /**
     * Uses the rotated size, and gives 1.0 while the size is still unknown.
     */
    public double getImageAspect() {
        if (imageSourceWidth > 0 && imageSourceHeight > 0) {
            return imageSourceWidth / (float) imageSourceHeight;
        }
        return 1d;
    }

    public boolean hasSize() {
        return imageSourceWidth > 0 && imageSourceHeight > 0;
    }

    public int getRealImageSourceWidth() {
        return realImageSourceWidth;
    }

    public int getRealImageSourceHeight() {
        return realImageSourceHeight;
    }

    public int getImageSourceHeight() {
        return imageSourceHeight;
    }

    /**
     * Scales the width up to the next multiple of 16, keeping the aspect ratio, and recycles the
     * input. E.g. 1000x750 has remainder 8, so it becomes 1008x756 (62 * 16 + 16, ratio 1.008).
     */
    @Deprecated
    private Bitmap resizeToFitStrideRequirement(Bitmap image) {
        // Widths that are not a multiple of 16 are scaled up to the next multiple of 16
        int neededBufferMod = 16;

        int width = image.getWidth();
        if (width % neededBufferMod > 0) {
            int firstModuloWidth = width / neededBufferMod;
            int moduloOffsetWidth = firstModuloWidth * neededBufferMod + neededBufferMod;
            float ratio = moduloOffsetWidth / (float) width;
            int scaledHeight = Math.round(image.getHeight() * ratio);

            Bitmap moduloOffsetSizedImage = Bitmap.createScaledBitmap(image, moduloOffsetWidth, scaledHeight, true);
            UnusedBitmapPool.get().recycle(image);
            return moduloOffsetSizedImage;
        } else {
            return image;
        }
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    public boolean isImageIsBroken() {
        return imageIsBroken;
    }

    public boolean isDeleteProtectedSource() {
        return deleteProtectedSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the URI and the flag are written, in the order the parcel constructor reads them; the
     * header facts return to their defaults until loadImageInfo runs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(imageSource, flags);
        dest.writeByte(deleteProtectedSource ? (byte) 1 : (byte) 0);
    }

    protected EditorLoadSettings(Parcel in) {
        super(in);
        imageSource = in.readParcelable(Uri.class.getClassLoader());
        deleteProtectedSource = in.readByte() != 0;
        // Clears the shared preview so that it is regenerated after restore.
        previewImage = null;
    }

    public static final Parcelable.Creator<EditorLoadSettings> CREATOR = new Parcelable.Creator<EditorLoadSettings>() {
        @Override
        public EditorLoadSettings createFromParcel(Parcel source) {
            return new EditorLoadSettings(source);
        }

        @Override
        public EditorLoadSettings[] newArray(int size) {
            return new EditorLoadSettings[size];
        }
    };

    /**
     * SOURCE_IMAGE comes from setImageSource, SOURCE_IMAGE_INFO after the worker read, and
     * IMAGE_IS_BROKEN from the first failed read.
     */
    @StateEvents
    public enum Event {
        STATE_REVERTED,
        SOURCE_IMAGE,
        SOURCE_IMAGE_INFO,
        PREVIEW_IMAGE_READY,
        IMAGE_IS_BROKEN
    }
}
