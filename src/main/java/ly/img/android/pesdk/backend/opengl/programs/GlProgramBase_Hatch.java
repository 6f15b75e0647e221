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
 * The scalar setters are named without "Uniform", as GlFilterOperation calls them.
 */
abstract class GlProgramBase_Hatch extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_delta is found in the shader.
     */
    private int u_delta_handle = -1;
    /**
     * The id where u_width is found in the shader.
     */
    private int u_width_handle = -1;
    /**
     * The id where u_height is found in the shader.
     */
    private int u_height_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_Hatch() {
        // The shader resources come from the filter module's R.
        super(
                new GlVertexShader(R.raw.vertex_shader_default),
                new GlFragmentShader(R.raw.fragment_shader_hatch)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // A handle of -1 means "not looked up yet". Once looked up, the handle is kept for this
        // instance.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The image is always on texture unit GL_TEXTURE0.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_delta.
     *
     * @param u_delta
     */
    public void setDelta(float u_delta) {
        if (u_delta_handle == -1) {
            u_delta_handle = getUniform("u_delta");
        }

        // Here u_delta is a single float, unlike the vec2 u_delta of the blur programs.
        GLES20.glUniform1f(u_delta_handle, u_delta);
    }

    /**
     * Sets the glProperty u_width.
     *
     * @param u_width
     */
    public void setWidth(float u_width) {
        if (u_width_handle == -1) {
            u_width_handle = getUniform("u_width");
        }

        // Width and height go to two separate float uniforms, not to one vec2.
        GLES20.glUniform1f(u_width_handle, u_width);
    }

    /**
     * Sets the glProperty u_height.
     *
     * @param u_height
     */
    public void setHeight(float u_height) {
        if (u_height_handle == -1) {
            u_height_handle = getUniform("u_height");
        }

        // This must stay a float uniform to match setWidth and the shader's u_height.
        GLES20.glUniform1f(u_height_handle, u_height);
    }
}
