package ly.img.android.pesdk.backend.opengl.programs;

import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * @see GlProgramCreate
 */
@WorkerThread
@GlProgramCreate(
        fragmentShader = "fragment_shader_sticker.glsl",
        vertexShader = "vertex_shader_layer.glsl",
        create = "GlProgramBase_StickerDraw")
public class GlProgramStickerDraw extends GlProgramBase_StickerDraw {

    /**
     * Buffer for the colorMatrix values in GL values
     */
    private float[] colorValues = new float[16];

    /**
     * This method can used to set the color matrix for the shader.
     *
     * @param androidColorMatrix The color matrix to use
     */
    public void setAndroidColorMatrix(@NonNull ColorMatrix androidColorMatrix) {
        float[] m = androidColorMatrix.getArray();

        // Copy values from Androids ColorMatrix to glProperties colorMatrix.
        // Each Android row has 5 values, so the rows start at 0, 5, 10, 15.
        // The first 4 values of each row go into the GL colorMatrix,
        // the 5th values (4, 9, 14, 19) are the color offsets.

        System.arraycopy(m, 0, colorValues, 0, 4);
        System.arraycopy(m, 5, colorValues, 4, 4);
        System.arraycopy(m, 10, colorValues, 8, 4);
        System.arraycopy(m, 15, colorValues, 12, 4);

        // colorValues is one buffer reused on every call, so calls must not overlap. With
        // transpose false, GL reads each copied Android row as one column.
        setUniformColorMatrix(colorValues);
        // Android offsets are on a 0..255 scale and the shader uses 0..1, so an offset of 51
        // becomes 0.2.
        setUniformColorOffset(m[4] / 255f, m[9] / 255f, m[14] / 255f, m[19] / 255f);
    }
}
