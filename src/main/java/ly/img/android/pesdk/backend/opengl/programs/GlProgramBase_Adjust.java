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
abstract class GlProgramBase_Adjust extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_blacks is found in the shader.
     */
    private int u_blacks_handle = -1;
    /**
     * The id where u_whites is found in the shader.
     */
    private int u_whites_handle = -1;
    /**
     * The id where u_temperature is found in the shader.
     */
    private int u_temperature_handle = -1;
    /**
     * The id where u_gamma is found in the shader.
     */
    private int u_gamma_handle = -1;
    /**
     * The id where u_shadows is found in the shader.
     */
    private int u_shadows_handle = -1;
    /**
     * The id where u_highlights is found in the shader.
     */
    private int u_highlights_handle = -1;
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
    public GlProgramBase_Adjust() {
        // The resource ids come from the adjustment module's R, not the app's.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_adjust)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // Each handle is looked up once per instance. A -1 result is looked up again on the next
        // call, and GL ignores writes to location -1.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The image texture goes to unit 0. Any other texture added to this program needs another
        // unit.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_blacks.
     *
     * @param u_blacks
     */
    public void setUniformBlacks(float u_blacks) {
        if (u_blacks_handle == -1) {
            u_blacks_handle = getUniform("u_blacks");
        }

        // The value goes to whichever program is in use, so this program must be in use before any
        // setter.
        GLES20.glUniform1f(u_blacks_handle, u_blacks);
    }

    /**
     * Sets the glProperty u_whites.
     *
     * @param u_whites
     */
    public void setUniformWhites(float u_whites) {
        if (u_whites_handle == -1) {
            u_whites_handle = getUniform("u_whites");
        }

        GLES20.glUniform1f(u_whites_handle, u_whites);
    }

    /**
     * Sets the glProperty u_temperature.
     *
     * @param u_temperature
     */
    public void setUniformTemperature(float u_temperature) {
        if (u_temperature_handle == -1) {
            u_temperature_handle = getUniform("u_temperature");
        }

        GLES20.glUniform1f(u_temperature_handle, u_temperature);
    }

    /**
     * Sets the glProperty u_gamma.
     *
     * @param u_gamma
     */
    public void setUniformGamma(float u_gamma) {
        if (u_gamma_handle == -1) {
            u_gamma_handle = getUniform("u_gamma");
        }

        GLES20.glUniform1f(u_gamma_handle, u_gamma);
    }

    /**
     * Sets the glProperty u_shadows.
     *
     * @param u_shadows
     */
    public void setUniformShadows(float u_shadows) {
        if (u_shadows_handle == -1) {
            u_shadows_handle = getUniform("u_shadows");
        }

        GLES20.glUniform1f(u_shadows_handle, u_shadows);
    }

    /**
     * Sets the glProperty u_highlights.
     *
     * @param u_highlights
     */
    public void setUniformHighlights(float u_highlights) {
        if (u_highlights_handle == -1) {
            u_highlights_handle = getUniform("u_highlights");
        }

        GLES20.glUniform1f(u_highlights_handle, u_highlights);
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

        // One 4x4 matrix, read column by column because transpose is false. Each group of four
        // floats is one column, so the array must hold at least 16 floats.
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

        // GlProgramAdjust passes values in 0..1 here, already divided by 255.
        GLES20.glUniform4f(u_colorOffset_handle, x, y, z, a);
    }
}
