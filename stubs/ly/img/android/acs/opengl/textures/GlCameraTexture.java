/*
 * Stand-in for the texture of the camera device: the external texture (GL_TEXTURE_EXTERNAL_OES)
 * the camera preview would stream into. There is no camera here, so nothing streams into it.
 */
package ly.img.android.acs.opengl.textures;

import ly.img.android.opengl.textures.GlTexture;

public class GlCameraTexture extends GlTexture {

    @Override
    public boolean isExternalTexture() {
        return true;
    }
}
