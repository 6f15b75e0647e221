package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.pesdk.backend.text_design.R;

/**
 * The single handle is looked up on first use and then reused. The setters write to the program
 * currently in use.
 */
abstract class GlProgramBase_TextDesignColorCut extends GlProgram{
    /**
     * The id where u_background_color is found in the shader.
     */
    private int u_background_color_handle = -1;



    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_TextDesignColorCut() {
        // Shares the layer vertex shader with the sticker program.
        super(
                new GlVertexShader(R.raw.vertex_shader_layer),
                new GlFragmentShader(R.raw.fragment_shader_rect_color_cut)
        );
    }

    /**
     * Sets the glProperty u_background_color.
     *
     * @param x
     * @param y
     * @param z
     * @param a
     */
    public void setUniformBackground_color(float x, float y, float z, float a) {
        if (u_background_color_handle == -1) {
            u_background_color_handle = getUniform("u_background_color");
        }

        GLES20.glUniform4f(u_background_color_handle, x, y, z, a);
    }

    /**
     * Sets the glProperty u_background_color.
     *
     * @param u_background_color
     */
    public void setUniformBackground_color(@Size(4) float[] u_background_color) {
        if (u_background_color_handle == -1) {
            u_background_color_handle = getUniform("u_background_color");
        }

        // Reads exactly four floats from index 0; a shorter array throws in GLES20.
        GLES20.glUniform4fv(u_background_color_handle,1, u_background_color, 0);
    }

}
