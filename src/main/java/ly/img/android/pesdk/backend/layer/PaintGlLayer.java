/*
 * Draws a brush painting as an OpenGL layer over the image, and onto an Android Canvas through
 * renderToCanvas. Single-finger touch events become points of the painting's current chunk in
 * image-relative coordinates, and each painting callback then requests a render. Each frame
 * composites finished chunks into a padded frame buffer texture and keeps the newest chunk in a
 * separate chunk buffer, drawing at most a fixed number of points per frame and requesting another
 * render while work remains. Snapshots of the frame buffer go to BrushHistoryCache, so that after
 * chunks are removed the buffer can be rebuilt from the newest cached chunk instead of from the
 * first. The buffer sizes are read from the image rect at glSetup time, so setImageRect has to
 * have run by then.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.view.MotionEvent;
import android.widget.Toast;

import ly.img.android.PESDK;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.brush.BrushHistoryCache;
import ly.img.android.pesdk.backend.brush.R;
import ly.img.android.pesdk.backend.brush.drawer.PaintChunkDrawer;
import ly.img.android.pesdk.backend.brush.drawer.PaintingDrawer;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.utils.MemoryUtility;
import ly.img.android.pesdk.utils.RelativeContext;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * PaintGlLayer displays all states in the {@link Painting} and provides also consistent editing inside the stages
 */

public class PaintGlLayer extends GlLayer implements RenderToCanvasLayerI, Painting.Callback {
    /**
     * Point budget for one onDrawLayer pass; it is also the number of drawn points that must pass
     * before another history snapshot is taken.
     */
    public static int MAX_POINTS_DRAWN_PER_FRAME = 5000;
    /**
     * Static, so every instance shares it and the latest glSetup decides its content; it maps
     * drawer coordinates, whose x range includes the padding columns, onto vertex coordinates.
     */
    private static Matrix mapCordsToOpenGlMatrix = new Matrix();

    protected Painting painting;

    private BrushSettings brushSettings;
    private GlClearScissor glDrawScissor;
    private GlClearScissor glDisplayScissor;
    private GlProgramShapeDraw shapeDrawProgram;
    private MultiRect imageRect = MultiRect.obtain();
    private RelativeContext relativeImageContext;
    private RelativeContext relativeBufferContext;

    private GlImageTexture cacheDrawTexture;
    private PaintChunkDrawer paintChunkDrawer;
    private GlFrameBufferTexture chunkBufferTexture;
    private GlFrameBufferTexture frameBufferTexture;
    /**
     * Extra columns that pad the buffer width up to a multiple of 8.
     */
    private float imageRectWidthOverhang;
    /**
     * How far the current chunk has been drawn into chunkBufferTexture; 0 means the chunk buffer
     * must be cleared and the chunk started from its beginning.
     */
    private float lastDrawnChunkLength = 0;
    /**
     * Index of the chunk being drawn; every chunk below it is already composited into
     * frameBufferTexture.
     */
    private int lastDrawnChunkIndex = 0;
    /**
     * When true, the next onDrawLayer clears frameBufferTexture and rebuilds it from the newest
     * cached snapshot.
     */
    private boolean clearFrameBuffer = true;
    /**
     * Points drawn since the last snapshot; a snapshot is only taken once this reaches
     * MAX_POINTS_DRAWN_PER_FRAME.
     */
    private int pointDrawCountSinceLastCache = 0;
    private float[] pointAllocation = new float[2];
    private GlRect imageShape;
    private GlShape stageShape;
    protected boolean isAvailable = false;
    protected boolean ignoreEvents = false;
    protected boolean isValidEventChain = false;
    /**
     * Chunks whose index after advancing reaches this value may be snapshotted; it is the last
     * index of the chunk list at construction, or -1 for an empty list.
     */
    private int firstSaveStateChunkId = 0;
    /**
     * A one-element array so drawGl can write back the remaining budget; a negative value means
     * the budget ran out mid-chunk.
     */
    private final int[] limitDrawPoints = new int[]{MAX_POINTS_DRAWN_PER_FRAME};

    /**
     * Constructs a new {@code PaintGlLayer}
     */
    public PaintGlLayer(StateHandler stateHandler, BrushSettings brushSettings) {
        super(stateHandler);

        this.brushSettings = brushSettings;
        painting = brushSettings.getPainting();
        // The size is read under the list lock so a concurrent change cannot alter it between the
        // lock and the read.
        painting.getPaintChunks().lock();
        firstSaveStateChunkId = painting.getPaintChunks().size() - 1;
        painting.getPaintChunks().unlock();
    }

    @Override
    public void glSetup() {
        glDrawScissor = new GlClearScissor();
        glDisplayScissor = new GlClearScissor();

        shapeDrawProgram = new GlProgramShapeDraw();
        cacheDrawTexture = new GlImageTexture();
        cacheDrawTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);

        // Pad the buffer width up to a multiple of 8
        imageRectWidthOverhang = imageRect.width() % 8 == 0 ? 0 : 8 - (imageRect.width() % 8);
        frameBufferTexture = new GlFrameBufferTexture(
            Math.round(imageRect.width() + imageRectWidthOverhang),
            Math.round(imageRect.height())
        );
        frameBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);

        chunkBufferTexture = new GlFrameBufferTexture(
            Math.round(imageRect.width() + imageRectWidthOverhang),
            Math.round(imageRect.height())
        );
        chunkBufferTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);


        final float minVal = 0;
        final float maxVal = 1;
        final float containerWidth = imageRect.width();

        // Example: with width 1001 and overhang 7 this is 1008 / 1001, about 1.007, the x extent
        // of the padded buffer in units of the image width.
        final float scaledMaxX = (containerWidth + imageRectWidthOverhang) / containerWidth;

        float cords [] = new float[]{
            minVal, minVal,
            minVal, maxVal,
            maxVal, minVal,
            maxVal, maxVal
        };

        GlShape.normalizeToVertexCords(cords, 1, 1);

        float cropRect [] = new float[]{
            minVal, minVal,
            minVal, maxVal,
            scaledMaxX, minVal,
            scaledMaxX, maxVal
        };

        // Maps the padded rect (0..scaledMaxX by 0..1) onto the four vertex corners, so the
        // padding columns become part of the drawable range.
        mapCordsToOpenGlMatrix.setPolyToPoly(cropRect, 0, cords, 0 ,4);

        paintChunkDrawer = new PaintChunkDrawer();
        paintChunkDrawer.setupForGl();

        imageShape = new GlRect(false);
        stageShape = new GlShape(true);

        // Marks the GL resources as created; it is set last, after all textures and programs
        // exist.
        isAvailable = true;
    }

    @Override
    protected void onDetachedFromUI(StateHandler stateHandler) {
        painting.removeCallback(this);
        super.onDetachedFromUI(stateHandler);
    }

    /**
     * {@inheritDoc}
     */
    @MainThread
    @Override
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
        // Touches are ignored outside brush edit mode, and multi-finger events are ignored below.
        if (!brushSettings.isInEditMode()) {
            return;
        }

        if (event.getPointerCount() == 1) {
            // A checkpoint opens a new chunk only when enough memory is free; otherwise the
            // overflow toast is shown once and events are dropped until a later checkpoint finds
            // memory.
            if (event.isCheckpoint()) {
                if(hasMemoryToDraw()) {
                    ignoreEvents = false;
                    painting.startPaintChunk(brushSettings.getBrush());
                    isValidEventChain = true;
                } else {
                    if(!ignoreEvents) {
                        Toast.makeText(PESDK.getAppContext(), R.string.pesdk_brush_text_bufferOverflowWarning, Toast.LENGTH_SHORT).show();
                        ignoreEvents = true;
                    }
                    return;
                }
            }

            if (!ignoreEvents) {
                if (isValidEventChain) {
                    float[] point = event.getInterpolatedPosition(pointAllocation);
                    // Screen position is converted to image-relative coordinates so the stored
                    // points do not depend on the current zoom or pan.
                    point = relativeImageContext.toRelative(point);

                    painting.addPoint(point);

                    // On finger lift the chunk is finalized, and the chain is closed so later
                    // moves are ignored until the next checkpoint.
                    if(event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if(painting.finalizePaintChunk()) {
                            paintingChunkFinished();
                        }
                        isValidEventChain = false;
                    }

                    render();
                }
            }
        }
    }

    @AnyThread
    private boolean hasMemoryToDraw() {
        // Requires more free memory than 16 bytes per stage pixel; for a 1080 x 1920 stage that is
        // 1080 * 1920 * 16 = 33,177,600 bytes.
        return MemoryUtility.getMaxFreeMemory() > stage.width()*stage.height()*4*4;
    }

    /**
     * Called if it is Attached To UI
     *
     * @see StateHandler
     */
    @Override
    protected void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);

        showState = stateHandler.getStateModel(EditorShowState.class);

        painting.addCallback(this);
    }

    /**
     * {@inheritDoc}
     */
    @WorkerThread
    @Override
    public void renderToCanvas(Canvas canvas, Rect cropRect, Rect drawRelativeRect, Transformation userRotation) {
        canvas.save();
        canvas.concat(userRotation);

        // Drawing on the CPU works in crop-relative coordinates, so the stored relative points are
        // scaled to the crop rect instead of the on-screen image rect.
        RelativeContext relativeContext = new RelativeContext(cropRect);
        PaintingDrawer paintingDrawer = new PaintingDrawer(painting, relativeContext);

        paintingDrawer.draw(canvas, false);
        canvas.restore();
    }

    /**
     * {@inheritDoc}
     */
    @MainThread
    @Override
    public void setImageRect(@NonNull Rect rect) {
        // Touch input and GL chunk drawing both use a context built from the same rect, so points
        // land where they were drawn.
        relativeImageContext = new RelativeContext(rect);
        relativeBufferContext = new RelativeContext(rect);
        imageRect.set(rect);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Rect getResultRect(Rect imageCordRect, float scale) {
        return imageCordRect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Any two instances of this class count as equal, whatever their painting or state.
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public void paintingHasChanged(@NonNull Painting painting) {
        render();
    }

    public void paintingChunkFinished() {
        render();
    }

    @Override
    public void paintingChunkCreate(@NonNull Painting painting, PaintChunk paintChunk) {
        render();
    }

    @Override
    public void paintingChunkDestroy(@NonNull Painting painting, PaintChunk paintChunk) {
        // A removed chunk may already be baked into the frame buffer, so the buffer is rebuilt on
        // the next draw.
        clearFrameBuffer = true;
        render();
    }

    @Override
    public void paintingChunkListChanged(@NonNull Painting painting) {
        Painting.PaintingChunkList paintingChunkList = painting.getPaintChunks();
        paintingChunkList.lock();
        int unlockSize = paintingChunkList.size();
        paintingChunkList.unlock();

        // If the list shrank to or below the chunk being drawn, chunks already composited are gone
        // and the buffer has to be rebuilt.
        if(unlockSize <= lastDrawnChunkIndex) {
            clearFrameBuffer = true;
        }

        render();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDrawLayer() {
        // The list stays locked until the end of drawing, so chunks cannot be added or removed
        // while indexes into it are in use.
        glDrawScissor.enable();
        PaintChunk pc;

        Painting.PaintingChunkList paintingChunkList = painting.getPaintChunks();
        paintingChunkList.lock();

        if(clearFrameBuffer) {
            lastDrawnChunkLength = 0;
            frameBufferTexture.startRecord(true);
            // Walks back from the clamped index to the newest chunk with a cached bitmap, draws
            // that snapshot into the cleared buffer and resumes after it; index 0 is never
            // checked, and an empty list gives -1, which is clamped to 0.
            lastDrawnChunkIndex =  Math.min(lastDrawnChunkIndex, paintingChunkList.size()-1);
            for(; lastDrawnChunkIndex > 0; lastDrawnChunkIndex--) {
                Bitmap imageCache = BrushHistoryCache.getCache(paintingChunkList.get(lastDrawnChunkIndex));
                if(imageCache == null) {
                    continue;
                }
                // draw
                stageShape.enable(shapeDrawProgram);

                cacheDrawTexture.setBitmap(imageCache);
                shapeDrawProgram.setUniformImage(cacheDrawTexture);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                stageShape.disable();
                // The snapshot already includes this chunk, so drawing continues with the next
                // one.
                lastDrawnChunkIndex++;
                break;
            }
            lastDrawnChunkIndex = lastDrawnChunkIndex < 0 ? 0 : lastDrawnChunkIndex;
            clearFrameBuffer = false;
            frameBufferTexture.stopRecord();
        }
        boolean try_render = true;

        limitDrawPoints[0] = MAX_POINTS_DRAWN_PER_FRAME;
        pc = null;
        // Draws chunks until the budget runs out or the last chunk is reached; finished chunks
        // other than the last are composited into the frame buffer one by one.
        while(true) {
            if(lastDrawnChunkIndex < paintingChunkList.size()) {
                // The chunk buffer is cleared only when a chunk starts from length 0, so a chunk
                // interrupted by the budget continues where it stopped.
                chunkBufferTexture.startRecord(lastDrawnChunkLength == 0 );

                PaintChunk currentChunk = paintingChunkList.get(lastDrawnChunkIndex);
                paintChunkDrawer.setChunk(currentChunk, relativeBufferContext);
                lastDrawnChunkLength = paintChunkDrawer.drawGl(mapCordsToOpenGlMatrix, lastDrawnChunkLength, limitDrawPoints);
                // The last chunk is never composited here; it stays in the chunk buffer and is
                // drawn as an overlay below, so it can keep growing while the user paints.
                if(limitDrawPoints[0] < 0 || lastDrawnChunkIndex >= paintingChunkList.size() - 1) {
                    pointDrawCountSinceLastCache += MAX_POINTS_DRAWN_PER_FRAME - limitDrawPoints[0];
                    chunkBufferTexture.stopRecord();
                    // Only keep rendering if the point limit interrupted drawing
                    if(limitDrawPoints[0] >= 0) {
                        try_render = false;
                    }
                    break;
                }

                lastDrawnChunkLength = 0;
                lastDrawnChunkIndex += 1;
                // The snapshot candidate is the chunk just completed, and the snapshot will show
                // the frame buffer with that chunk composited in.
                if(lastDrawnChunkIndex >= firstSaveStateChunkId) {
                    pc = currentChunk;
                } else {
                    pc = null;
                }
                pointDrawCountSinceLastCache += MAX_POINTS_DRAWN_PER_FRAME - limitDrawPoints[0];
                chunkBufferTexture.stopRecord();
                frameBufferTexture.startRecord(false);

                stageShape.enable(paintChunkDrawer.getChunkDrawGlProgram(chunkBufferTexture));
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                stageShape.disable();

                frameBufferTexture.stopRecord();

            } else {
                try_render = false;
                break;
            }
        }

        // Too few points since the last snapshot, so no cache is written this frame.
        if(pointDrawCountSinceLastCache < MAX_POINTS_DRAWN_PER_FRAME) {
            pc = null;
        }

        // The rect spans the image plus the padding columns so the padded texture is shown at the
        // image's scale, with bottom and top passed where the other corners are ordered left then
        // right.
        MultiRect shapeRect = MultiRect.obtain(
            imageRect.getLeft(),
            imageRect.getBottom(),
            imageRect.getRight() + imageRectWidthOverhang,
            imageRect.getTop()
        );
        imageShape.setShape(shapeRect, transformationGlSafe, stage.width(), stage.height());
        shapeRect.recycle();
        updateDisplayScissor();

        glDisplayScissor.enable();

        imageShape.enable(shapeDrawProgram);
        shapeDrawProgram.setUniformImage(frameBufferTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        imageShape.disable();

        // A non-zero length means the chunk buffer holds a partly or fully drawn chunk not yet in
        // the frame buffer, so it is drawn on top.
        if(lastDrawnChunkLength != 0) {
            imageShape.enable(paintChunkDrawer.getChunkDrawGlProgram(chunkBufferTexture));
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            imageShape.disable();
        }

        glDisplayScissor.disable();


        // Without enough free memory the counter is kept, so the snapshot is tried again on a
        // later frame.
        if(pc != null) {
            if(hasMemoryToDraw()) {
                if(!BrushHistoryCache.hasCache(pc)) {
                    BrushHistoryCache.saveCacheAsync(pc, frameBufferTexture.copyToRaw(null));
                }
                pointDrawCountSinceLastCache = 0;
            }
        }

        // The render request comes after unlocking, so the next frame continues where the point
        // budget stopped.
        paintingChunkList.unlock();
        if(try_render) {
            render();
        }

    }

    @Override
    public boolean isRelativeToCrop() {
        // The layer reports false here; its points are kept relative to the full image rect, not
        // to the crop.
        return false;
    }

    @Override
    public boolean needFullImageRegion() {
        return true;
    }

    @WorkerThread
    private void updateDisplayScissor() {

        // The rect comes from a pool and is recycled once the scissor has read it, limiting the
        // display draw to the visible part of the image.
        MultiRect visibleImageRegion = MultiRect.obtain();
        glDisplayScissor.set(showState.getVisibleImageRegion(transformationGlSafe, visibleImageRegion), stage.width(), stage.height());
        visibleImageRegion.recycle();
    }}
