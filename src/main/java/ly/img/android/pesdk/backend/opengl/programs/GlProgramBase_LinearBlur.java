package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.focus.R;

/**
 * Handles start at -1 and are looked up by name on first use, then reused. Every setter writes to
 * the program currently in use, so this program must be in use first.
 */
abstract class GlProgramBase_LinearBlur extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_startPosition is found in the shader.
     */
    private int u_startPosition_handle = -1;
    /**
     * The id where u_endPosition is found in the shader.
     */
    private int u_endPosition_handle = -1;
    /**
     * The id where u_blurRadius is found in the shader.
     */
    private int u_blurRadius_handle = -1;
    /**
     * The id where u_texSize is found in the shader.
     */
    private int u_texSize_handle = -1;
    /**
     * The id where u_delta is found in the shader.
     */
    private int u_delta_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_LinearBlur() {
        // The shader resources come from the focus module's R. The vertex shader is the shared
        // default one.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_linear_blur)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // A handle of -1 means "not looked up yet". Once looked up, the handle is reused by this
        // instance only.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The image is always on texture unit GL_TEXTURE0. Any second sampler would need a
        // different unit.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_startPosition.
     *
     * @param x
     * @param y
     */
    public void setUniformStartPosition(float x, float y) {
        if (u_startPosition_handle == -1) {
            u_startPosition_handle = getUniform("u_startPosition");
        }

        // The start position is a vec2. Its coordinate space must be the one the shader compares
        // against u_texSize.
        GLES20.glUniform2f(u_startPosition_handle, x, y);
    }

    /**
     * Sets the glProperty u_endPosition.
     *
     * @param x
     * @param y
     */
    public void setUniformEndPosition(float x, float y) {
        if (u_endPosition_handle == -1) {
            u_endPosition_handle = getUniform("u_endPosition");
        }

        // The end position is a vec2 in the same space as the start position.
        GLES20.glUniform2f(u_endPosition_handle, x, y);
    }

    /**
     * Sets the glProperty u_blurRadius.
     *
     * @param u_blurRadius
     */
    public void setUniformBlurRadius(float u_blurRadius) {
        if (u_blurRadius_handle == -1) {
            u_blurRadius_handle = getUniform("u_blurRadius");
        }

        // u_blurRadius is a single float, as in the gaussian blur program.
        GLES20.glUniform1f(u_blurRadius_handle, u_blurRadius);
    }

    /**
     * Sets the glProperty u_texSize.
     *
     * @param x
     * @param y
     */
    public void setUniformTexSize(float x, float y) {
        if (u_texSize_handle == -1) {
            u_texSize_handle = getUniform("u_texSize");
        }

        // u_texSize is a vec2 of width and height.
        GLES20.glUniform2f(u_texSize_handle, x, y);
    }

    /**
     * Sets the glProperty u_delta.
     *
     * @param x
     * @param y
     */
    public void setUniformDelta(float x, float y) {
        if (u_delta_handle == -1) {
            u_delta_handle = getUniform("u_delta");
        }

        // u_delta is a vec2 here, not the single float of the hatch program.
        GLES20.glUniform2f(u_delta_handle, x, y);
    }
}
