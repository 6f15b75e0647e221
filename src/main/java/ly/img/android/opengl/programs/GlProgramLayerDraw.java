package ly.img.android.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.NonNull;

import ly.img.android.R;
import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Blends a layer texture over the background texture under it (GlLayerShape gives both
 * coordinates).
 */
public class GlProgramLayerDraw extends GlProgram {
    /**
     * The id where u_image is found in the shader.
     */
    private int u_image_handle = -1;
    /**
     * The id where u_backgroundImage is found in the shader.
     */
    private int u_backgroundImage_handle = -1;
    /**
     * The id where u_blendmode is found in the shader.
     */
    private int u_blendmode_handle = -1;
    /**
     * The id where u_alpha is found in the shader.
     */
    private int u_alpha_handle = -1;

    public GlProgramLayerDraw() {
        super(
                new GlVertexShader(R.raw.vertex_shader_layer),
                new GlFragmentShader(R.raw.fragment_shader_layer)
        );
    }

    /**
     * Sets the glProperty u_image, on texture unit 0.
     *
     * @param u_image
     */
    public void setUniformImage(GlTexture u_image) {
        // The location is looked up once; a -1 is asked again, but GlProgram answers it from its
        // cache.
        if (u_image_handle == -1) {
            u_image_handle = getUniform("u_image");
        }

        // The layer uses unit 0 and the background unit 1; two samplers on the same unit would
        // read the same texture.
        u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
    }

    /**
     * Sets the glProperty u_backgroundImage, on texture unit 1.
     *
     * @param u_backgroundImage
     */
    public void setUniformBackgroundImage(GlTexture u_backgroundImage) {
        if (u_backgroundImage_handle == -1) {
            u_backgroundImage_handle = getUniform("u_backgroundImage");
        }

        u_backgroundImage.bindTexture(u_backgroundImage_handle, GLES20.GL_TEXTURE1);
    }

    /**
     * Sets the glProperty u_blendmode to the shader's code of the mode.
     *
     * @param blendMode
     */
    public void setUniformBlendmode(@NonNull BlendMode blendMode) {
        if (u_blendmode_handle == -1) {
            u_blendmode_handle = getUniform("u_blendmode");
        }

        // These numbers must match the codes in fragment_shader_layer; changing one side alone
        // gives a different blend with no error.
        GLES20.glUniform1i(u_blendmode_handle, getShaderBlendMode(blendMode));
    }

    /**
     * Sets the glProperty u_alpha.
     *
     * @param u_alpha
     */
    public void setUniformAlpha(float u_alpha) {
        if (u_alpha_handle == -1) {
            u_alpha_handle = getUniform("u_alpha");
        }

        // This writes to the current program, so use or a shape's enable must come first.
        GLES20.glUniform1f(u_alpha_handle, u_alpha);
    }

    /**
     * The codes of fragment_shader_layer.
     */
    private static int getShaderBlendMode(@NonNull BlendMode blendMode) {
        // Any mode not listed here is drawn as normal (0).
        switch (blendMode) {
            case MULTIPLY:
                return 1;
            case OVERLAY:
                return 2;
            case SCREEN:
                return 3;
            case LIGHTEN:
                return 4;
            case SOFT_LIGHT:
                return 5;
            case HARD_LIGHT:
                return 6;
            case DARKEN:
                return 7;
            case COLOR_BURN:
                return 8;
            case NORMAL:
            default:
                return 0;
        }
    }
}
