package ly.img.android.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.R;
import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;

/**
 * Draws a texture as it is onto a shape.
 */
public class GlProgramShapeDraw extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;

    public GlProgramShapeDraw() {
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_default)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        if (u_image_handle == -1) {
            // The location is looked up once; a -1 is asked again from GlProgram's cache.
            u_image_handle = getUniform("u_image");
        }

        // This points the sampler of the current program at unit 0, so enable must come first.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }
}
