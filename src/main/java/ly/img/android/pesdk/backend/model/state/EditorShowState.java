package ly.img.android.pesdk.backend.model.state;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.backend.views.UIOverlayDrawer;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The geometry of the preview: the stage (the area of the view the image is shown in), the image
 * rect and the transformation that maps it onto the stage, and the mode of the layer being edited.
 * <p>
 * The image rect is the image (in its displayed orientation) fitted into the stage and centred in
 * it. It is the coordinate system of the layers and the preview operations. The transformation
 * maps it to stage coordinates: the crop of {@link TransformSettings}, turned and flipped as set
 * there, scaled and moved into the stage.
 */
public class EditorShowState extends StateObservable<EditorShowState.Event> {

    /**
     * The duration of an animated change of the transformation, in milliseconds.
     */
    private static final long TRANSFORMATION_ANIMATION_DURATION = 300;

    /**
     * The stage is in view coordinates. The stage, the image rect and the transformation are
     * handed out by the getters and only ever changed in place, so holders of these instances
     * always see current values.
     */
    private final Rect stage = new Rect();
    private final Rect imageRect = new Rect();
    private final Transformation transformation = Transformation.permanent();
    /**
     * This is the transformation animation in progress, if any. Each new transformation cancels
     * it, so two animations never write the transformation at once.
     */
    @Nullable
    private ValueAnimator transformationAnimator = null;

    /**
     * Being a set, adding a drawer twice causes no second redraw. Copy-on-write lets the drawers
     * be iterated while others are added or removed.
     */
    private final Set<UIOverlayDrawer> uiDrawbacks = new CopyOnWriteArraySet<UIOverlayDrawer>();

    @Nullable
    private LayerListSettings.LayerSettings editModeLayer = null;
    /**
     * The flags of the layer in edit mode. The value is 0 when no layer is in edit mode or the
     * layer gives no mode.
     */
    private int canvasMode = 0;

    private final EventListenerInterface<EditorLoadSettings.Event> loadSettingsListener = new EventListenerInterface<EditorLoadSettings.Event>() {
        @Override
        public void onStateChangeEvent(EditorLoadSettings.Event event) {
            // The size of the image is known only now; it is loaded on the worker.
            if (event == EditorLoadSettings.Event.SOURCE_IMAGE_INFO) {
                // The image rect and the transformation are then changed on the main thread, not
                // on the thread that raised the event.
                ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                    @Override
                    public void run() {
                        updateImageRect();
                    }
                });
            }
        }
    };

    private final EventListenerInterface<TransformSettings.Event> transformSettingsListener = new EventListenerInterface<TransformSettings.Event>() {
        @Override
        public void onStateChangeEvent(TransformSettings.Event event) {
            // The transformation holds the turn and the flip of the image, so it is made again when
            // they change. Crop changes are fitted by the layer that makes them.
            switch (event) {
                case ROTATION:
                case HORIZONTAL_FLIP:
                case STATE_REVERTED:
                    fitImageToCrop();
                    break;
                default:
                    break;
            }
        }
    };

    public EditorShowState() {
        super(Event.class);
    }

    @Override
    protected void onBind(@NonNull StateHandler stateHandler) {
        super.onBind(stateHandler);
        // Both callbacks need the state handler, so they are registered only on bind.
        stateHandler.getStateModel(EditorLoadSettings.class).addCallback(loadSettingsListener);
        stateHandler.getStateModel(TransformSettings.class).addCallback(transformSettingsListener);
    }

    /**
     * Sets the stage, the area of the view in which the image is shown.
     *
     * @param x      left of the stage
     * @param y      top of the stage
     * @param width  width of the stage
     * @param height height of the stage
     */
    public void setPreviewSize(int x, int y, int width, int height) {
        // Taken before the stage changes, so that IS_READY is raised once, only when the stage
        // goes from no size to a size.
        boolean wasReady = isReady();
        // An unchanged stage raises no event and does not refit the image.
        if (stage.left != x || stage.top != y || stage.width() != width || stage.height() != height) {
            stage.set(x, y, x + width, y + height);
            // CHANGE_SIZE is raised before the image rect is recomputed. Its listeners still see
            // the old image rect.
            notifyPropertyChanged(Event.CHANGE_SIZE);
            updateImageRect();
        }
        if (!wasReady && isReady()) {
            notifyPropertyChanged(Event.IS_READY);
        }
    }

    /**
     * @return true as soon as the stage has a size.
     */
    public boolean isReady() {
        return stage.width() > 0 && stage.height() > 0;
    }

    /**
     * @return the image rect; the instance stays the same and changes in place (event IMAGE_RECT).
     * It is empty until both the stage and the size of the image are known.
     */
    @NonNull
    public Rect getImageRect() {
        return imageRect;
    }

    private void updateImageRect() {
        EditorLoadSettings loadSettings = getStateModel(EditorLoadSettings.class);
        int imageWidth = loadSettings.getImageSourceWidth();
        int imageHeight = loadSettings.getImageSourceHeight();
        // Until both sizes are known the image rect keeps its old value, which is empty before the
        // first success.
        if (imageWidth <= 0 || imageHeight <= 0 || !isReady()) {
            return;
        }

        // Fits the whole image inside the stage. For example, a 1080x1920 stage and a 4000x3000
        // image give scale 0.27, a 1080x810 rect, left 0 and top 555.
        float scale = Math.min(stage.width() / (float) imageWidth, stage.height() / (float) imageHeight);
        // The minimum of 1 keeps the rect non-empty even for a tiny stage.
        int width = Math.max(1, Math.round(imageWidth * scale));
        int height = Math.max(1, Math.round(imageHeight * scale));
        // This is integer division, so an odd width puts the extra pixel on the right.
        int left = stage.centerX() - width / 2;
        int top = stage.centerY() - height / 2;

        if (imageRect.left != left || imageRect.top != top || imageRect.width() != width || imageRect.height() != height) {
            imageRect.set(left, top, left + width, top + height);
            notifyPropertyChanged(Event.IMAGE_RECT);
        }
        // The transformation is refitted even when the rect is unchanged, since this also runs
        // after a new image size is known.
        fitImageToCrop();
    }

    private void fitImageToCrop() {
        // The crop is computed relative to the image rect, which is empty until the image size is
        // known.
        if (!imageRect.isEmpty()) {
            // The rect comes from a pool and goes back right after use. It must not be kept.
            MultiRect cropRect = getCropRegion(MultiRect.obtain());
            // This step is not animated, so the image follows size and turn changes at once.
            fitImageToStage(cropRect, getLayerDownScaleFactor(), false);
            cropRect.recycle();
        }
    }

    /**
     * @return the transformation from image to stage coordinates; the instance stays the same and
     * changes in place (event TRANSFORMATION).
     */
    @NonNull
    public Transformation getTransformation() {
        return transformation;
    }

    /**
     * @return the scale of the transformation.
     */
    public float getScale() {
        return transformation.getScale();
    }

    /**
     * Sets the transformation with the current turn and flip of the image, so that a point of the
     * image lies on a point of the stage.
     *
     * @param scale       the scale
     * @param imagePoint  the point in the image
     * @param screenPoint the point on the stage
     */
    public void setTransformation(float scale, @Size(2) float[] imagePoint, @Size(2) float[] screenPoint) {
        TransformSettings transformSettings = getStateModel(TransformSettings.class);
        Transformation newTransformation = Transformation.obtain();
        // Rotation and flip are taken from TransformSettings, so a pan or zoom never changes them.
        newTransformation.setTo(scale, transformSettings.getRotation(), transformSettings.isHorizontalFlipped(), imagePoint, screenPoint);
        setTransformation(newTransformation, false);
        // The private setTransformation keeps no reference to newTransformation, so it can return
        // to the pool here.
        newTransformation.recycle();
    }

    /**
     * Fits a rect of the image (the crop, usually) into the stage, scaled down by the factor of
     * the layer in edit mode.
     *
     * @param rect     the rect in image coordinates
     * @param animated true to move there in an animation
     * @see #getLayerDownScaleFactor()
     */
    public void fitImageToStage(@NonNull MultiRect rect, boolean animated) {
        fitImageToStage(rect, getLayerDownScaleFactor(), animated);
    }

    /**
     * Fits a rect of the image (the crop, usually) into the stage and centres it there, turned and
     * flipped as set in {@link TransformSettings}.
     *
     * @param rect            the rect in image coordinates
     * @param scaleDownFactor the rect takes 1 / scaleDownFactor of the stage, e.g. 1.25 leaves a
     *                        margin around the crop while it is edited
     * @param animated        true to move there in an animation
     */
    public void fitImageToStage(@NonNull MultiRect rect, float scaleDownFactor, boolean animated) {
        // A zero-sized rect or stage would make the scale infinite or zero, so nothing changes.
        if (rect.width() <= 0 || rect.height() <= 0 || !isReady()) {
            return;
        }
        TransformSettings transformSettings = getStateModel(TransformSettings.class);

        // The factor applies to both sides. For example, a 1000x800 stage, a 2000x1000 crop and
        // factor 1.25 give min(1000/2500, 800/1250) = 0.4, so the crop spans 800x400 in the centre
        // of the stage.
        float scale = Math.min(
                stage.width() / (rect.width() * scaleDownFactor),
                stage.height() / (rect.height() * scaleDownFactor)
        );

        Transformation newTransformation = Transformation.obtain();
        newTransformation.setTo(
                scale,
                transformSettings.getRotation(),
                transformSettings.isHorizontalFlipped(),
                new float[]{rect.centerX(), rect.centerY()},
                new float[]{stage.exactCenterX(), stage.exactCenterY()}
        );
        setTransformation(newTransformation, animated);
        newTransformation.recycle();
    }

    private void setTransformation(@NonNull Transformation newTransformation, boolean animated) {
        // The field is cleared before cancel. Cancelling ends the animation, and its end listener
        // must not treat the old animator as current.
        ValueAnimator runningAnimator = transformationAnimator;
        if (runningAnimator != null) {
            transformationAnimator = null;
            runningAnimator.cancel();
        }

        // An animation needs the main thread; elsewhere the transformation is set at once.
        if (animated && Looper.myLooper() == Looper.getMainLooper()) {
            // Start and end are separate instances. The transformation changes during the
            // animation, and the caller recycles newTransformation after this returns.
            final Transformation start = Transformation.obtain(transformation);
            final Transformation end = Transformation.obtain(newTransformation);
            final ValueAnimator animator = ValueAnimator.ofObject(Transformation.EVALUATOR, start, end);
            animator.setDuration(TRANSFORMATION_ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Every frame writes into the same instance that getTransformation hands out.
                    transformation.set((Matrix) animation.getAnimatedValue());
                    notifyPropertyChanged(Event.TRANSFORMATION);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A newer animator may already be stored, and it must not be cleared.
                    if (transformationAnimator == animator) {
                        transformationAnimator = null;
                    }
                    // This runs after a cancel as well, so both pooled instances always return to
                    // the pool.
                    start.recycle();
                    end.recycle();
                }
            });
            transformationAnimator = animator;
            animator.start();
        } else {
            transformation.set(newTransformation);
            notifyPropertyChanged(Event.TRANSFORMATION);
        }
    }

    /**
     * @return the factor by which the layer in edit mode wants the image to be scaled down; 1 when
     * no layer is in edit mode.
     * @see LayerListSettings.LayerSettings#getScaleDownFactor()
     */
    public float getLayerDownScaleFactor() {
        LayerListSettings.LayerSettings layerSettings = editModeLayer;
        // A factor of 1 means the crop fills the stage with no margin.
        return layerSettings != null ? layerSettings.getScaleDownFactor() : 1f;
    }

    /**
     * The area of the stage in which the (cropped) image is visible with the given transformation.
     *
     * @param transformation the transformation from image to stage coordinates
     * @param region         the rect that gets the region
     * @return the given rect
     */
    @AnyThread
    @NonNull
    public MultiRect getVisibleImageRegion(@NonNull Transformation transformation, @NonNull MultiRect region) {
        // Reads the current image rect without copying it.
        return getStateModel(TransformSettings.class).getFitRect(region, transformation, imageRect);
    }

    /**
     * The crop in image coordinates.
     *
     * @param region the rect that gets the crop
     * @return the given rect
     */
    @AnyThread
    @NonNull
    public MultiRect getCropRegion(@NonNull MultiRect region) {
        return getStateModel(TransformSettings.class).getCropRect(region, imageRect);
    }

    /**
     * @return true if the image may have transparent parts (PNG or GIF source), which also stay in
     * the result.
     */
    public boolean imageHasTransparencySupport() {
        ImageFileFormat format = getStateModel(EditorLoadSettings.class).getImageFileFormat();
        // Every other format is treated as opaque.
        return format == ImageFileFormat.PNG || format == ImageFileFormat.GIF;
    }

    /**
     * @param mode the flags of a canvas mode
     * @return true if all these flags are set in the canvas mode of the layer in edit mode.
     * @see LayerListSettings.LayerSettings#layerCanvasMode()
     */
    public boolean hasCanvasMode(int mode) {
        // Every flag of mode must be set. A mode of 0 is therefore always true.
        return (canvasMode & mode) == mode;
    }

    /**
     * Called by a layer settings when it enters or leaves edit mode.
     */
    void onLayerEditModeChanged(@NonNull LayerListSettings.LayerSettings layerSettings, boolean isInEditMode) {
        // Entering edit mode replaces any other layer. A layer leaving that is not the current one
        // is ignored and raises no event.
        if (isInEditMode) {
            editModeLayer = layerSettings;
        } else if (editModeLayer == layerSettings) {
            editModeLayer = null;
        } else {
            return;
        }
        notifyPropertyChanged(Event.EDIT_MODE);

        // A layer that gives no canvas mode counts as 0.
        Integer layerCanvasMode = editModeLayer != null ? editModeLayer.layerCanvasMode() : null;
        int newCanvasMode = layerCanvasMode != null ? layerCanvasMode : 0;
        if (canvasMode != newCanvasMode) {
            canvasMode = newCanvasMode;
            notifyPropertyChanged(Event.CANVAS_MODE);
        }
    }

    /**
     * Adds a part to the UI overlay.
     */
    public void enableUiDrawback(@NonNull UIOverlayDrawer drawer) {
        // A drawer that is already present causes no redraw.
        if (uiDrawbacks.add(drawer)) {
            triggerUiOverlayRedraw();
        }
    }

    /**
     * Removes a part from the UI overlay.
     */
    public void disableUiDrawback(@NonNull UIOverlayDrawer drawer) {
        if (uiDrawbacks.remove(drawer)) {
            triggerUiOverlayRedraw();
        }
    }

    /**
     * Asks for a redraw of the UI overlay.
     */
    @AnyThread
    public void triggerUiOverlayRedraw() {
        notifyPropertyChanged(Event.UI_OVERLAY_INVALID);
    }

    /**
     * Tells that a gesture on a layer began.
     */
    public void triggerLayerTouchStart() {
        notifyPropertyChanged(Event.LAYER_TOUCH_START);
    }

    /**
     * Tells that a gesture on a layer ended.
     */
    public void triggerLayerTouchEnd() {
        notifyPropertyChanged(Event.LAYER_TOUCH_END);
    }

    /**
     * Asks for a new render of the preview.
     */
    @AnyThread
    public void callPreviewDirty() {
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    @StateEvents
    public enum Event {
        CHANGE_SIZE,
        IMAGE_RECT,
        EDIT_MODE,
        IS_READY,
        CANVAS_MODE,
        STAGE_OVERLAP,
        PREVIEW_IS_READY,
        TRANSFORMATION,
        UI_OVERLAY_INVALID,
        LAYER_DOUBLE_TAPPED,
        PREVIEW_DIRTY,
        PREVIEW_RENDERED,
        LAYER_TOUCH_START,
        LAYER_TOUCH_END,
        STATE_REVERTED,
    }
}
