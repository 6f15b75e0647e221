/*
 * Routes editor state events to an EditorPreview. Each event callback forwards to the matching
 * handler on the preview. The layer list and revert events both lead to a rebuild of the layers.
 * When a preview is added late, add replays the states that were already set, so it starts in step
 * with the editor. The UI overlay and dirty-preview events are not replayed, because they only ask
 * for a redraw.
 */
package ly.img.android.pesdk.backend.views;

import ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link EditorPreview}. The layer list, the edit mode, the
 * image rect and the transformation are handed to the layers; a dirty preview is rendered again
 * and an invalid UI overlay drawn again.
 **/
@Deprecated
public class $EditorPreview_EventAccessor extends $EventSet implements
        $EventCall_LayerListSettings_LAYER_LIST_MainThread<EditorPreview>,
        $EventCall_LayerListSettings_STATE_REVERTED_MainThread<EditorPreview>,
        $EventCall_EditorShowState_EDIT_MODE_MainThread<EditorPreview>,
        $EventCall_EditorShowState_IMAGE_RECT_MainThread<EditorPreview>,
        $EventCall_EditorShowState_TRANSFORMATION_MainThread<EditorPreview>,
        $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread<EditorPreview>,
        $EventCall_EditorShowState_PREVIEW_DIRTY<EditorPreview> {

    /**
     * Replays the states that have already been reached to the newly added preview.
     */
    @Override
    public synchronized void add(Object object) {
        // Only EditorPreview instances may be added, since every handler below is called on that
        // type.
        final EditorPreview thisObject = (EditorPreview) object;
        // Registers the preview first, so events fired from now on reach it as well as the replays
        // below.
        super.add(thisObject);

        // Either event leads to the same rebuild, so a single replay covers both. If neither has
        // fired, the preview builds its layers itself when it is attached.
        if (initStates[findId("LayerListSettings_LAYER_LIST")] || initStates[findId("LayerListSettings_STATE_REVERTED")]) {
            // The preview handlers are marked as main-thread methods, while add is synchronized
            // and can be reached from another thread.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // Rebuilding the list also recomputes which layers are active, so the edit
                    // mode replay that may follow repeats that work harmlessly.
                    thisObject.onLayerListChanged(getLayerListSettings());
                }
            });
        }

        // Replays edit mode so layers that are already in edit mode get activated.
        if (initStates[findId("EditorShowState_EDIT_MODE")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onEditModeChanged();
                }
            });
        }

        // Replays the image rect, which also starts decoding the preview image at that size.
        if (initStates[findId("EditorShowState_IMAGE_RECT")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onImageRectChanged(getEditorShowState());
                }
            });
        }

        // Replays the transformation so layers and the overlay use the current view mapping.
        if (initStates[findId("EditorShowState_TRANSFORMATION")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onTransformationChanged(getEditorShowState());
                }
            });
        }
    }

    @Override
    public void $callEvent_LayerListSettings_LAYER_LIST_MainThread(EditorPreview thisObject) {
        thisObject.onLayerListChanged(getLayerListSettings());
    }

    @Override
    public void $callEvent_LayerListSettings_STATE_REVERTED_MainThread(EditorPreview thisObject) {
        // A revert can swap the whole layer list, so it is handled exactly like a list change.
        thisObject.onLayerListChanged(getLayerListSettings());
    }

    @Override
    public void $callEvent_EditorShowState_EDIT_MODE_MainThread(EditorPreview thisObject) {
        thisObject.onEditModeChanged();
    }

    @Override
    public void $callEvent_EditorShowState_IMAGE_RECT_MainThread(EditorPreview thisObject) {
        thisObject.onImageRectChanged(getEditorShowState());
    }

    @Override
    public void $callEvent_EditorShowState_TRANSFORMATION_MainThread(EditorPreview thisObject) {
        thisObject.onTransformationChanged(getEditorShowState());
    }

    /**
     * Only the canvas overlay is invalidated here; the GL frame is left as it is.
     */
    @Override
    public void $callEvent_EditorShowState_UI_OVERLAY_INVALID_MainThread(EditorPreview thisObject) {
        thisObject.onUiOverlayInvalid();
    }

    /**
     * This event has no main-thread variant because onPreviewDirty only calls
     * GLSurfaceView.requestRender, which may be called from any thread.
     */
    @Override
    public void $callEvent_EditorShowState_PREVIEW_DIRTY(EditorPreview thisObject) {
        thisObject.onPreviewDirty();
    }
}
