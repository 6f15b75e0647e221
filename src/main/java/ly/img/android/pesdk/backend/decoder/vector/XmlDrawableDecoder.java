/*
 * Renders Android vector drawable XML, from a resource id or a URI, into ARGB_8888 bitmaps at any
 * size or slice. getDrawable inflates the drawable once per instance, preferring
 * VectorDrawableCompat, and caches it until recycle(); decodeAsBitmap sets its bounds and draws it
 * onto a new canvas. One static lock guards inflation and drawing across all instances. Large
 * renders call freeUpDrawableCache, which reaches into VectorDrawableCompat by reflection to drop
 * its cached bitmap. When loading a resource throws, the drawables its items reference are
 * injected into the platform's preloaded drawable cache before one retry.
 */
package ly.img.android.pesdk.backend.decoder.vector;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.util.Xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.pesdk.backend.decoder.VectorDecoder;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.DrawableState;
import ly.img.android.pesdk.utils.Trace;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Keep
public class XmlDrawableDecoder extends VectorDecoder {
    private static float density = PESDK.getAppResource().getDisplayMetrics().density;
    /**
     * Pixel-area threshold that scales with screen density squared: at density 2 it is ceil(16384
     * * 4) = 65536, so a render with more pixels than 256x256 frees the drawable's bitmap cache.
     */
    private static int maxCacheSize = (int)Math.ceil(1024 * 16 * density * density);
    /**
     * Static and shared by every instance, so inflation and drawing are serialized across the
     * process; it is reentrant, and decodeAsBitmap calls getDrawable before taking it.
     */
    private static Lock lock = new ReentrantLock();
    /**
     * The reflected fields are looked up on first use and reused on later calls.
     */
    private static Field stateField = null;
    private static Field bitmapCacheField = null;
    /**
     * Filled by getDrawable and cleared by recycle(), after which the next call inflates again.
     */
    @Nullable
    private Drawable cachedDrawable;


    /**
     * @param resources  the resources for this image source
     * @param resourceID the id of that resources
     */
    @Keep
    public XmlDrawableDecoder(@NonNull Resources resources, int resourceID) {
        super(resources, resourceID);
    }

    /**
     * @param resources the resources for this image source
     * @param uri       the uri to that resources
     */
    @Keep
    public XmlDrawableDecoder(@NonNull Resources resources, @NonNull Uri uri) {
        super(resources, uri);
    }

    @Override
    protected ImageSize decodeSize() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return ImageSize.ZERO;
        }
        // For the empty placeholder drawable both sides are the Drawable default of -1.
        return new ImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public void recycle() {
        cachedDrawable = null;
    }

    @Override
    public boolean isStateful() {
        return getDrawable().isStateful();
    }

    @Nullable
    @Override
    protected Bitmap decodeAsBitmap(int width, int height, @Nullable RectF textureReaderSlice,
                                    @Nullable DrawableState state) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        Canvas canvas;

        // With a slice, the bitmap covers only the slice, and the translate moves the full-size
        // drawing so the slice origin lands at (0,0). For example, a 400x300 render with slice
        // (100,50)-(300,150) gives a 200x100 bitmap drawn from offset (-100,-50).
        if (textureReaderSlice != null) {
            bitmap = Bitmap.createBitmap((int) Math.ceil(textureReaderSlice.width()),
                    (int) Math.ceil(textureReaderSlice.height()), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.translate(-textureReaderSlice.left, -textureReaderSlice.top);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        // Bounds, state and the draw all change the drawable, so they run under the shared lock;
        // the bounds are the full width and height even when a slice is drawn.
        lock.lock();
        drawable.setBounds(0, 0, width, height);
        if (state != null) {
            drawable.setState(state.stateList);
        }
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);
        // Large renders drop VectorDrawableCompat's internal cached bitmap so it is not kept at
        // that size; smaller renders leave it in place.
        if (width * height > maxCacheSize) {
            freeUpDrawableCache(drawable);
        }
        lock.unlock();
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null);

        return bitmap;
    }

    /**
     * Only VectorDrawableCompat instances are touched; any other drawable is left as is.
     */
    public void freeUpDrawableCache(Drawable drawable) {
        if (drawable != null && drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat vectorDrawable = ((VectorDrawableCompat) drawable);
            try {
                if (stateField == null) {
                    stateField = vectorDrawable.getClass().getDeclaredField("mVectorState");
                    stateField.setAccessible(true);
                }
                Object state = stateField.get(drawable);
                if (state != null) {
                    if (bitmapCacheField == null) {
                        bitmapCacheField = state.getClass().getDeclaredField("mCachedBitmap");
                        bitmapCacheField.setAccessible(true);
                    }

                    Bitmap bitmap = (Bitmap) bitmapCacheField.get(state);
                    if (bitmap != null) {
                        // The field is cleared before recycling so the drawable no longer holds a
                        // reference to the recycled bitmap.
                        bitmapCacheField.set(state, null);
                        bitmap.recycle();
                    }
                }

            } catch (NoSuchFieldException e) {
                // Reflection failures are only logged, and the cache stays in place.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On SDK 21 and below the resource is first inflated as VectorDrawableCompat through create();
     * if that gives null, or on newer SDKs, ContextCompat is used. If anything throws, the
     * resource's item drawable references are registered through
     * tryToFixVectorDrawableResourceLink and ContextCompat is tried once more. The missing-file
     * placeholder drawable is the last resort when the resource is not found.
     */
    public Drawable compatGetDrawable(int resId) {
        Drawable drawable = null;
        try {
            if (Build.VERSION.SDK_INT <= 21) {
                drawable = create(PESDK.getAppResource(), resId, null);
            }
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(PESDK.getAppContext(), resId);
            }
        } catch (Exception e) {
            tryToFixVectorDrawableResourceLink(getResources().getXml(resId));
            try {
                drawable = ContextCompat.getDrawable(PESDK.getAppContext(), resId);
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
                drawable = ContextCompat.getDrawable(PESDK.getAppContext(), R.drawable.imgly_broken_or_missing_file);
            }
        }
        return drawable;
    }

    /**
     * Create a VectorDrawableCompat instance from inflating XML.
     *
     * @param r     the resources
     * @param resId the ID of the static vector drawable resource.
     * @param theme the theme to apply, may be {@code null}
     * @return a new {@link VectorDrawableCompat}, or {@code null} if it could not be inflated
     */
    @Nullable
    public static VectorDrawableCompat create(@NonNull Resources r, @DrawableRes int resId,
                                              @Nullable Resources.Theme theme) {
        try {
            int type;
            XmlPullParser parser = r.getXml(resId);
            final AttributeSet attrs = Xml.asAttributeSet(parser);
            // Skips prolog events until the root element; a document with no start tag ends in the
            // XmlPullParserException branch, and the method returns null.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // Empty loop
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            return VectorDrawableCompat.createFromXmlInner(r, parser, attrs, theme);
        } catch (XmlPullParserException e) {
            // not inflatable as a vector drawable, fall through to null
        } catch (IOException e) {
            // ignore the error.
        } catch (Exception e) {
            // Any other failure is logged with a hint that only VectorDrawable XML, not SVG, can
            // be loaded.
            e.printStackTrace();
            Log.e("PESDK", "Loading of SVG's not supported, please provide a VectorDrawable");
        }
        return null;
    }

    @Nullable
    @Override
    @WorkerThread
    public Drawable getDrawable() {
        // The cached value is read before the lock is taken, and the null check runs on that
        // snapshot; a missing drawable is inflated and stored while the lock is held.
        Drawable drawable = cachedDrawable;
        lock.lock();
        try {
        if (drawable == null) {
            switch (sourceType) {
                case RESOURCE:
                    drawable = compatGetDrawable(resourceId);
                    break;
                case URI:
                    try {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        XmlPullParser parser = factory.newPullParser();
                        InputStream inputStream = getInputStream();
                        parser.setInput(inputStream, null);
                        // The parser is handed its input and the stream is closed once parsing
                        // has finished.
                        final AttributeSet attrs = Xml.asAttributeSet(parser);
                        int type;
                        while ((type = parser.next()) != XmlPullParser.START_TAG
                                && type != XmlPullParser.END_DOCUMENT) {
                            // Empty loop
                        }
                        if (type != XmlPullParser.START_TAG) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        // Inflated with the decoder's own resources and no theme.
                        drawable = VectorDrawableCompat.createFromXmlInner(getResources(), parser, attrs, null);
                        inputStream.close();
                    } catch (FileNotFoundException e) {
                        // Each failure is only logged; drawable stays null and is replaced by the
                        // empty drawable below.
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            if (drawable == null) {
                // A placeholder that draws nothing and reports TRANSLUCENT, so callers always
                // receive a drawable; it is cached like a real one, so a failed load is not
                // retried until recycle().
                drawable = new Drawable() {
                    @Override
                    public void draw(@NonNull Canvas canvas) {

                    }

                    @Override
                    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

                    }

                    @Override
                    public void setColorFilter(@Nullable ColorFilter colorFilter) {

                    }

                    @Override
                    public int getOpacity() {
                        return PixelFormat.TRANSLUCENT;
                    }
                };
            }
            this.cachedDrawable = drawable;
        }
        } finally {
            lock.unlock();
        }

        return drawable;
    }

    /**
     * Resolves resId to a drawable through compatGetDrawable. It then appends the drawable's
     * ConstantState to the static sPreloadedDrawables cache of Resources, read by reflection,
     * under a key built from the resolved TypedValue.
     */
    private void inflateDrawable(final int resId) {
        TypedValue value = new TypedValue();
        getResources().getValue(resId, value, true);
        long key;
        // Color values are keyed by their data alone; other values combine asset cookie and data,
        // so cookie 2 and data 5 give (2 << 32) | 5 = 8589934597.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            key = value.data;
        } else {
            key = (((long) value.assetCookie) << 32) | value.data;
        }

        Drawable.ConstantState cs;

        final Drawable dr = compatGetDrawable(resId);
        cs = dr.getConstantState();

        try {
            Field field = Resources.class.getDeclaredField("sPreloadedDrawables");
            field.setAccessible(true);
            Object drawableCache = field.get(null);
            // The field may hold an array of LongSparseArray, and then the entry is appended to
            // each one, or a single LongSparseArray. Any other type, a missing field or an access
            // failure is logged, and nothing is added.
            if (drawableCache instanceof LongSparseArray[]) {
                LongSparseArray<android.graphics.drawable.Drawable.ConstantState>[] drawableCacheTyped =
                        (LongSparseArray<android.graphics.drawable.Drawable.ConstantState>[]) drawableCache;
                for (int i = 0; i < drawableCacheTyped.length; i++) {
                    LongSparseArray<android.graphics.drawable.Drawable.ConstantState> tmp = drawableCacheTyped[i];
                    tmp.append(key, cs);
                }
            } else if (drawableCache instanceof LongSparseArray) {
                LongSparseArray<android.graphics.drawable.Drawable.ConstantState> tmp =
                        (LongSparseArray<android.graphics.drawable.Drawable.ConstantState>) drawableCache;
                tmp.append(key, cs);
            } else {
                throw new Exception("Unknown type of the field: " + (drawableCache != null ? drawableCache.getClass() : "null"));
            }
        } catch (Exception e) {
            Trace.out("ImageSource", "Unable to intercept VectorDrawable...");
            e.printStackTrace();
        }
    }

    /**
     * Walks the parser from its current event to the end of the document; for every item start tag
     * it inflates and registers each drawable attribute through inflateDrawable.
     */
    private void tryToFixVectorDrawableResourceLink(XmlPullParser parser) {
        if (parser == null) {
            return;
        }
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("item")) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i).equals("drawable")) {
                                // The attribute value minus its first character is parsed as a
                                // decimal resource id.
                                inflateDrawable(Integer.parseInt(parser.getAttributeValue(i).substring(1)));
                            }
                        }
                    }
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
