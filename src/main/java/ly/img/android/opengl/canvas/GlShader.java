package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import android.support.annotation.RawRes;
import android.util.Log;

import java.io.IOException;

import ly.img.android.opengl.OpenGLES;

/**
 * GLSL source kept as a raw resource; the text is read and compiled when a program is built.
 */
abstract class GlShader {
    private static final String TAG = "GlShader";

    private final int shaderType;
    @RawRes
    private final int rawResId;

    GlShader(int shaderType, @RawRes int rawResId) {
        this.shaderType = shaderType;
        this.rawResId = rawResId;
    }

    /**
     * The resource is read again on every compile, so a rebuild reads it anew.
     */
    private String getSource() {
        try {
            return OpenGLES.getStringResource(rawResId);
        } catch (IOException e) {
            throw new RuntimeException("Can't read shader resource " + rawResId, e);
        }
    }

    /**
     * Compiles the source with the given text in front of it (for example a #define).
     *
     * @return the shader handle, 0 if GL gave no shader object.
     */
    int compile(String prefix) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader == 0) {
            Log.e(TAG, "glCreateShader returned 0, no GL context?");
            return 0;
        }
        // The prefix goes in front of the whole source so that its #define applies to every line.
        GLES20.glShaderSource(shader, prefix + getSource());
        GLES20.glCompileShader(shader);

        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // The log is read before the shader is deleted, and the shader is deleted so a failed
        // compile does not keep a GL object.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + rawResId + ": " + log);
        }
        return shader;
    }
}
