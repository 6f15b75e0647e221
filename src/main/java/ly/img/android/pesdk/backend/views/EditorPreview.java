/*
 * Connects three threads. Handlers called on the main thread keep the layer list, its parallel
 * settings list and the active set in step with the editor state. When the image rect changes, a
 * worker decodes a bitmap at the rect size. The worker hands the bitmap to PreviewRenderer through
 * a synchronized slot, and the GL thread uploads it and runs the operation chain on demand. The
 * layer UI is drawn on the canvas after the GL surface child, and touches are routed to a single
 * layer for each gesture.
 */
package ly.img.android.pesdk.backend.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.preview.GlAdjustOperation;
import ly.img.android.pesdk.backend.operator.preview.GlClarityOperation;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.preview.GlFocusOperation;
import ly.img.android.pesdk.backend.operator.preview.GlLayerOperation;
import ly.img.android.pesdk.backend.operator.preview.GlOperation;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * The image area of the editor. Its size is the stage of the {@link EditorShowState}. It runs the
 * layers of the {@link LayerListSettings}: attaches them, keeps them up to date with the image
 * rect and the transformation, activates the one in edit mode, runs the preview chain (filter,
 * adjustments, focus, then the image and the GL layers on the stage) with OpenGL (in a surface
 * behind), draws the UI of the layers over it, and hands the touches on the image to the layers.
 */
public class EditorPreview extends FrameLayout {

    private final GLSurfaceView glView;
    /**
     * The order matters: each operation gets the texture that the one before it produced.
     */
    private final GlOperation[] operations = {
            new GlFilterOperation(),
            new GlAdjustOperation(),
            new GlClarityOperation(),
            new GlFocusOperation(),
            new GlLayerOperation(),
    };
    /**
     * The renderer shares this same array, so the operations bound in onAttachedToWindow are the
     * ones it runs.
     */
    private final PreviewRenderer renderer = new PreviewRenderer(operations);

    @Nullable
    private StateHandler stateHandler;
    /**
     * Stays null until the view is attached inside an editor screen.
     */
    private EditorShowState showState;
    private LayerListSettings layerListSettings;

    /**
     * The layers from back to front, with their settings at the same index.
     */
    private final ArrayList<LayerI> layers = new ArrayList<>();
    /**
     * Has the same index as layers, so layerSettings.get(i) describes layers.get(i).
     */
    private final ArrayList<LayerListSettings.LayerSettings> layerSettings = new ArrayList<>();
    /**
     * A set, so each layer gets onActivated once and onDeactivated only after it was activated.
     */
    private final HashSet<LayerI> activeLayers = new HashSet<>();

    /**
     * The layer that gets the events of the running gesture.
     */
    @Nullable
    private LayerI touchTarget = null;

    public EditorPreview(Context context) {
        this(context, null);
    }

    public EditorPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip their own drawing by default; clearing the flag lets the view take part
        // in drawing as a view itself.
        setWillNotDraw(false);

        glView = new GLSurfaceView(context);
        // Requests an OpenGL ES 2 context, which the shader operations need.
        glView.setEGLContextClientVersion(2);
        // Asks GLSurfaceView to keep the context, and with it the textures, across pauses where
        // the device allows it.
        glView.setPreserveEGLContextOnPause(true);
        glView.setRenderer(renderer);
        // Frames are drawn only on requestRender, which is why every change below asks for a
        // render.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The GL surface is a child, so dispatchDraw paints the layer UI over it.
        addView(glView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Outside an editor the view stays inert: stateHandler stays null and touches are refused.
        try {
            stateHandler = StateHandler.findInViewContext(getContext());
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
            return;
        }
        showState = stateHandler.getStateModel(EditorShowState.class);
        layerListSettings = stateHandler.getStateModel(LayerListSettings.class);
        // A zero size is not passed on; onSizeChanged reports the real size when layout happens.
        if (getWidth() > 0 && getHeight() > 0) {
            showState.setPreviewSize(0, 0, getWidth(), getHeight());
        }
        // Builds the layers before the operations are bound and before events can arrive.
        onLayerListChanged(layerListSettings);
        for (GlOperation operation : operations) {
            operation.bind(stateHandler);
        }
        stateHandler.registerSettingsEventListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skipped when attaching failed, since nothing was registered or bound.
        if (stateHandler != null) {
            stateHandler.unregisterSettingsEventListener(this);
            for (GlOperation operation : operations) {
                operation.release();
            }
            // Each layer is deactivated before it is detached, the same order onLayerListChanged
            // uses.
            for (LayerI layer : layers) {
                if (activeLayers.remove(layer)) {
                    layer.onDeactivated();
                }
                layer.onDetached();
            }
            layers.clear();
            layerSettings.clear();
            // With no handler, later touches return false and loadImage does nothing.
            stateHandler = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layers get the new size before the show state, which may fire image rect events in turn.
        for (LayerI layer : layers) {
            layer.onSizeChanged(w, h);
        }
        if (showState != null) {
            showState.setPreviewSize(0, 0, w, h);
        }
    }

    /**
     * Attaches the layers that came into the list and detaches the ones that left it.
     */
    @MainThread
    protected void onLayerListChanged(@NonNull LayerListSettings layerListSettings) {
        // Builds the new list from a copy. Settings without a layer are skipped, and a layer
        // listed twice keeps its first settings, so both lists stay aligned one to one.
        ArrayList<LayerI> newLayers = new ArrayList<>();
        ArrayList<LayerListSettings.LayerSettings> newLayerSettings = new ArrayList<>();
        for (LayerListSettings.LayerSettings settings : layerListSettings.cloneLayerSettingsList()) {
            LayerI layer = settings.getLayer();
            if (layer != null && !newLayers.contains(layer)) {
                newLayers.add(layer);
                newLayerSettings.add(settings);
            }
        }

        // Layers that left the list are released first, while the old lists still hold them.
        for (LayerI layer : layers) {
            if (!newLayers.contains(layer)) {
                if (activeLayers.remove(layer)) {
                    layer.onDeactivated();
                }
                layer.onDetached();
            }
        }
        // A new layer gets the same setup an existing layer has received: size, then image rect
        // and transformation.
        for (LayerI layer : newLayers) {
            if (!layers.contains(layer)) {
                layer.onAttached();
                layer.onSizeChanged(getWidth(), getHeight());
                if (showState != null) {
                    // An empty rect isn't handed on; onImageRectChanged hands on the first real one.
                    if (!showState.getImageRect().isEmpty()) {
                        layer.setImageRect(showState.getImageRect());
                    }
                    layer.setTransformation(showState.getTransformation());
                }
            }
        }

        // Both lists are replaced together so their indices stay aligned.
        layers.clear();
        layers.addAll(newLayers);
        layerSettings.clear();
        layerSettings.addAll(newLayerSettings);

        // Indices may have shifted, so activation is recomputed against the new settings.
        onEditModeChanged();
    }

    /**
     * Activates the layers whose settings are in edit mode and deactivates the others.
     */
    @MainThread
    protected void onEditModeChanged() {
        for (int i = 0; i < layers.size(); i++) {
            LayerI layer = layers.get(i);
            if (layerSettings.get(i).isInEditMode()) {
                // add returns false for a layer that is already active, so onActivated is not
                // called twice.
                if (activeLayers.add(layer)) {
                    layer.onActivated();
                }
            } else if (activeLayers.remove(layer)) {
                layer.onDeactivated();
            }
        }
        // Redraws both the canvas overlay and the GL frame, since activating a layer can change
        // either.
        invalidate();
        glView.requestRender();
    }

    @MainThread
    protected void onImageRectChanged(@NonNull EditorShowState showState) {
        Rect imageRect = showState.getImageRect();
        for (LayerI layer : layers) {
            layer.setImageRect(imageRect);
        }
        // Each new rect size leads to a fresh decode at that size.
        loadImage(imageRect);
    }

    @MainThread
    protected void onTransformationChanged(@NonNull EditorShowState showState) {
        for (LayerI layer : layers) {
            layer.setTransformation(showState.getTransformation());
        }
        invalidate();
        glView.requestRender();
    }

    @AnyThread
    protected void onPreviewDirty() {
        glView.requestRender();
    }

    @MainThread
    protected void onUiOverlayInvalid() {
        invalidate();
    }

    /**
     * Decodes the source image at the size that it has on the stage, turned upright, for the
     * renderer.
     */
    private void loadImage(@NonNull Rect imageRect) {
        // Nothing to decode for an empty rect or when the view is detached.
        if (stateHandler == null || imageRect.isEmpty()) {
            return;
        }
        final EditorLoadSettings loadSettings = stateHandler.getStateModel(EditorLoadSettings.class);
        final Uri source = loadSettings.getImageSource();
        if (source == null) {
            return;
        }
        // The size is read here so the worker does not touch the Rect after it may change.
        final int width = imageRect.width();
        final int height = imageRect.height();
        ThreadUtils.getWorker().addTask(new ThreadUtils.ReplaceThreadRunnable("EditorPreviewImageLoad") {
            @Override
            public void run() {
                int angle = loadSettings.getImageSourceAngle();
                // A turn of 90 or 270 swaps the sides. For example, a 400x300 rect at 90 degrees
                // is decoded at 300x400, and rotating it gives 400x300 again.
                boolean turned = angle % 180 != 0;
                Bitmap bitmap = ImageSource.create(source).getBitmap(turned ? height : width, turned ? width : height, true);
                if (bitmap == null) {
                    return;
                }
                if (angle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle);
                    // Rotates the decoded pixels so the renderer only ever sees upright images.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // The hand-off is synchronized; the GL thread takes the bitmap on its next frame.
                renderer.setImage(bitmap);
                glView.requestRender();
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The GL surface child is drawn first, then the layer UI on top of it.
        super.dispatchDraw(canvas);
        // The UI of the layers (frames, handles, guides) lies over the image.
        for (LayerI layer : layers) {
            if (layer instanceof UIOverlayDrawer) {
                ((UIOverlayDrawer) layer).onDrawUI(canvas);
            }
        }
    }

    /**
     * A gesture goes to one layer: the layer of a tool in edit mode if there is one (the crop,
     * the focus), else the layer touched on the image, which gets selected, else the selected
     * layer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an editor, the touch is refused so it goes to other views.
        if (stateHandler == null) {
            return false;
        }
        // The layers get the event mapped through the current transformation.
        TransformedMotionEvent transformedEvent = TransformedMotionEvent.obtain(event, showState.getTransformation());
        // The target is chosen only on the first finger down and is kept for the whole gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = findTouchTarget(transformedEvent);
            if (touchTarget != null) {
                // Start and end are reported in pairs, and only when a layer took the gesture.
                showState.triggerLayerTouchStart();
            }
        }
        if (touchTarget != null) {
            touchTarget.onMotionEvent(transformedEvent);
        }
        if (transformedEvent.isRelease()) {
            if (touchTarget != null) {
                showState.triggerLayerTouchEnd();
            }
            // Cleared on release, so the next gesture searches again.
            touchTarget = null;
        }
        // The transformed event is recycled here, so layers must not keep it.
        transformedEvent.recycle();
        invalidate();
        // Returns true whenever attached, so the rest of the gesture is delivered here.
        return true;
    }

    @Nullable
    private LayerI findTouchTarget(@NonNull TransformedMotionEvent event) {
        LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
        // Front to back: an active layer that is not the selected one is a tool in edit mode and
        // takes the gesture first.
        for (int i = layers.size() - 1; i >= 0; i--) {
            LayerI layer = layers.get(i);
            if (activeLayers.contains(layer) && layerSettings.get(i) != selected) {
                return layer;
            }
        }
        // Hit test from the frontmost layer down. A hit on an unselected layer selects it and
        // updates activation at once, so the new selection can react during this gesture.
        for (int i = layers.size() - 1; i >= 0; i--) {
            LayerI layer = layers.get(i);
            if (layer.doRespondOnClick(event)) {
                LayerListSettings.LayerSettings settings = layerSettings.get(i);
                if (settings != selected) {
                    layerListSettings.setSelected(settings);
                    onEditModeChanged();
                }
                return layer;
            }
        }
        // With no hit, the selected layer still gets the gesture; if nothing is selected, the
        // result is null.
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (layerSettings.get(i) == selected) {
                return layers.get(i);
            }
        }
        return null;
    }

    /**
     * Runs the preview chain on the image, one frame at a time, and draws its result, the stage,
     * onto the screen.
     */
    private static final class PreviewRenderer implements GLSurfaceView.Renderer {

        private final GlOperation[] operations;
        /**
         * Written by the worker and read by the GL thread, only under the renderer's lock.
         */
        @Nullable
        private Bitmap pendingImage = null;
        /**
         * The last image handed in, loaded again when the GL context is created anew.
         */
        @Nullable
        private Bitmap currentImage = null;

        private GlRect imageShape;
        private GlShape stageShape;
        private GlProgramShapeDraw shapeDraw;
        private GlImageTexture imageTexture;
        /**
         * The image in GL order, as the operations take it.
         */
        private GlFrameBufferTexture imageFrameBuffer;
        /**
         * Stays false until an image has been uploaded, so frames before that are plain black.
         */
        private boolean hasImage = false;
        private int width;
        private int height;

        PreviewRenderer(@NonNull GlOperation[] operations) {
            this.operations = operations;
        }

        /**
         * Storing the bitmap in both fields lets a new GL context upload it again.
         */
        synchronized void setImage(@NonNull Bitmap image) {
            pendingImage = image;
            currentImage = image;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Called after each new context, so all GL objects are created again here.
            imageShape = new GlRect();
            stageShape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
            shapeDraw = new GlProgramShapeDraw();
            imageTexture = new GlImageTexture();
            imageTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
            // Starts at 1x1; the first image resizes it.
            imageFrameBuffer = new GlFrameBufferTexture(1, 1);
            imageFrameBuffer.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
            // The old textures belong to the lost context, so the image counts as missing until it
            // is uploaded again.
            hasImage = false;
            synchronized (this) {
                pendingImage = currentImage;
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // The operations render at this surface size.
            this.width = width;
            this.height = height;
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            Bitmap image;
            // Takes the bitmap and clears the slot in one step, so each image is uploaded once.
            synchronized (this) {
                image = pendingImage;
                pendingImage = null;
            }
            if (image != null) {
                // The bitmap (t = 0 at its top) is turned into GL order once.
                imageTexture.setBitmap(image);
                // Sizes the frame buffer to the uploaded image before drawing into it.
                imageFrameBuffer.changeSize(imageTexture);
                imageFrameBuffer.startRecord();
                imageShape.setShape(new RectF(0, 0, image.getWidth(), image.getHeight()), null, image.getWidth(), image.getHeight());
                imageShape.enable(shapeDraw);
                shapeDraw.setUniformImage(imageTexture);
                imageShape.draw();
                imageShape.disable();
                imageFrameBuffer.stopRecord();
                hasImage = true;
            }

            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            if (!hasImage) {
                return;
            }

            GlTexture texture = imageFrameBuffer;
            // Tells the first operation whether its input is new on this frame.
            boolean changed = image != null;
            for (GlOperation operation : operations) {
                GlTexture result = operation.render(texture, changed, width, height);
                // Each operation is told whether the one before it produced a new result, so it
                // can reuse its cached output.
                changed = operation.hasNewResult();
                // A null result passes the previous texture on unchanged.
                if (result != null) {
                    texture = result;
                }
            }

            // The final texture fills the viewport as a four-vertex triangle strip.
            stageShape.enable(shapeDraw);
            shapeDraw.setUniformImage(texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            stageShape.disable();
        }
    }
}
