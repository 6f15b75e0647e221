/*
 * Renders the selected filter into an offscreen framebuffer texture. LUT filters go through a 3D
 * LUT program and hatch filters through a hatch program, and any other filter type passes the
 * input through. On each call doOperation compares the selected filter with the cached
 * currentFilter. On a change it uploads the LUT bitmap where one applies and marks the operation
 * dirty. The redraw then happens only while dirty, and later calls return the cached framebuffer.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.Nullable;

import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAssetHatch;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramHatch;

public class GlFilterOperation extends GlOperation {
    private GlShape shape;
    private GlProgram3DLut lutProgram;
    private GlImageTexture lutTexture;
    private FilterSettings filterSettings;
    private GlProgramHatch hatchProgram;
    /**
     * Last supported filter seen; null means the selected filter is neither LUT nor hatch, and
     * doOperation then returns its input.
     */
    private FilterAsset currentFilter = null;
    private GlFrameBufferTexture frameBufferTexture;

    @Override
    protected void glSetup() {
        shape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
        lutProgram = new GlProgram3DLut();
        hatchProgram = new GlProgramHatch();

        // LUT image texture whose bitmap is replaced only when the selected LUT filter changes.
        lutTexture = new GlImageTexture();
        lutTexture.setBehave(GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE);

        frameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTexture.setBehave(GLES20.GL_NEAREST, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    }

    @AnyThread
    public void flagAsDirty() {
        super.flagAsDirty();
    }

    @Nullable
    public GlTexture doOperation(GlTexture texture) {

        FilterAsset filter = filterSettings.getFilter();
        // Runs on every call while currentFilter is null, but an unsupported filter only resets
        // the cache and never flags a redraw.
        if (currentFilter == null || !currentFilter.equals(filter)) {
            if (filter instanceof LutColorFilterAsset) {
                this.currentFilter = filter;
                // Uploads the lookup bitmap only on a filter change; the texture keeps it for
                // later redraws.
                lutTexture.setBitmap(((LutColorFilterAsset) filter).getLutBitmap());
                this.flagAsDirty();
            } else if (filter instanceof FilterAssetHatch) {
                this.currentFilter = filter;
                this.flagAsDirty();
            } else {
                this.currentFilter = null;
            }
        }

        if (isDirty()) {
            frameBufferTexture.changeSize(texture);
            if (currentFilter instanceof LutColorFilterAsset) {
                LutColorFilterAsset lutFilter = (LutColorFilterAsset) currentFilter;
                frameBufferTexture.startRecord();
                // Picks the program variant for external textures when the input is one, and has
                // to happen before the program is enabled.
                lutProgram.setUseDynamicInput(texture.isExternalTexture());
                shape.enable(lutProgram);
                {
                    lutProgram.setUniformTexRes(lutFilter.getTextureSize());
                    lutProgram.setUniformHTileCount(lutFilter.getHorizontalTileCount());
                    lutProgram.setUniformVTileCount(lutFilter.getVerticalTileCount());
                    // Intensity is read only during a redraw, so a change shows once something
                    // marks this operation dirty.
                    lutProgram.setUniformIntensity(filterSettings.getIntensity());
                    lutProgram.setUniformImage(texture);
                    lutProgram.setUniformLutTexture(lutTexture);

                    // Draw
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                }

                shape.disable();
                frameBufferTexture.stopRecord();
            } else if (currentFilter instanceof FilterAssetHatch) {
                frameBufferTexture.startRecord();
                shape.enable(hatchProgram);
                {
                    // Step of the hatch pattern, one sixtieth of the smaller stage side; a 1080 x
                    // 1920 stage gives 18.
                    hatchProgram.setDelta(Math.min(stageWidth, stageHeight) / 60);
                    hatchProgram.setWidth(stageWidth);
                    hatchProgram.setHeight(stageHeight);
                    hatchProgram.setUniformImage(texture);

                    // Draw
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                }

                shape.disable();
                frameBufferTexture.stopRecord();
            }

            // Cleared even when neither branch drew, which happens when currentFilter is null and
            // the input is returned unchanged.
            removeDirtyFlag();
        }

        // The framebuffer holds a valid result only for a supported filter, so otherwise the input
        // passes through.
        return currentFilter != null ? frameBufferTexture : texture;
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        // Must run before doOperation, which reads the selected filter and its intensity from
        // these settings.
        filterSettings = stateHandler.getSettingsModel(FilterSettings.class);
    }
}
