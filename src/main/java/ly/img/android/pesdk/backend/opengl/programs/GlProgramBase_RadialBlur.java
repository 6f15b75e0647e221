package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.focus.R;

/**
 * Handles are cached lazily from -1, just as in the mirrored blur. This class has no end position,
 * only a start position. Setters act on the program currently in use, so it must be in use first.
 */
abstract class GlProgramBase_RadialBlur extends GlProgram{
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
    public GlProgramBase_RadialBlur() {
        // Shares the default vertex shader with the mirrored blur, but loads the radial blur
        // fragment shader from the focus module.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_radial_blur)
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

        // Texture unit 0 is the only unit used here.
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
     * Sets the glProperty u_delta.
     *
     * @param x
     * @param y
     */
    public void setUniformDelta(float x, float y) {
        if (u_delta_handle == -1) {
            u_delta_handle = getUniform("u_delta");
        }

        // The float overload and the array overload write the same vec2 through one cached handle.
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

        // Reads exactly elements 0 and 1. An array shorter than 2 is rejected by GLES20 with an
        // exception.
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

        // Two floats from index 0, for example {1920f, 1080f} for a 1920 by 1080 texture.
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

        // Count 1 at offset 0: only the first two floats reach the shader.
        GLES20.glUniform2fv(u_startPosition_handle,1, u_startPosition, 0);
    }

}
