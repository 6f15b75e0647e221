package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_3d_lut.glsl",
        vertexShader = "vertex_shader_default.glsl",
        create = "GlProgramBase_3DLut")
public class GlProgram3DLut extends GlProgramBase_3DLut {
}
