package ly.img.android.pesdk.backend.opengl.programs;

import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * See Android ColorMatrix
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_adjust.glsl",
        vertexShader = "vertex_shader_default.glsl",
        create = "GlProgramBase_Adjust")
public class GlProgramAdjust extends GlProgramBase_Adjust {

    /**
     * Buffer for the colorMatrix values in GL values
     */
    private float[] colorValues = new float[16];

    /**
     * Sets the shader color matrix and color offset from an Android ColorMatrix.
     *
     * @param androidColorMatrix The color matrix to use
     */
    public void setAndroidColorMatrix(@NonNull ColorMatrix androidColorMatrix) {
        // ColorMatrix holds a 4x5 matrix as 20 floats, row by row: four factors, then one offset.
        float[] m = androidColorMatrix.getArray();

        // Copy values from Androids ColorMatrix to glProperties colorMatrix.
        // Each Android row has 5 values, so the rows start at 0, 5, 10, 15.
        // The first 4 values of each row go into the GL colorMatrix,
        // the 5th values (4, 9, 14, 19) are the color offsets.

        System.arraycopy(m, 0, colorValues, 0, 4);
        // The source steps by 5 and the target by 4. For example, m[5..8] goes to
        // colorValues[4..7]. The offsets are read below, so that an offset of 51 becomes 0.2.
        System.arraycopy(m, 5, colorValues, 4, 4);
        System.arraycopy(m, 10, colorValues, 8, 4);
        System.arraycopy(m, 15, colorValues, 12, 4);

        // With transpose false, each copied Android row becomes one column of u_colorMatrix, and
        // the shader multiplies the colour from the left.
        setUniformColorMatrix(colorValues);
        // Android offsets are in 0..255 color units while the shader works in 0..1.
        setUniformColorOffset(m[4] / 255f, m[9] / 255f, m[14] / 255f, m[19] / 255f);
    }
}
