package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.brush.R;

/**
 * Handles start at -1 and are looked up by name on first use, then reused. Every setter writes to
 * the program currently in use, so this program must be in use first.
 */
abstract class GlProgramBase_ChunkDraw extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_ChunkDraw() {
        // The default vertex shader, with the chunk fragment shader from the brush module.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_chunk)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // Unit 0. The handle is looked up once and then reused; a -1 result is looked up again on
        // the next call.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }
}
