/*
 * Draws a texture inside the visible image region of the GL stage, and during bitmap export passes
 * the output bitmap to PESDK.checkFitting when PESDK.hasWatermark() is true. glSetup creates the
 * scissor, shape, texture and program. The first onDrawLayer fills the texture from a 512×512 ARGB
 * bitmap processed by PESDK.checkFitting. Each draw computes the destination rect with
 * getTextureDestinationRect, converts its corners to vertex and texture coordinates, and draws a
 * triangle strip clipped to the visible region. The layer draws no UI and ignores touches and
 * clicks.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.PESDK;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlLayerShape;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToBitmapLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

@SuppressLint("ViewConstructor")
public class WatermarkGlLayer extends GlLayer implements RenderToBitmapLayerI {
    private GlLayerShape layerShape;
    private GlProgramShapeDraw programLayerDraw;
    private GlClearScissor scissor;
    private GlImageTexture texture;

    /**
     * One texture coordinate pair per vertex of the four-vertex triangle strip, covering the whole
     * texture.
     */
    private final float[] texturePosData = new float[]{
            0, 0,
            0, 1,
            1, 0,
            1, 1};

    /**
     * Both arrays receive the same destination corners each draw, then are normalized in place
     * differently: one to vertex coordinates, the other to stage texture coordinates.
     */
    private final float[] layerPosData = new float[8];
    private final float[] backgroundTexturePosData = new float[8];
    /**
     * Set only in loadTexture, so the bitmap is created and uploaded once.
     */
    private boolean isTextureInitialized = false;

    private MultiRect textureRect = MultiRect.permanent();

    @NonNull
    private Rect imageRect = new Rect();
    private RectF imageRectF = new RectF();

    @AnyThread
    @NonNull
    public MultiRect getTextureDestinationRect(RectF visibleImageRegionGl) {
        // Built from a 512×512 size and the region's size, then centered on the region. Preview
        // drawing and bitmap export both use this method. The rect is pooled and the caller must
        // recycle it.
        return MultiRect.generateCenteredRect(MultiRect.obtain(), 512, 512, visibleImageRegionGl.width(), visibleImageRegionGl.height(), false)
                .setCenter(visibleImageRegionGl.centerX(), visibleImageRegionGl.centerY());
    }

    public WatermarkGlLayer(StateHandler stateHandler) {
        super(stateHandler);
        // This layer only draws through GL.
        setWillDrawUi(false);
    }

    @Override
    @MainThread
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
    }

    @Override
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent event) {
        return false;
    }

    @Override
    public void glSetup() {
        scissor = new GlClearScissor();
        layerShape = new GlLayerShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, false);
        texture = new GlImageTexture();
        // Linear filtering with clamped edges.
        texture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        programLayerDraw = new GlProgramShapeDraw();
    }


    @Override
    @WorkerThread
    protected void onDrawLayer() {
        // The texture is filled lazily on the first draw, after glSetup has created it.
        if (!isTextureInitialized) {
            loadTexture();
        }

        MultiRect visibleImageRegionGl = getVisibleImageRegionGl();
        // Scissor confines the draw to the visible image region in stage pixels.
        scissor.set(visibleImageRegionGl, stage.width(), stage.height()).enable();

        MultiRect textureRect = getTextureDestinationRect(visibleImageRegionGl);
        // Copied into the permanent field before the pooled rect is recycled.
        this.textureRect.set(textureRect);
        textureRect.recycle();
        visibleImageRegionGl.recycle();

        this.textureRect.getEdges(backgroundTexturePosData);
        // The copy is taken before normalization, because both normalizations overwrite their
        // arrays in place.
        System.arraycopy(backgroundTexturePosData, 0, layerPosData, 0, 8);

        GlShape.normalizeToTextureCords(backgroundTexturePosData, stage.width(), stage.height());
        GlShape.normalizeToVertexCords(layerPosData, stage.width(), stage.height());


        layerShape.updateVerticesData(layerPosData, texturePosData, backgroundTexturePosData);

        layerShape.enable(programLayerDraw);
        programLayerDraw.setUniformImage(texture);
        // Four strip vertices form one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        layerShape.disable();

        scissor.disable();
    }

    @Override
    public void render() {
        super.render();
    }

    @WorkerThread
    private void loadTexture() {
        MultiRect rect = MultiRect.obtain(0, 0, 512, 512);
        // Source bitmap and rect share the 512×512 size, with offsets 0, 0.
        Bitmap bitmaps = PESDK.checkFitting(Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888), rect, 0, 0);
        rect.recycle();

        texture.setBitmap(bitmaps);
        isTextureInitialized = true;
        // Requests a render once the bitmap is set.
        render();
    }

    @Override
    public boolean isRelativeToCrop() {
        return false;
    }

    @WorkerThread
    public MultiRect getVisibleImageRegionGl() {
        // Uses transformationGlSafe, matching the worker-thread annotation; returns a pooled rect
        // the caller recycles.
        return showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());
    }

    @Override
    public void setImageRect(@NonNull Rect imageRect) {
        // Copies the values into this layer's own Rect and RectF instead of keeping the caller's
        // object.
        this.imageRect.set(imageRect);
        this.imageRectF.set(imageRect);
    }

    @Override
    public boolean needFullImageRegion() {
        return false;
    }

    @Override
    public Bitmap renderToBitmap(Bitmap bitmap, Rect toRender, Rect region, Transformation inputTransformation) {
        // When hasWatermark is false the input bitmap is returned untouched. Otherwise the
        // destination rect for toRender goes to checkFitting with region's left and top as
        // offsets.
        if (PESDK.hasWatermark()) {
            MultiRect remove = MultiRect.obtain(toRender);
            MultiRect textureRect = getTextureDestinationRect(remove);
            bitmap = PESDK.checkFitting(bitmap, textureRect, region.left, region.top);
            textureRect.recycle();
            remove.recycle();
        }
        return bitmap;
    }

    @Override
    public Rect getResultRect(Rect toRender, float resultScale) {
        // The layer needs no area beyond the requested one, so toRender is returned as is.
        return toRender;
    }
}
