/*
 * Lazily created singleton with static helpers that read a raw Android resource fully into memory
 * and decode it as UTF-8 text.
 */
package ly.img.android.opengl;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import ly.img.android.PESDK;

public class OpenGLES {

    private OpenGLES() {
    }

    @NonNull
    public static OpenGLES getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1; the stream is closed in finally even if a
     * read throws.
     */
    private static byte[] getResource(int redId, Context context) throws IOException {
        InputStream is = context.getResources().openRawResource(redId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; -1 != (n = is.read(buffer, 0, buffer.length)); ) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }

        return byteArrayOutputStream.toByteArray();
    }

    public static String getStringResource(int redId) throws IOException {

        // Uses the application context from PESDK, so callers need not supply a Context.
        return new String(getResource(redId, PESDK.getAppContext()), Charset.forName("UTF-8"));
    }

    /**
     * Holder class, so INSTANCE is built on the first getInstance call, with thread safety coming
     * from class initialization.
     */
    private static final class InstanceHolder {
        static final OpenGLES INSTANCE = new OpenGLES();
    }
}
