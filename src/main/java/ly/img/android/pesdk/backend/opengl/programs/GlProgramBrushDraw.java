package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_brush.glsl",
        vertexShader = "vertex_shader_particle.glsl",
        create = "GlProgramBase_BrushDraw")
public class GlProgramBrushDraw extends GlProgramBase_BrushDraw {
}
