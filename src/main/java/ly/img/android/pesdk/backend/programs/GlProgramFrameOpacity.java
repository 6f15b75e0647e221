/*
 * Feeds an Android ColorMatrix into the frame-opacity program by splitting its 4x5 array into the
 * 4x4 matrix uniform and the separate offset uniform.
 */
package ly.img.android.pesdk.backend.programs;

import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

@GlProgramCreate(create = "GlProgramBase_FrameOpacity", vertexShader = "vertex_shader_layer.glsl",
    fragmentShader = "fragment_shader_frame_opacity.glsl")
@WorkerThread
public class GlProgramFrameOpacity extends GlProgramBase_FrameOpacity {
  /**
   * Reused scratch buffer for the 4x4 part, so no array is allocated per call.
   */
  private float[] colorValues = new float[16];

  public void setAndroidColorMatrix(@NonNull ColorMatrix matrix) {
    float[] matrixArray = matrix.getArray();
    // Copies the first four entries of each row of the row-major 20-float array (rows start at 0,
    // 5, 10 and 15) and skips the offset column. GL reads these 16 values column-major.
    System.arraycopy(matrixArray, 0, colorValues, 0, 4);
    System.arraycopy(matrixArray, 5, colorValues, 4, 4);
    System.arraycopy(matrixArray, 10, colorValues, 8, 4);
    System.arraycopy(matrixArray, 15, colorValues, 12, 4);
    setUniformColorMatrix(colorValues);
    // The fifth column of each row of the 4x5 matrix holds the offset in 0..255.
    setUniformColorOffset(
        matrixArray[4] / 255f,
        matrixArray[9] / 255f,
        matrixArray[14] / 255f,
        matrixArray[19] / 255f

    );
  }
}
