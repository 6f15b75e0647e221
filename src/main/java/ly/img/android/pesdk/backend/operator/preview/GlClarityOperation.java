/*
 * Applies a clarity adjustment by drawing the incoming texture through a clarity shader into an
 * offscreen framebuffer texture. A clarity of zero returns the input untouched. Otherwise the
 * shader runs only while the operation is dirty, and later calls return the same framebuffer until
 * something flags it dirty again. bindStateHandler has to supply the settings before doOperation
 * reads them, and glSetup has to create the GL objects first.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.Nullable;

import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.annotations.RENDERSCRIPT_VERSION_MASTER;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramClarity;
import ly.img.android.pesdk.utils.ColorMatrixUtils;

@RENDERSCRIPT_VERSION_MASTER
public class GlClarityOperation extends GlOperation {

    private GlFrameBufferTexture frameBufferTexture;
    private GlProgramClarity clarityProgram;
    private GlShape shape;
    /**
     * Scratch matrix that is overwritten from the current clarity value on each redraw.
     */
    private ColorMatrix colorMatrix = new ColorMatrix();
    private ColorAdjustmentSettings adjustmentSettings;

    @Override
    protected void glSetup() {
        shape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
        clarityProgram = new GlProgramClarity();

        frameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTexture.setBehave(GLES20.GL_NEAREST, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    }

    @AnyThread
    @Override
    public void flagAsDirty() {
        super.flagAsDirty();
    }

    @Nullable
    @Override
    public GlTexture doOperation(GlTexture texture) {
        // Returns early without touching the framebuffer or the dirty flag, so a stale result
        // stays cached until clarity becomes non-zero.
        if (adjustmentSettings.getClarity() == 0) {
            return texture;
        }

        if (isDirty()) {
            // Matches the render target to the incoming texture before recording into it.
            frameBufferTexture.changeSize(texture);

            frameBufferTexture.startRecord();
            shape.enable(clarityProgram);

            float clarity = adjustmentSettings.getClarity();
            colorMatrix.set(ColorMatrixUtils.generateClarityMatrix(clarity));

            clarityProgram.setUniformImage(texture);
            // One texel step in normalized coordinates, taken from the stage size rather than the
            // texture size; for example a 1080 wide stage gives about 0.000926.
            clarityProgram.setUniformPixelDimension(1f / stageWidth, 1f / stageHeight);
            clarityProgram.setUniformClarity(clarity);
            clarityProgram.setAndroidColorMatrix(colorMatrix);

            // Draw
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            shape.disable();
            frameBufferTexture.stopRecord();

            // Clears the flag so that following frames reuse the recorded framebuffer instead of
            // redrawing.
            removeDirtyFlag();
        }
        return frameBufferTexture;
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        // Must run before doOperation, which dereferences adjustmentSettings.
        adjustmentSettings = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
    }
}
