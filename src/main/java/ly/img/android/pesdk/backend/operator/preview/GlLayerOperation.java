package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.layer.base.GlBackdropLayer;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * The last operation of the editor's preview: it draws the image onto the stage with the
 * transformation of the {@link EditorShowState} and then the GL layers of the layer list over it,
 * from back to front. The result is a framebuffer of the stage size.
 * <p>
 * Outside the crop nothing is drawn, unless the canvas mode has the flag 32 (the transform tool,
 * which shows the whole image around the crop). A {@link GlBackdropLayer} is drawn into a second
 * framebuffer and gets what is drawn so far as its backdrop texture; the backdrop is put under it
 * here, unless the canvas mode has the flag 16, with which the layer draws it itself.
 * <p>
 * The layers are drawn on every frame; the dirty flag tells that the layer list must be read again.
 * The layers are attached and get their transformation from the editor's view.
 */
public class GlLayerOperation extends GlOperation {

    private GlRect imageShape;
    private GlShape fullStageShape;
    private GlProgramShapeDraw shapeDrawProgram;
    private GlClearScissor cropScissor;

    private GlFrameBufferTexture frameBufferTexture;
    private GlFrameBufferTexture spareFrameBufferTexture;
    private final StageSize stageSize = new StageSize();

    private final Transformation transformation = Transformation.permanent();
    /**
     * The image rect with top and bottom swapped, so that the texture, in GL order, is upright.
     */
    private final RectF imageRectGlOrder = new RectF();

    private EditorShowState showState;
    private LayerListSettings layerListSettings;
    /**
     * Null until the first doOperation, which then reads the list even when the operation is not
     * dirty.
     */
    @Nullable
    private LayerList layerList = null;
    private boolean clipToCrop;

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        showState = stateHandler.getStateModel(EditorShowState.class);
        layerListSettings = stateHandler.getStateModel(LayerListSettings.class);
    }

    @Override
    protected void glSetup() {
        imageShape = new GlRect();
        fullStageShape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
        shapeDrawProgram = new GlProgramShapeDraw();
        cropScissor = new GlClearScissor();

        // Both framebuffers get the same size and filtering, because drawBackdropLayer swaps their
        // roles and either one may be returned.
        frameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        spareFrameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        spareFrameBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Marks the layer list to be read again at the next frame.
     */
    @AnyThread
    @Override
    public void flagAsDirty() {
        super.flagAsDirty();
    }

    @WorkerThread
    @Nullable
    @Override
    public GlTexture doOperation(@NonNull GlTexture source) {
        // isDirty() runs first and records the count that removeDirtyFlag clears. A flagAsDirty
        // that arrives while the list is read leaves the operation dirty, so the list is read
        // again on the next frame.
        if (isDirty() || layerList == null) {
            layerList = layerListSettings.cloneLayerSettingsList();
            removeDirtyFlag();
        }

        // The framebuffers follow the stage size on every frame. StageSize only carries the
        // numbers and makes no texture.
        stageSize.set(stageWidth, stageHeight);
        frameBufferTexture.changeSize(stageSize);
        spareFrameBufferTexture.changeSize(stageSize);

        transformation.set(showState.getTransformation());

        clipToCrop = !showState.hasCanvasMode(32);
        if (clipToCrop) {
            MultiRect visibleRegion = showState.getVisibleImageRegion(transformation, MultiRect.obtain());
            cropScissor.set(visibleRegion, stageWidth, stageHeight);
            // The region comes from the MultiRect pool and goes back to it right after set, so it
            // must not be used after this line.
            visibleRegion.recycle();
        }

        // The image is drawn first with startRecord(). Every layer after it records into the same
        // framebuffer with startRecord(false).
        drawImage(source);

        LayerList layerList = this.layerList;
        for (int i = 0, size = layerList.size(); i < size; i++) {
            LayerListSettings.LayerSettings layerSettings = layerList.get(i);
            // A null entry or a null layer is skipped. A layer that is neither a GlBackdropLayer
            // nor a GlLayer is not drawn by this loop.
            LayerI layer = layerSettings != null ? layerSettings.getLayer() : null;
            // The backdrop test comes first, so a backdrop layer always takes the backdrop path,
            // even if it is also a GlLayer.
            if (layer instanceof GlBackdropLayer) {
                drawBackdropLayer((GlBackdropLayer) layer);
            } else if (layer instanceof GlLayer) {
                frameBufferTexture.startRecord(false);
                enableCropScissor();
                ((GlLayer) layer).glDrawLayer(stageWidth, stageHeight);
                cropScissor.disable();
                frameBufferTexture.stopRecord();
            }
        }

        // After backdrop swaps this may be the framebuffer that was made as the spare one.
        return frameBufferTexture;
    }

    @WorkerThread
    private void drawImage(@NonNull GlTexture source) {
        Rect imageRect = showState.getImageRect();
        // Example: an image rect of (0, 0, 400, 300) becomes left 0, top 300, right 400, bottom 0.
        imageRectGlOrder.set(imageRect.left, imageRect.bottom, imageRect.right, imageRect.top);
        imageShape.setShape(imageRectGlOrder, transformation, stageWidth, stageHeight);

        frameBufferTexture.startRecord();
        enableCropScissor();
        imageShape.enable(shapeDrawProgram);
        shapeDrawProgram.setUniformImage(source);
        imageShape.draw();
        imageShape.disable();
        cropScissor.disable();
        frameBufferTexture.stopRecord();
    }

    /**
     * Draws the layer into the spare framebuffer, with the framebuffer drawn so far as backdrop, and
     * makes it the current one.
     */
    @WorkerThread
    private void drawBackdropLayer(@NonNull GlBackdropLayer layer) {
        GlFrameBufferTexture backdrop = frameBufferTexture;
        GlFrameBufferTexture target = spareFrameBufferTexture;

        target.startRecord();
        if (!showState.hasCanvasMode(16)) {
            fullStageShape.enable(shapeDrawProgram);
            shapeDrawProgram.setUniformImage(backdrop);
            // The four vertices of the strip fill the whole viewport with the backdrop.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            fullStageShape.disable();
        }
        enableCropScissor();
        layer.glDrawLayer(backdrop, stageWidth, stageHeight);
        cropScissor.disable();
        target.stopRecord();

        // The layers after this one draw over the result. The old framebuffer becomes the spare
        // for the next backdrop layer, so no new one is made.
        frameBufferTexture = target;
        spareFrameBufferTexture = backdrop;
    }

    private void enableCropScissor() {
        // The callers call cropScissor.disable() in every case; enabling happens only when
        // clipping is on.
        if (clipToCrop) {
            cropScissor.enable();
        }
    }

    /**
     * Only a size, to give the framebuffers the stage size; it makes no GL texture.
     */
    private static class StageSize extends GlTexture {
        void set(int width, int height) {
            textureWidth = width;
            textureHeight = height;
        }
    }
}
