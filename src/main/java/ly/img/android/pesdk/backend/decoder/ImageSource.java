package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.util.Log;
import android.util.TypedValue;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.DrawableState;
import ly.img.android.pesdk.backend.model.constant.FileSignature;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Data Bridge between app{@link PESDK}
 * It supports resource drawable and {@link Uri}
 */
public class ImageSource implements Parcelable {

    /**
     * This id will be most time set and the prioritized source of the image
     */
    @DrawableRes
    @RawRes
    private int resourceId = 0;
    /**
     * Chosen once by the constructor and never changed. It decides which fields hold the image and
     * which branch every lazy getter takes.
     */
    private final SOURCE_TYPE sourceType;

    @Nullable
    private Uri uri = null;
    /**
     * Cached result of the decoder's size. It is the only cached value written to a Parcel, so an
     * unparcelled instance skips re-measuring.
     */
    private ImageSize imageSize = null;
    private Decoder decoder;
    private ImageFileFormat imageFormat;
    private Boolean isVector = null;
    private Boolean isStaticBitmap = null;
    @Nullable
    private Drawable drawable;

    @Nullable
    private StateSource[] stateSourceList;
    private DrawableState[] stateList;

    @SuppressWarnings("unused")
    public static final class UnsupportedSourceException extends RuntimeException {
        public UnsupportedSourceException() {
            super("Unsupported Input-Source Type");
        }
    }

    public static final class UnsupportedFormatException extends RuntimeException {
        public UnsupportedFormatException() {
            super("Unsupported Format");
        }
    }

    public static final class NonStaticResourceException extends RuntimeException {
        public NonStaticResourceException() {
            super("Can't get resource id from a Non-Resource-ImageFile please check hasResourceId()");
        }
    }

    /**
     * A zero id becomes NON, so every getter falls back to an empty decoder, format or drawable
     * instead of looking up resource 0.
     */
    @AnyThread
    private ImageSource(@DrawableRes @RawRes int drawableId) {
        sourceType = drawableId == 0 ? SOURCE_TYPE.NON : SOURCE_TYPE.RESOURCE;
        resourceId = drawableId;
        runInfoPreCache();
    }

    @AnyThread
    private ImageSource(@NonNull Uri imageUri) {
        this.sourceType = SOURCE_TYPE.URI;
        uri = imageUri;
        runInfoPreCache();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type ordinal, uri, resource id,
     * size, then the count and each state with its uri. The two methods must change together.
     */
    protected ImageSource(Parcel in) {
        int tmpSourceType = in.readInt();
        // -1 marks a null type. Any other value is an ordinal, so reordering SOURCE_TYPE changes
        // how existing parcels are read.
        this.sourceType = tmpSourceType == -1 ? null : SOURCE_TYPE.values()[tmpSourceType];
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.resourceId = in.readInt();
        this.imageSize = in.readParcelable(ImageSize.class.getClassLoader());
        int stateCount = in.readInt();
        if (stateCount >= 0) {
            stateSourceList = new StateSource[stateCount];
            stateList = new DrawableState[stateCount];
            for (int i = 0; i < stateCount; i++) {
                stateList[i] = DrawableState.values()[in.readInt()];
                stateSourceList[i] = new StateSource(stateList[i], (Uri) in.readParcelable(Uri.class.getClassLoader()));
            }
        }
    }

    /**
     * stateList mirrors stateSourceList index by index, so DrawableState.findBestMatch can work on
     * the states alone.
     */
    private ImageSource(@NonNull StateSource... imageUri) {
        this.sourceType = SOURCE_TYPE.STATE_SET;
        stateSourceList = imageUri;
        stateList = new DrawableState[imageUri.length];
        for (int i = 0; i < imageUri.length; i++) {
            stateList[i] = imageUri[i].drawableState;
        }
    }

    /**
     * Identity is only resourceId plus uri. Two STATE_SET sources have id 0 and a null uri, so
     * they always compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageSource that = (ImageSource) o;

        if (resourceId != that.resourceId) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;

    }

    /**
     * Uses the same two fields as equals, which keeps equal instances in the same hash bucket.
     */
    @Override
    public int hashCode() {
        int result = resourceId;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    @AnyThread
    public static ImageSource create(File file) {
        return new ImageSource(Uri.fromFile(file));
    }

    @AnyThread
    public static ImageSource create(@DrawableRes int drawableId) {
        return new ImageSource(drawableId);
    }

    /**
     * Expects at least two states. The first entry also serves as the default image for size and
     * plain bitmap requests.
     */
    @AnyThread
    public static ImageSource create(@Size(min = 2) @NonNull StateSource... stateSources) {
        return new ImageSource(stateSources);
    }

    @AnyThread
    public static ImageSource create(Uri imageUri) {
        return new ImageSource(imageUri);
    }


    @AnyThread
    public
    @DrawableRes
    @RawRes
    int getResourceId() {
        // Only RESOURCE sources qualify. A zero id is typed NON and throws here as well.
        if (!hasResourceId()) {
            throw new NonStaticResourceException();
        }
        return resourceId;
    }

    /**
     * Check if the image source is a resource
     *
     * @return {@code true} if it can ba handled as resource. Else otherwise
     */
    @AnyThread
    public boolean hasResourceId() {
        return sourceType == SOURCE_TYPE.RESOURCE;
    }

    /**
     * Is in most case not the best way to get the raw image bitmap.
     * This will return the dimension bitmap frame.
     * For example if you load an xml drawable from resource this will return the screen size you
     * are designing the vector at.
     * Use {@link #getBitmap()} if you really want to get the raw version if you really want the
     * raw image sizes.
     *
     * @return ImageSize the dimensions of the image frame.
     */
    @NonNull
    @WorkerThread
    public ImageSize getSize() {
        // Measured once through the decoder, then reused, including after unparcelling.
        if (imageSize == null) {
            imageSize = getDecoder().getSize();
        }
        return imageSize;
    }

    @NonNull
    @WorkerThread
    protected Decoder getDecoder() {
        // Created lazily on first use and kept until recycle(). RESOURCE and URI sources pick a
        // decoder matching their detected format.
        if (decoder == null) {
            switch (sourceType) {
                case RESOURCE:
                    decoder = getImageFormat().getDecoder(resourceId);
                    break;
                case URI:
                    decoder = getImageFormat().getDecoder(uri);
                    break;
                case STATE_SET:
                   // A state set is sized and decoded through its first state's image.
                   decoder = getImageFormat().getDecoder(stateSourceList[0].uri);
                    break;
                case NON:
                    //noinspection ConstantConditions
                    decoder = new NullDecoder(getResources(), 0);
                    break;
            }
        }
        return decoder;
    }

    @NonNull
    @WorkerThread
    protected Decoder getStateDecoder(@NonNull StateSource sourceType) {
        switch (this.sourceType) {
            case STATE_SET:
                return getImageFormat().getDecoder(sourceType.uri);
        }
        return getDecoder();
    }

    @NonNull
    @WorkerThread
    protected Decoder getStateDecoder(DrawableState drawableState) {
        switch (this.sourceType) {
            case STATE_SET:
                // The best matching state's image is decoded; without a match, the first state's image.
                DrawableState checkMatch = DrawableState.findBestMatch(drawableState, stateList);
                if (checkMatch != null && stateSourceList.length > 0) {
                    for (StateSource stateSource : stateSourceList) {
                        if (checkMatch.equals(stateSource.drawableState)) {
                            return getImageFormat().getDecoder(stateSource.uri);
                        }
                    }
                }
                return getImageFormat().getDecoder(stateSourceList[0].uri);
        }
        return getDecoder();
    }

    @WorkerThread
    public ImageFileFormat getImageFormat() {
        // Detected once and cached. A read failure is cached as UNSUPPORTED, so it is not retried.
        if (imageFormat == null) {
            try {
                switch (sourceType) {
                    case RESOURCE:
                        imageFormat = readFormat(resourceId);
                        break;
                    case URI:
                        imageFormat = readFormat(Decoder.getInputStream(uri));
                        break;
                    case STATE_SET:
                        imageFormat = readFormat(Decoder.getInputStream(stateSourceList[0].uri));
                        break;
                    case NON:
                        imageFormat = ImageFileFormat.UNSUPPORTED;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                imageFormat = ImageFileFormat.UNSUPPORTED;
            }
        }
        return imageFormat;
    }

    @WorkerThread
    public static ImageFileFormat readFormat(InputStream inputStream) throws IOException {
        // Wraps the stream so mark/reset are available. The header is read from the start of the
        // stream.
        if (!(inputStream instanceof BufferedInputStream)) {
            inputStream = new BufferedInputStream(inputStream);
        }
        int mark = Integer.MAX_VALUE;
        inputStream.mark(mark);
        // Reads 12 header bytes for signature matching. The stream is closed afterwards, so
        // callers must not reuse it.
        byte[] buffer = new byte[12];
        inputStream.reset();
        inputStream.read(buffer, 0, buffer.length);
        inputStream.reset();
        inputStream.close();

        FileSignature signature = FileSignature.readSignature(buffer);
        // An unrecognised signature is treated as an XML drawable, not as unsupported.
        if (signature == null) {
            return ImageFileFormat.XML_DRAWABLE;
        }

        switch (signature) {
            case WEBP:
                return ImageFileFormat.WEBP;

            case PNG:
                return ImageFileFormat.PNG;

            case XML:
                return ImageFileFormat.XML_DRAWABLE;

            case JPEG_EXIF:
            case JPEG_JFIF:
            case JPEG_RAW:
            case JPEG_UNKNOWN:
                return ImageFileFormat.JPEG;

            case GIF89a:
            case GIF87a:
                return ImageFileFormat.GIF;

            case BMP:
                return ImageFileFormat.BMP;

            default:
                return ImageFileFormat.UNSUPPORTED;
        }
    }

    /**
     * Decides by the resource file's extension first, case-insensitively. For example,
     * "res/drawable-nodpi/Photo.JPG" has the ending "jpg" and gives JPEG.
     */
    @WorkerThread
    public static ImageFileFormat readFormat(@RawRes @DrawableRes int resourceId) throws IOException {
        try {
            Resources res = getResources();

            TypedValue value = new TypedValue();
            res.getValue(resourceId, value, true);
            String name = value.string.toString().toLowerCase();
            String ending = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
            int switcher;
            switch (ending) {
                case "png":
                    switcher = 0;
                    break;

                case "jpg":
                case "jpeg":
                    switcher = 1;
                    break;

                case "webp":
                    switcher = 2;
                    break;

                case "xml":
                    switcher = 3;
                    break;

                case "bmp":
                    switcher = 4;
                    break;

                case "gif":
                    switcher = 5;
                    break;

                default:
                    switcher = -1;
            }

            switch (switcher) {
                case 3:
                    return ImageFileFormat.XML_DRAWABLE;
                case 0:
                    return ImageFileFormat.PNG;

                case 1:
                    return ImageFileFormat.JPEG;

                case 2:
                    return ImageFileFormat.WEBP;

                case 4:
                    return ImageFileFormat.BMP;
                case 5:
                    return ImageFileFormat.GIF;
            }

            // An unknown extension falls back to sniffing the file's header bytes.
            return readFormat(Decoder.getInputStream(Decoder.resourceToUri(getResources(), resourceId)));
        } catch (Resources.NotFoundException e) {
            return ImageFileFormat.UNSUPPORTED;
        }
    }

    private static Resources getResources() {
        return PESDK.getAppResource();
    }

    /**
     * Since this methods will try to create a bitmap of your vector in the same size of its
     * original raw size ,
     * in most cases this is not the best idea instead you should call
     * getBitmap(int requestedWidth, int requestedHeight, boolean limitSize)
     * to get an Bitmap data object in the optimized size.
     * <p>
     * If you really want the raw version override.
     *
     * @return Will try to create an Bitmap of the most original size. This is most time a big performance issue.
     */
    @Nullable
    @WorkerThread
    public Bitmap getBitmap() {
        // Decodes at the decoder's full reported size with limitSize true. For large images this
        // can need a lot of memory.
        Decoder decoder = getDecoder();
        ImageSize imageSize = decoder.getSize();
        return decoder.getBitmap(imageSize.width, imageSize.height, true, null);
    }

    /**
     * Same as {@link #getBitmap()}, but for the given drawable state.
     *
     * @return Will try to create an Bitmap of the most original size for the given state.
     */
    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@Nullable DrawableState drawableState) {
        Decoder decoder = getStateDecoder(drawableState);
        ImageSize imageSize = decoder.getSize();
        return decoder.getBitmap(imageSize.width, imageSize.height, true, drawableState);
    }

    /**
     * This methods will create a bitmap of your vector image in the best proportional size
     * to the next size scaled up or down as possible.
     *
     * @param requestedWidth  Best width
     * @param requestedHeight Best height
     * @param limitSize       if true the size will be matched to the given width/height.
     * @return will try to create an Bitmap of the best proportional size
     */
    @Nullable
    @WorkerThread
    public Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize) {
        return getBitmap(requestedWidth, requestedHeight, limitSize, (DrawableState) null);
    }

    @Nullable
    @WorkerThread
    public Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize, @Nullable int[] stateSet) {
        // Turns a raw Android state array into the closest known DrawableState before decoding.
        return getBitmap(requestedWidth, requestedHeight, limitSize, DrawableState.findBestMatch(stateSet));
    }

    public boolean isStateful() {
        // A RESOURCE that is not XML always counts as non-stateful. Otherwise, state sets, and
        // decoders that report state, count as stateful.
        return !isStaticImage() && (sourceType == SOURCE_TYPE.STATE_SET || getDecoder().isStateful());
    }

    /**
     * This methods will create a bitmap of your vector image in the best proportional size
     * to the next size scaled up or down as possible.
     *
     * @param requestedWidth  Best width
     * @param requestedHeight Best height
     * @param limitSize       if true the size will be matched to the given width/height.
     * @return will try to create an Bitmap of the best proportional size
     */
    @Nullable
    @WorkerThread
    public Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize, @Nullable DrawableState drawableState) {
        // Picks the decoder for the given state first, then decodes at the requested size.
        return getStateDecoder(drawableState).getBitmap(requestedWidth, requestedHeight, limitSize, drawableState);
    }

    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@NonNull RectF sourceSlice, @NonNull RectF targetRect) {
        return getDecoder().getBitmap(sourceSlice, targetRect);
    }

    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@NonNull Rect sourceRect, @NonNull Rect targetRect) {
        // Integer rects are converted to float rects, so all slice overloads share one decoder
        // path.
        return getDecoder().getBitmap(new RectF(sourceRect), new RectF(targetRect));
    }

    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@NonNull RectF sourceSlice, @NonNull Rect targetRect) {
        return getDecoder().getBitmap(sourceSlice, new RectF(targetRect));
    }

    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@NonNull Rect sourceSlice, @NonNull RectF targetRect) {
        return getDecoder().getBitmap(new RectF(sourceSlice), targetRect);
    }


    private void runInfoPreCache() {
    }

    /**
     * Will do checks to prevents wrong Drawables on resources
     */
    public void logErrorIfScaledResource() {
        if (sourceType == SOURCE_TYPE.RESOURCE) {
            try {
                TypedValue value = new TypedValue();
                getResources().getValue(resourceId, value, true);
                String name = value.string.toString();
                // Images in drawable-nodpi or raw are never density-scaled, so only other drawable
                // folders are flagged. XML drawables are exempt because they are not bitmaps.
                if (!name.contains("/drawable-nodpi") && !name.contains("/raw")) {
                    if (name.contains("/drawable") && !name.endsWith(".xml")) {
                        Log.e("ImageSource", "Critical Warning: " +
                                "Please put your image resource \"" +
                                name +
                                "\" into the \"res/drawable-nodpi/\" folder! " +
                                "https://developer.android.com/guide/practices/screens_support.html#DensityConsiderations");
                    }
                }
            } catch (Exception ignored) {
            }

        }
    }

    @NonNull
    @WorkerThread
    public Drawable getDrawable() {
        // Built once and cached. Callers share the same Drawable instance.
        if (drawable == null) {
            switch (sourceType) {
                case STATE_SET:
                    // Every state is added with its own decoded drawable, in list order.
                    // StateListDrawable uses the first state that matches.
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    drawable = stateListDrawable;
                    for (StateSource stateSource : stateSourceList) {
                        stateListDrawable.addState(stateSource.drawableState.stateList,
                                getStateDecoder(stateSource).getDrawable());
                    }
                    break;
                case RESOURCE:
                case URI:
                    drawable = getDecoder().getDrawable();
                    break;
                case NON:
                    // NON sources get a drawable that draws nothing and reports itself
                    // transparent, so this method still returns a non-null value.
                    drawable = new Drawable() {
                        @Override
                        public void draw(@NonNull Canvas canvas) {
                        }

                        @Override
                        public void setAlpha(@IntRange(from = 0, to = 255) int i) {
                        }

                        @Override
                        public void setColorFilter(@Nullable ColorFilter colorFilter) {
                        }

                        @Override
                        public int getOpacity() {
                            return PixelFormat.TRANSPARENT;
                        }
                    };
                    break;
            }
        }
        return drawable;
    }

    /**
     * Releases only the cached decoder. Decoders created per state in getStateDecoder are not held
     * here.
     */
    public void recycle() {
        if (decoder != null) {
            decoder.recycle();
        }
    }

    @AnyThread
    public boolean isStaticImage() {
        if (isStaticBitmap == null) {
            // Computed once. Only non-XML resources count as static; a URI or a state set never
            // does.
            isStaticBitmap = sourceType == SOURCE_TYPE.RESOURCE && !BitmapFactoryUtils.checkIsXMLResource(resourceId);
        }
        return isStaticBitmap;
    }

    @WorkerThread
    public boolean isVector() {
        if (isVector == null) {
            isVector = getDecoder().isVector();
        }
        return isVector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type; ImageSource(Parcel) reads it back as null.
        dest.writeInt(this.sourceType == null ? -1 : this.sourceType.ordinal());
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.resourceId);
        dest.writeParcelable(this.imageSize, flags);
        dest.writeInt(this.stateSourceList == null ? -1 : this.stateSourceList.length);
        if (this.stateSourceList != null) {
            for (StateSource stateSource : this.stateSourceList) {
                dest.writeInt(stateSource.drawableState.ordinal());
                dest.writeParcelable(stateSource.uri, flags);
            }
        }
    }

    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel in) {
            return new ImageSource(in);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };

    /**
     * Ordinals are written to parcels, so new values belong at the end.
     */
    private enum SOURCE_TYPE {
        STATE_SET,
        RESOURCE,
        URI,
        NON
    }

    private static boolean hasMoreThenOneCore = ThreadUtils.CPU_CORE_COUNT > 1;

    private static final String imageSourceInfoPreCacheTaskId = "imageSourceInfoPreCache";
    private static final String imageSourceFileCacheTaskId = "imageSourceFileCache";
}
