package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.support.annotation.NonNull;

/**
 * A texture holding a bitmap. The bitmap's top row is at t = 0.
 */
public class GlImageTexture extends GlTexture {

    /**
     * Uploads the bitmap's pixels (Android keeps them premultiplied); call on the GL thread.
     */
    public void setBitmap(@NonNull Bitmap bitmap) {
        // Bound first, so the upload goes into this texture, on the active unit.
        bind();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        textureWidth = bitmap.getWidth();
        textureHeight = bitmap.getHeight();
        // Mipmaps are made from the new level 0 while the texture is still bound.
        if (needsMipmaps()) {
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        }
    }
}
