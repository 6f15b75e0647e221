package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_mirrored_blur.glsl",
        vertexShader = "vertex_shader_default.glsl",
        create = "GlProgramBase_MirroredBlur")
public class GlProgramMirroredBlur extends GlProgramBase_MirroredBlur {
}
