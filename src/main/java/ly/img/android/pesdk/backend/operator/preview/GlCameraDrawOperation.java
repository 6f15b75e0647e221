/*
 * Draws a source texture across the full viewport with a shape-drawing program and records the
 * output into the given frame buffer when drawOnScreen is true. glSetup builds the shape from
 * interleaved vertex data. Each doOperation call rewrites the vertex positions, draws a
 * four-vertex strip and returns the frame buffer only when it was recorded, otherwise null. No
 * editor state is read.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;
import android.support.annotation.Nullable;

import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class GlCameraDrawOperation extends GlScreenOperation {

    private GlProgramShapeDraw shapeDrawProgram;
    private GlShape cameraShape;
    /**
     * Scratch positions, x and y for four vertices, copied into coordinates on every call.
     */
    private float[] shape = new float[8];
    /**
     * Interleaved x, y, u, v per vertex. The top screen edge (y = 1) samples texture v = 0, and
     * the bottom edge samples v = 1.
     */
    private float[] coordinates = new float[]{
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
            1f, 1f, 1f, 0f,
            1f, -1f, 1f, 1f,
    };


    @Override
    protected void glSetup() {
        cameraShape = new GlShape(coordinates, false);
        shapeDrawProgram = new GlProgramShapeDraw();
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {

    }

    @Nullable
    @Override
    public GlTexture doOperation(GlTexture source, boolean drawOnScreen, GlFrameBufferTexture frameBufferTexture) {
        if (drawOnScreen) {
            frameBufferTexture.startRecord();
        }

        // Switches the program's input mode according to whether the source is an external
        // texture.
        shapeDrawProgram.setUseDynamicInput(source.isExternalTexture());

        shape[0] = -1f;
        shape[1] = 1f;
        shape[2] = -1f;
        shape[3] = -1f;
        shape[4] = 1f;
        shape[5] = 1f;
        shape[6] = 1f;
        shape[7] = -1f;

        // Only the position slots, the first two of each group of four, are written; u and v keep
        // their values from the field initializer.
        coordinates[0] = shape[0];
        coordinates[1] = shape[1];
        coordinates[4] = shape[2];
        coordinates[5] = shape[3];
        coordinates[8] = shape[4];
        coordinates[9] = shape[5];
        coordinates[12] = shape[6];
        coordinates[13] = shape[7];
        cameraShape.updateVerticesData(coordinates);

        cameraShape.enable(shapeDrawProgram);

        shapeDrawProgram.setUniformImage(source);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        cameraShape.disable();

        // The frame buffer is returned only when it was recorded into.
        if (drawOnScreen) {
            frameBufferTexture.stopRecord();
            return frameBufferTexture;
        }
        return null;
    }


}
