package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.filter.R;

/**
 * Handles start at -1 and are looked up by name on first use, then reused. Every setter writes to
 * the program currently in use, so this program must be in use first.
 * <p>
 * The image is on texture unit 0, the LUT on unit 1.
 */
abstract class GlProgramBase_3DLut extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_lutTexture is found in the shader.
     */
    private int u_lutTexture_handle = -1;
    /**
     * The id where u_texRes is found in the shader.
     */
    private int u_texRes_handle = -1;
    /**
     * The id where u_hTileCount is found in the shader.
     */
    private int u_hTileCount_handle = -1;
    /**
     * The id where u_vTileCount is found in the shader.
     */
    private int u_vTileCount_handle = -1;
    /**
     * The id where u_intensity is found in the shader.
     */
    private int u_intensity_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_3DLut() {
        // This vertex shader is shared with other programs. Only the fragment shader does the LUT
        // lookup.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_3d_lut)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // When the lookup yields -1, it is tried again on the next call, and GL ignores writes to
        // location -1.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The image must stay on unit 0 and the LUT on unit 1. With both on one unit, the second
        // bind would replace the first.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_lutTexture.
     *
     * @param u_lutTexture
     */
    public void setUniformLutTexture(GlTexture u_lutTexture) {
        if (u_lutTexture_handle == -1) {
            u_lutTexture_handle = getUniform("u_lutTexture");
        }

        // The unit must differ from the image's unit 0.
        u_lutTexture.bindTexture(u_lutTexture_handle, GLES20.GL_TEXTURE1);
    }

    /**
     * Sets the glProperty u_texRes.
     *
     * @param u_texRes
     */
    public void setUniformTexRes(float u_texRes) {
        if (u_texRes_handle == -1) {
            u_texRes_handle = getUniform("u_texRes");
        }

        // Written to the program in use, not necessarily this one, so this program must be in use
        // first.
        GLES20.glUniform1f(u_texRes_handle, u_texRes);
    }

    /**
     * Sets the glProperty u_hTileCount.
     *
     * @param u_hTileCount
     */
    public void setUniformHTileCount(float u_hTileCount) {
        if (u_hTileCount_handle == -1) {
            u_hTileCount_handle = getUniform("u_hTileCount");
        }

        // Sent as a float even though it is a count.
        GLES20.glUniform1f(u_hTileCount_handle, u_hTileCount);
    }

    /**
     * Sets the glProperty u_vTileCount.
     *
     * @param u_vTileCount
     */
    public void setUniformVTileCount(float u_vTileCount) {
        if (u_vTileCount_handle == -1) {
            u_vTileCount_handle = getUniform("u_vTileCount");
        }

        // Sent as a float even though it is a count.
        GLES20.glUniform1f(u_vTileCount_handle, u_vTileCount);
    }

    /**
     * Sets the glProperty u_intensity.
     *
     * @param u_intensity
     */
    public void setUniformIntensity(float u_intensity) {
        if (u_intensity_handle == -1) {
            u_intensity_handle = getUniform("u_intensity");
        }

        // Like every setter here, the value stays in the program until set again, so it carries
        // over between draws.
        GLES20.glUniform1f(u_intensity_handle, u_intensity);
    }
}
