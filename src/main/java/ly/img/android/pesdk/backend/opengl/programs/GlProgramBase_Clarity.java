package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.adjustment.R;

/**
 * Handles start at -1 and are looked up by name on first use, then reused. Every setter writes to
 * the program currently in use, so this program must be in use first.
 */
abstract class GlProgramBase_Clarity extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_pixelDimension is found in the shader.
     */
    private int u_pixelDimension_handle = -1;
    /**
     * The id where u_clarity is found in the shader.
     */
    private int u_clarity_handle = -1;
    /**
     * The id where u_colorMatrix is found in the shader.
     */
    private int u_colorMatrix_handle = -1;
    /**
     * The id where u_colorOffset is found in the shader.
     */
    private int u_colorOffset_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_Clarity() {
        // The vertex shader is the shared default one; only the fragment shader sets this program
        // apart from the other programs in this package.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_clarity)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // A handle of -1 means "not looked up yet". The cached handle belongs to this instance, so
        // it is only valid for this program and never for another one.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The image is always bound to texture unit GL_TEXTURE0. A second texture in this program
        // would need a different unit, or the two would replace each other.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_pixelDimension.
     *
     * @param x
     * @param y
     */
    public void setUniformPixelDimension(float x, float y) {
        if (u_pixelDimension_handle == -1) {
            u_pixelDimension_handle = getUniform("u_pixelDimension");
        }

        // Two floats, so u_pixelDimension is a vec2 in the shader.
        GLES20.glUniform2f(u_pixelDimension_handle, x, y);
    }

    /**
     * Sets the glProperty u_clarity.
     *
     * @param u_clarity
     */
    public void setUniformClarity(float u_clarity) {
        if (u_clarity_handle == -1) {
            u_clarity_handle = getUniform("u_clarity");
        }

        GLES20.glUniform1f(u_clarity_handle, u_clarity);
    }

    /**
     * Sets the glProperty u_colorMatrix.
     *
     * @param u_colorMatrix
     */
    public void setUniformColorMatrix(@Size(16) float[] u_colorMatrix) {
        if (u_colorMatrix_handle == -1) {
            u_colorMatrix_handle = getUniform("u_colorMatrix");
        }

        // The matrix is one mat4 (count 1) that is not transposed. The 16 floats are read in
        // column-major order from index 0, and GLES20 throws if the array holds fewer than 16
        // values.
        GLES20.glUniformMatrix4fv(u_colorMatrix_handle, 1, false, u_colorMatrix, 0);
    }

    /**
     * Sets the glProperty u_colorOffset.
     *
     * @param x
     * @param y
     * @param z
     * @param a
     */
    public void setUniformColorOffset(float x, float y, float z, float a) {
        if (u_colorOffset_handle == -1) {
            u_colorOffset_handle = getUniform("u_colorOffset");
        }

        // Four floats, so u_colorOffset is a vec4 in the shader.
        GLES20.glUniform4f(u_colorOffset_handle, x, y, z, a);
    }
}
