package ly.img.android.pesdk.backend.opengl.programs;

import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_rect_color_cut.glsl",
        vertexShader = "vertex_shader_layer.glsl",
        create = "GlProgramBase_TextDesignColorCut")
public class GlProgramTextDesignColorCut extends GlProgramBase_TextDesignColorCut {
}
