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
 * <p>
 * Draws one brush stamp per point (GL_POINTS); only a_position is read.
 */
abstract class GlProgramBase_BrushDraw extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_color is found in the shader.
     */
    private int u_color_handle = -1;
    /**
     * The id where u_brushSize is found in the shader.
     */
    private int u_brushSize_handle = -1;

    /**
     * Creates the program with its vertex and fragment shader.
     */
    public GlProgramBase_BrushDraw() {
        // The particle vertex shader pairs with drawing GL_POINTS, where each point is one stamp.
        super(
                new GlVertexShader(R.raw.vertex_shader_particle),
                new GlFragmentShader(R.raw.fragment_shader_brush)
        );
    }

    /**
     * Sets the glProperty u_image.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // Looked up once, then reused. A -1 result is looked up again on the next call.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // Unit 0, so no other texture of this program may use it.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_color.
     *
     * @param x
     * @param y
     * @param z
     * @param a
     */
    public void setUniformColor(float x, float y, float z, float a) {
        if (u_color_handle == -1) {
            u_color_handle = getUniform("u_color");
        }

        // Four floats, one per channel. They are handed to GL unchanged.
        GLES20.glUniform4f(u_color_handle, x, y, z, a);
    }

    /**
     * Sets the glProperty u_brushSize.
     *
     * @param u_brushSize
     */
    public void setUniformBrushSize(float u_brushSize) {
        if (u_brushSize_handle == -1) {
            u_brushSize_handle = getUniform("u_brushSize");
        }

        // Written to the program in use, so this program must be in use first.
        GLES20.glUniform1f(u_brushSize_handle, u_brushSize);
    }
}
