package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.focus.R;

/**
 * Each handle starts at -1 and is looked up by name only on first use, then reused. If getUniform
 * itself returns -1, the lookup repeats on every call. Every setter writes to the program
 * currently in use in GL, so this program must be in use before any setter runs.
 */
abstract class GlProgramBase_MirroredBlur extends GlProgram{
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_size is found in the shader.
     */
    private int u_size_handle = -1;
    /**
     * The id where u_gradientSize is found in the shader.
     */
    private int u_gradientSize_handle = -1;
    /**
     * The id where u_endPosition is found in the shader.
     */
    private int u_endPosition_handle = -1;
    /**
     * The id where u_delta is found in the shader.
     */
    private int u_delta_handle = -1;
    /**
     * The id where u_texSize is found in the shader.
     */
    private int u_texSize_handle = -1;
    /**
     * The id where u_blurRadius is found in the shader.
     */
    private int u_blurRadius_handle = -1;
    /**
     * The id where u_startPosition is found in the shader.
     */
    private int u_startPosition_handle = -1;



    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_MirroredBlur() {
        // Both shaders come from raw resources of the focus module. The vertex shader is the same
        // default one the radial blur uses.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_mirrored_blur)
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

        // The image is always bound to texture unit 0, so this program samples one texture only.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_size.
     *
     * @param u_size
     */
    public void setUniformSize(float u_size) {
        if (u_size_handle == -1) {
            u_size_handle = getUniform("u_size");
        }

        GLES20.glUniform1f(u_size_handle, u_size);
    }

    /**
     * Sets the glProperty u_gradientSize.
     *
     * @param u_gradientSize
     */
    public void setUniformGradientSize(float u_gradientSize) {
        if (u_gradientSize_handle == -1) {
            u_gradientSize_handle = getUniform("u_gradientSize");
        }

        GLES20.glUniform1f(u_gradientSize_handle, u_gradientSize);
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

        // Both overloads share one cached handle, so either may be called first.
        GLES20.glUniform2f(u_endPosition_handle, x, y);
    }

    /**
     * Sets the glProperty u_endPosition.
     *
     * @param u_endPosition
     */
    public void setUniformEndPosition(@Size(2) float[] u_endPosition) {
        if (u_endPosition_handle == -1) {
            u_endPosition_handle = getUniform("u_endPosition");
        }

        // Count 1 at offset 0 reads elements 0 and 1 only. Extra elements are ignored, and an
        // array shorter than 2 is rejected by GLES20 with an exception.
        GLES20.glUniform2fv(u_endPosition_handle,1, u_endPosition, 0);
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

        GLES20.glUniform2f(u_delta_handle, x, y);
    }

    /**
     * Sets the glProperty u_delta.
     *
     * @param u_delta
     */
    public void setUniformDelta(@Size(2) float[] u_delta) {
        if (u_delta_handle == -1) {
            u_delta_handle = getUniform("u_delta");
        }

        // Same rule as the end position: exactly two floats are read from index 0.
        GLES20.glUniform2fv(u_delta_handle,1, u_delta, 0);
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

        GLES20.glUniform2f(u_texSize_handle, x, y);
    }

    /**
     * Sets the glProperty u_texSize.
     *
     * @param u_texSize
     */
    public void setUniformTexSize(@Size(2) float[] u_texSize) {
        if (u_texSize_handle == -1) {
            u_texSize_handle = getUniform("u_texSize");
        }

        // Two floats from index 0, so a texture size of 1920 by 1080 is passed as {1920f, 1080f}.
        GLES20.glUniform2fv(u_texSize_handle,1, u_texSize, 0);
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

        GLES20.glUniform1f(u_blurRadius_handle, u_blurRadius);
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

        GLES20.glUniform2f(u_startPosition_handle, x, y);
    }

    /**
     * Sets the glProperty u_startPosition.
     *
     * @param u_startPosition
     */
    public void setUniformStartPosition(@Size(2) float[] u_startPosition) {
        if (u_startPosition_handle == -1) {
            u_startPosition_handle = getUniform("u_startPosition");
        }

        // Two floats from index 0; shorter arrays throw instead of sending a partial value.
        GLES20.glUniform2fv(u_startPosition_handle,1, u_startPosition, 0);
    }

}
