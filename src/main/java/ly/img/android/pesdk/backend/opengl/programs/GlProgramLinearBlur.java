package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_linear_blur.glsl",
        vertexShader = "vertex_shader_default.glsl",
        create = "GlProgramBase_LinearBlur")
public class GlProgramLinearBlur extends GlProgramBase_LinearBlur {
}
