package ly.img.android.pesdk.backend.operator.preview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;

/**
 * An operation at the end of a chain that draws its source onto the current target (the screen) or
 * into a given framebuffer.
 */
public abstract class GlScreenOperation extends GlOperation {

    /**
     * Draws the source.
     *
     * @param source             the image or the result of the operation before
     * @param drawOnScreen       true to draw into frameBufferTexture, false to draw onto the current
     *                           target
     * @param frameBufferTexture the framebuffer to draw into; used only when drawOnScreen is true
     * @return the framebuffer when drawOnScreen is true, else null
     */
    @WorkerThread
    @Nullable
    public abstract GlTexture doOperation(@NonNull GlTexture source, boolean drawOnScreen, @Nullable GlFrameBufferTexture frameBufferTexture);

    /**
     * Draws the source onto the current target.
     *
     * @return null
     */
    @WorkerThread
    @Nullable
    @Override
    public GlTexture doOperation(@NonNull GlTexture source) {
        // Drawing onto the current target gives no texture, so render returns null for an
        // operation that ends the chain this way and the next operation has no source.
        return doOperation(source, false, null);
    }
}
