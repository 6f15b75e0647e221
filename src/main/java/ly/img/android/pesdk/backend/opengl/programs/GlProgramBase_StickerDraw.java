package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.abstract_sticker.R;

/**
 * Handles start at -1 and are looked up by name on first use, then reused. Every setter writes to
 * the program currently in use, so this program must be in use first.
 */
abstract class GlProgramBase_StickerDraw extends GlProgram{
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_colorOffset is found in the shader.
     */
    private int u_colorOffset_handle = -1;
    /**
     * The id where u_outsideLineAspect is found in the shader.
     */
    private int u_outsideLineAspect_handle = -1;
    /**
     * The id where u_colorMatrix is found in the shader.
     */
    private int u_colorMatrix_handle = -1;
    /**
     * The id where u_outsideLineColor is found in the shader.
     */
    private int u_outsideLineColor_handle = -1;
    /**
     * The id where u_outsideRangeRect is found in the shader.
     */
    private int u_outsideRangeRect_handle = -1;



    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_StickerDraw() {
        // Uses the layer vertex shader with the sticker fragment shader, both from the
        // abstract_sticker module.
        super(
                new GlVertexShader(R.raw.vertex_shader_layer),
                new GlFragmentShader(R.raw.fragment_shader_sticker)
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

        // The sticker image is always bound to texture unit 0.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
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

        GLES20.glUniform4f(u_colorOffset_handle, x, y, z, a);
    }

    /**
     * Sets the glProperty u_colorOffset.
     *
     * @param u_colorOffset
     */
    public void setUniformColorOffset(@Size(4) float[] u_colorOffset) {
        if (u_colorOffset_handle == -1) {
            u_colorOffset_handle = getUniform("u_colorOffset");
        }

        // Four floats from index 0; a shorter array throws in GLES20.
        GLES20.glUniform4fv(u_colorOffset_handle,1, u_colorOffset, 0);
    }

    /**
     * Sets the glProperty u_outsideLineAspect.
     *
     * @param u_outsideLineAspect
     */
    public void setUniformOutsideLineAspect(float u_outsideLineAspect) {
        if (u_outsideLineAspect_handle == -1) {
            u_outsideLineAspect_handle = getUniform("u_outsideLineAspect");
        }

        GLES20.glUniform1f(u_outsideLineAspect_handle, u_outsideLineAspect);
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

        // Reads 16 floats from index 0. With transpose false, GL takes each group of four as one
        // column, which is how GlProgramStickerDraw fills this array.
        GLES20.glUniformMatrix4fv(u_colorMatrix_handle, 1,false, u_colorMatrix, 0);
    }

    /**
     * Sets the glProperty u_outsideLineColor.
     *
     * @param x
     * @param y
     * @param z
     * @param a
     */
    public void setUniformOutsideLineColor(float x, float y, float z, float a) {
        if (u_outsideLineColor_handle == -1) {
            u_outsideLineColor_handle = getUniform("u_outsideLineColor");
        }

        GLES20.glUniform4f(u_outsideLineColor_handle, x, y, z, a);
    }

    /**
     * Sets the glProperty u_outsideLineColor.
     *
     * @param u_outsideLineColor
     */
    public void setUniformOutsideLineColor(@Size(4) float[] u_outsideLineColor) {
        if (u_outsideLineColor_handle == -1) {
            u_outsideLineColor_handle = getUniform("u_outsideLineColor");
        }

        // Both overloads share one handle; only the first four floats are read.
        GLES20.glUniform4fv(u_outsideLineColor_handle,1, u_outsideLineColor, 0);
    }

    /**
     * Sets the glProperty u_outsideRangeRect.
     *
     * @param x
     * @param y
     * @param z
     * @param a
     */
    public void setUniformOutsideRangeRect(float x, float y, float z, float a) {
        if (u_outsideRangeRect_handle == -1) {
            u_outsideRangeRect_handle = getUniform("u_outsideRangeRect");
        }

        GLES20.glUniform4f(u_outsideRangeRect_handle, x, y, z, a);
    }

    /**
     * Sets the glProperty u_outsideRangeRect.
     *
     * @param u_outsideRangeRect
     */
    public void setUniformOutsideRangeRect(@Size(4) float[] u_outsideRangeRect) {
        if (u_outsideRangeRect_handle == -1) {
            u_outsideRangeRect_handle = getUniform("u_outsideRangeRect");
        }

        // Four floats from index 0. Elements past index 3 are ignored.
        GLES20.glUniform4fv(u_outsideRangeRect_handle,1, u_outsideRangeRect, 0);
    }

}
