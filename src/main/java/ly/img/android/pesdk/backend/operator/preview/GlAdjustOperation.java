/*
 * Applies the colour adjustments from ColorAdjustmentSettings to the preview texture on the GPU
 * and caches the output. glSetup creates the shape, program and frame buffer, and bindStateHandler
 * must supply the settings before doOperation runs. doOperation redraws only while the dirty flag
 * is set and clears the flag after each redraw; otherwise it returns the frame buffer drawn last
 * time.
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
import ly.img.android.pesdk.backend.opengl.programs.GlProgramAdjust;
import ly.img.android.pesdk.backend.operator.export.ColorAdjustmentOperation;

@RENDERSCRIPT_VERSION_MASTER
public class GlAdjustOperation extends GlOperation {

    private GlShape shape;
    private GlProgramAdjust adjustProgram;
    private GlFrameBufferTexture frameBufferTexture;
    /**
     * A single ColorMatrix is reused for every redraw; its values are rewritten from the settings
     * each time.
     */
    private ColorMatrix colorMatrix = new ColorMatrix();
    private ColorAdjustmentSettings adjustmentSettings;

    @Override
    protected void glSetup() {
        shape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
        adjustProgram = new GlProgramAdjust();
        // Starts at stage size; doOperation resizes it to each source before drawing.
        frameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTexture.setBehave(
                GLES20.GL_NEAREST,
                GLES20.GL_LINEAR,
                GLES20.GL_CLAMP_TO_EDGE
        );
    }

    @Override
    @AnyThread
    public void flagAsDirty() {
        super.flagAsDirty();
    }

    @Nullable
    @Override
    public GlTexture doOperation(GlTexture source) {
        // While the flag is cleared, the texture drawn last time is returned without touching the
        // source.
        if (!isDirty()) {
            return frameBufferTexture;
        }

        // The frame buffer is resized before recording so that the output matches the source
        // dimensions.
        frameBufferTexture.changeSize(source);
        frameBufferTexture.startRecord();


        shape.enable(adjustProgram);

        adjustProgram.setUniformImage(source);
        adjustProgram.setUniformBlacks(adjustmentSettings.getBlacks());
        adjustProgram.setUniformWhites(adjustmentSettings.getWhites());
        adjustProgram.setUniformTemperature(adjustmentSettings.getTemperature());
        adjustProgram.setUniformGamma(adjustmentSettings.getGamma());
        adjustProgram.setUniformShadows(adjustmentSettings.getShadow());
        adjustProgram.setUniformHighlights(adjustmentSettings.getHighlight());

        // Fills colorMatrix from the settings and passes that same object on as a uniform.
        adjustProgram.setAndroidColorMatrix(ColorAdjustmentOperation.setColorMatrixValues(adjustmentSettings, colorMatrix));

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        shape.disable();

        frameBufferTexture.stopRecord();

        // The flag is cleared only after the draw has finished; flagAsDirty, callable from any
        // thread, sets it again.
        removeDirtyFlag();
        return frameBufferTexture;
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {

        // Keeps the settings model itself, so each redraw reads its values as they are at that
        // time.
        adjustmentSettings = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
    }

}
