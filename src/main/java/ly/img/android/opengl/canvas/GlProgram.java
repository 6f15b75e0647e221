package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.HashMap;

/**
 * A shader program. It is compiled and linked on the GL thread the first time it is used or asked
 * for a handle, so it may be constructed before the sources are needed.
 * <p>
 * Every program draws premultiplied colours: {@link #use()} turns on blending with
 * GL_ONE, GL_ONE_MINUS_SRC_ALPHA.
 */
public class GlProgram {
    private static final String TAG = "GlProgram";

    /**
     * Put in front of the fragment source when the input is an external texture; the shaders then
     * declare u_image as samplerExternalOES.
     */
    private static final String DYNAMIC_INPUT_DEFINE = "#define DYNAMIC_INPUT\n";

    private final GlVertexShader vertexShader;
    private final GlFragmentShader fragmentShader;

    private final HashMap<String, Integer> uniformHandles = new HashMap<>();
    private final HashMap<String, Integer> attributeHandles = new HashMap<>();

    private int programHandle = 0;
    private boolean isBuilt = false;
    private boolean useDynamicInput = false;

    public GlProgram(@NonNull GlVertexShader vertexShader, @NonNull GlFragmentShader fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Chooses between a 2D texture and an external texture (camera, Surface) as input. A change
     * after the program was built rebuilds it on the next use.
     */
    public void setUseDynamicInput(boolean useDynamicInput) {
        // Only a real change drops the program; setting the same value keeps the built program and
        // its cached locations.
        if (this.useDynamicInput != useDynamicInput) {
            this.useDynamicInput = useDynamicInput;
            // A program is deleted only if one was built; handle 0 means GL created none.
            if (isBuilt && programHandle != 0) {
                GLES20.glDeleteProgram(programHandle);
            }
            programHandle = 0;
            isBuilt = false;
            // The cached locations belong to the deleted program, so they are dropped and looked
            // up again after the rebuild.
            uniformHandles.clear();
            attributeHandles.clear();
        }
    }

    /**
     * Makes this program the current one. The uniform setters write to the current program, so
     * this (or a shape's enable) must come first.
     */
    public void use() {
        GLES20.glUseProgram(getProgramHandle());
        // Blending is global GL state and stays on after this call, for every later draw.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * @return the location of the uniform, -1 if the shader has none by this name.
     */
    public int getUniform(@NonNull String name) {
        // Misses are cached too, so a name the shader lacks (-1) is asked of GL only once.
        Integer handle = uniformHandles.get(name);
        if (handle == null) {
            handle = GLES20.glGetUniformLocation(getProgramHandle(), name);
            uniformHandles.put(name, handle);
        }
        return handle;
    }

    /**
     * @return the location of the attribute, -1 if the shader has none by this name (or the
     * compiler removed it as unused).
     */
    public int getAttribute(@NonNull String name) {
        Integer handle = attributeHandles.get(name);
        if (handle == null) {
            handle = GLES20.glGetAttribLocation(getProgramHandle(), name);
            attributeHandles.put(name, handle);
        }
        return handle;
    }

    /**
     * getUniform and getAttribute call this too, so asking for a location builds the program; it
     * needs the GL thread with a current context.
     */
    private int getProgramHandle() {
        if (!isBuilt) {
            programHandle = build();
            // isBuilt is set even when build returned 0, so creation is not tried again until
            // setUseDynamicInput changes the input.
            isBuilt = true;
        }
        return programHandle;
    }

    private int build() {
        int vertexShaderHandle = vertexShader.compile("");
        // Only the fragment shader gets the define; the vertex shader is the same for both inputs.
        int fragmentShaderHandle = fragmentShader.compile(useDynamicInput ? DYNAMIC_INPUT_DEFINE : "");

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            Log.e(TAG, "glCreateProgram returned 0, no GL context?");
            return 0;
        }
        GLES20.glAttachShader(program, vertexShaderHandle);
        GLES20.glAttachShader(program, fragmentShaderHandle);
        GLES20.glLinkProgram(program);

        // The shaders are only flagged here; GL frees them together with the program.
        GLES20.glDeleteShader(vertexShaderHandle);
        GLES20.glDeleteShader(fragmentShaderHandle);

        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The info log is read before deleting, since it belongs to the program object.
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        return program;
    }
}
