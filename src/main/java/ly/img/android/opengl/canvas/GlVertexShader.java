package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import android.support.annotation.RawRes;

/**
 * A vertex shader read from a raw resource.
 */
public class GlVertexShader extends GlShader {

    public GlVertexShader(@RawRes int rawResId) {
        // GlProgram always compiles this with an empty prefix.
        super(GLES20.GL_VERTEX_SHADER, rawResId);
    }
}
