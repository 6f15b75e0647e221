/*
 * Builds the decoder for an image format by reflection, using the class name stored with each
 * constant. Both getDecoder overloads go through createDecoder. It loads the named class and finds
 * its constructor that takes the app Resources plus the source type (a primitive int or a Uri). It
 * then creates the decoder with them. When a reflective step fails, the error is printed and a
 * NullDecoder for the same source is returned, so a decoder class missing from the build gives a
 * NullDecoder instead of an exception.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import java.lang.reflect.Constructor;

import ly.img.android.PESDK;

/**
 * The image formats an {@link ImageSource} can hold, each with the decoder that reads it.
 * Decoders are looked up by name, so a format whose decoder is not part of the build falls back
 * to the {@link NullDecoder}.
 */
public enum ImageFileFormat {
    JPEG("ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder"),
    PNG("ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder"),
    WEBP("ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder"),
    GIF("ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder"),
    BMP("ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder"),
    XML_DRAWABLE("ly.img.android.pesdk.backend.decoder.vector.XmlDrawableDecoder"),
    UNSUPPORTED("ly.img.android.pesdk.backend.decoder.NullDecoder");

    @NonNull
    private final String decoderClassName;

    ImageFileFormat(@NonNull String decoderClassName) {
        this.decoderClassName = decoderClassName;
    }

    @NonNull
    @WorkerThread
    public Decoder getDecoder(int resourceId) {
        // int.class rather than Integer.class, so the lookup matches a constructor declared with a
        // primitive int parameter; the boxed id is unboxed again by newInstance.
        return createDecoder(int.class, resourceId);
    }

    @NonNull
    @WorkerThread
    public Decoder getDecoder(@NonNull Uri uri) {
        return createDecoder(Uri.class, uri);
    }

    @NonNull
    private Decoder createDecoder(Class<?> sourceClass, Object source) {
        // Fetched before the try so the NullDecoder fallback below gets the same Resources.
        Resources resources = PESDK.getAppResource();
        try {
            // Class.forName throws ClassNotFoundException when the class is not in the build,
            // which the catch turns into the fallback.
            Class<? extends Decoder> decoderClass = Class.forName(decoderClassName).asSubclass(Decoder.class);
            Constructor<? extends Decoder> constructor = decoderClass.getConstructor(Resources.class, sourceClass);
            return constructor.newInstance(resources, source);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        // The fallback constructor is chosen by the runtime type of the source: a Uri takes the
        // Uri one; anything else is cast to Integer, which is how getDecoder(int) hands over the
        // boxed id.
        return source instanceof Uri
                ? new NullDecoder(resources, (Uri) source)
                : new NullDecoder(resources, (Integer) source);
    }
}
