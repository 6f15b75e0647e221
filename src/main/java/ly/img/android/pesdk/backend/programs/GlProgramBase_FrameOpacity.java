/*
 * Wraps a GL program built from the layer vertex shader and the frame-opacity fragment shader, and
 * sets its three uniforms: an image texture, a 4x4 color matrix and a four-component color offset.
 * Each setter looks up its uniform location the first time it is called and caches it in a handle
 * field, where -1 means not yet looked up. Both offset overloads share one handle, so whichever
 * runs first fills it.
 */
package ly.img.android.pesdk.backend.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.frame.R;

abstract class GlProgramBase_FrameOpacity extends GlProgram {
  private int u_image_handle;

  private int u_colorMatrix_handle;

  private int u_colorOffset_handle;

  public GlProgramBase_FrameOpacity() {
    super(new GlVertexShader(R.raw.vertex_shader_layer), new GlFragmentShader(R.raw.fragment_shader_frame_opacity));
    u_image_handle = -1;
    u_colorMatrix_handle = -1;
    u_colorOffset_handle = -1;
  }

  public void setUniformImage(GlTexture texture) {
    if (u_image_handle == -1) {
      u_image_handle = getUniform("u_image");
    }
    // Passes the cached sampler location and texture unit 0 to the texture's bind call.
    texture.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
  }

  public void setUniformColorMatrix(@Size(16) float[] shape) {
    if (u_colorMatrix_handle == -1) {
      u_colorMatrix_handle = getUniform("u_colorMatrix");
    }
    // Uploads one matrix, untransposed, from offset 0, so the array must hold at least 16 floats.
    GLES20.glUniformMatrix4fv(u_colorMatrix_handle, 1, false, shape, 0);
  }

  public void setUniformColorOffset(float x, float y, float w, float h) {
    if (u_colorOffset_handle == -1) {
      u_colorOffset_handle = getUniform("u_colorOffset");
    }
    GLES20.glUniform4f(u_colorOffset_handle, x, y, w, h);
  }

  public void setUniformColorOffset(@Size(4) float[] shape) {
    if (u_colorOffset_handle == -1) {
      u_colorOffset_handle = getUniform("u_colorOffset");
    }
    GLES20.glUniform4fv(u_colorOffset_handle, 1, shape, 0);
  }
}
