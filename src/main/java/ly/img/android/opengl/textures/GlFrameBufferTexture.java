package ly.img.android.opengl.textures;

import android.opengl.GLES20;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.opengl.GlRawBitmap;

/**
 * A texture that can be drawn into. Between {@link #startRecord()} and {@link #stopRecord()} all
 * drawing goes into it, with the viewport set to its size; afterwards the framebuffer and viewport
 * that were current before are back.
 * <p>
 * The content is in GL order: window row 0, the bottom, is at t = 0.
 */
public class GlFrameBufferTexture extends GlTexture {

    private int frameBufferHandle = 0;
    private boolean hasFrameBuffer = false;
    /**
     * True at first, so the first setup allocates the texture storage.
     */
    private boolean sizeChanged = true;

    private final int[] previousFrameBuffer = new int[1];
    private final int[] previousViewport = new int[4];

    public GlFrameBufferTexture(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /**
     * Takes the size of the given texture; the content is dropped if the size differs.
     */
    public void changeSize(@NonNull GlTexture texture) {
        int width = texture.getTextureWidth();
        int height = texture.getTextureHeight();
        // The flag is set only on a real change, so the same size keeps the content.
        if (width != textureWidth || height != textureHeight) {
            textureWidth = width;
            textureHeight = height;
            sizeChanged = true;
        }
    }

    /**
     * Creates the framebuffer, or resizes its texture, if needed.
     */
    private void setupFrameBuffer() {
        if (sizeChanged) {
            sizeChanged = false;
            // bind applies pending filters; a null pixel pointer allocates storage with undefined
            // content until something is drawn or cleared.
            bind();
            GLES20.glTexImage2D(
                    GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                    textureWidth, textureHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
            );
        }
        // The attachment is made once; a resize by glTexImage2D keeps the same texture object, so
        // it stays attached.
        if (!hasFrameBuffer) {
            int[] handles = new int[1];
            GLES20.glGenFramebuffers(1, handles, 0);
            frameBufferHandle = handles[0];
            hasFrameBuffer = true;

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
            GLES20.glFramebufferTexture2D(
                    GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, getTextureHandle(), 0
            );
        }
    }

    /**
     * Starts drawing into this texture, cleared to transparent.
     */
    public void startRecord() {
        startRecord(true);
    }

    /**
     * Starts drawing into this texture.
     *
     * @param clear true to clear it to transparent first, false to draw over the content.
     */
    public void startRecord(boolean clear) {
        // Saved before setup binds anything; a second startRecord on this texture before
        // stopRecord overwrites the saved state.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFrameBuffer, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport, 0);

        setupFrameBuffer();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
        GLES20.glViewport(0, 0, textureWidth, textureHeight);

        if (clear) {
            // The clear colour is global GL state and stays set; transparent black is zero in
            // premultiplied colour too.
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    /**
     * Ends drawing into this texture and restores the framebuffer and viewport of before.
     */
    public void stopRecord() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFrameBuffer[0]);
        GLES20.glViewport(previousViewport[0], previousViewport[1], previousViewport[2], previousViewport[3]);

        // Drawing fills only level 0, so mipmaps are made again after every recording.
        if (needsMipmaps()) {
            bind();
            // This changes the texture bound on the active unit.
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        }
    }

    /**
     * Reads the content back.
     *
     * @param raw a raw bitmap of this size to reuse, or null.
     * @return the pixels, bottom row first, RGBA.
     */
    @NonNull
    public GlRawBitmap copyToRaw(@Nullable GlRawBitmap raw) {
        // A raw bitmap is reused only at the same size; any other is replaced, not resized.
        if (raw == null || raw.width != textureWidth || raw.height != textureHeight) {
            raw = new GlRawBitmap(textureWidth, textureHeight);
        }
        int[] previous = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previous, 0);

        setupFrameBuffer();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
        // The buffer must hold width * height * 4 bytes; 100 x 50 needs 20000.
        GLES20.glReadPixels(0, 0, textureWidth, textureHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, raw.getBuffer());

        // The viewport is left alone, since glReadPixels takes its own rectangle.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previous[0]);
        return raw;
    }
}
