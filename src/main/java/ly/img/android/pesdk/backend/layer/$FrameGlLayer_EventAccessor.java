/*
 * Routes frame, transform and show-state events to FrameGlLayer listeners. Each $callEvent method
 * maps one event to the layer callbacks it needs; for example, a crop change both marks the layer
 * dirty and recomputes settings. When a listener is added, add replays the same callbacks for
 * every event whose initStates flag is already set, so a late listener catches up without waiting
 * for the next event.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_OPACITY;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_SCALE;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED;
import ly.img.android.pesdk.backend.frame.events.$EventSet;

@Deprecated
public class $FrameGlLayer_EventAccessor extends $EventSet implements $EventCall_EditorShowState_IMAGE_RECT<FrameGlLayer>, $EventCall_TransformSettings_STATE_REVERTED<FrameGlLayer>, $EventCall_TransformSettings_CROP_RECT<FrameGlLayer>, $EventCall_FrameSettings_FRAME_OPACITY<FrameGlLayer>, $EventCall_TransformSettings_CROP_RECT_TRANSLATE<FrameGlLayer>, $EventCall_EditorShowState_STATE_REVERTED<FrameGlLayer>, $EventCall_TransformSettings_ASPECT<FrameGlLayer>, $EventCall_FrameSettings_FRAME_SCALE<FrameGlLayer>, $EventCall_FrameSettings_STATE_REVERTED<FrameGlLayer>, $EventCall_FrameSettings_FRAME_CONFIG<FrameGlLayer> {

    @Override
    public synchronized void add(Object listener) {
        // The cast runs before the listener is added, so any object that is not a FrameGlLayer
        // fails with a ClassCastException and never enters the set.
        FrameGlLayer castedListener = (FrameGlLayer) listener;
        super.add(castedListener);
        // Fire the already set initial events for the newly added listener
        if (this.initStates[this.findId("TransformSettings_ASPECT")] || this.initStates[this.findId("TransformSettings_CROP_RECT")] || this.initStates[this.findId("TransformSettings_CROP_RECT_TRANSLATE")] || this.initStates[this.findId("FrameSettings_FRAME_OPACITY")]) {
            // The flags are combined with OR, so each callback runs at most once here: if both
            // ASPECT and CROP_RECT are set, onLayerDirty is called once, not twice.
            castedListener.onLayerDirty();
        } 
        if (this.initStates[this.findId("EditorShowState_IMAGE_RECT")]) {
            castedListener.setImageRect(this.getEditorShowState());
        } 
        if (this.initStates[this.findId("FrameSettings_FRAME_SCALE")] || this.initStates[this.findId("FrameSettings_FRAME_CONFIG")] || this.initStates[this.findId("TransformSettings_CROP_RECT")]) {
            // CROP_RECT is checked in this group and in the dirty group above, which matches its
            // handler below, where it calls both onLayerDirty and onSettingsChangeEvent.
            castedListener.onSettingsChangeEvent();
        } 
        if (this.initStates[this.findId("FrameSettings_FRAME_CONFIG")]) {
            // No STATE_REVERTED flag is checked in add, so reverts reach a listener only through
            // their $callEvent methods. The config change runs after the settings change, the same
            // order FRAME_CONFIG uses.
            castedListener.onConfigChangeEvent();
        } 
    }
    
    @Override
    public void $callEvent_EditorShowState_IMAGE_RECT(FrameGlLayer target) {
        target.setImageRect(this.getEditorShowState());
    }

    @Override
    public void $callEvent_TransformSettings_STATE_REVERTED(FrameGlLayer target) {
        // A transform revert does the same work as a CROP_RECT change.
        target.onLayerDirty();
        target.onSettingsChangeEvent();
    }

    @Override
    public void $callEvent_TransformSettings_CROP_RECT(FrameGlLayer target) {
        target.onLayerDirty();
        target.onSettingsChangeEvent();
    }

    @Override
    public void $callEvent_FrameSettings_FRAME_OPACITY(FrameGlLayer target) {
        target.onLayerDirty();
    }

    @Override
    public void $callEvent_TransformSettings_CROP_RECT_TRANSLATE(FrameGlLayer target) {
        target.onLayerDirty();
    }

    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED(FrameGlLayer target) {
        // A show-state revert reads the image rect again from the cached EditorShowState, just
        // like IMAGE_RECT.
        target.setImageRect(this.getEditorShowState());
    }

    @Override
    public void $callEvent_TransformSettings_ASPECT(FrameGlLayer target) {
        target.onLayerDirty();
    }

    @Override
    public void $callEvent_FrameSettings_FRAME_SCALE(FrameGlLayer target) {
        target.onSettingsChangeEvent();
    }

    @Override
    public void $callEvent_FrameSettings_STATE_REVERTED(FrameGlLayer target) {
        // A frame revert runs all three layer callbacks, which together cover what FRAME_OPACITY,
        // FRAME_SCALE and FRAME_CONFIG each trigger.
        target.onLayerDirty();
        target.onSettingsChangeEvent();
        target.onConfigChangeEvent();
    }

    @Override
    public void $callEvent_FrameSettings_FRAME_CONFIG(FrameGlLayer target) {
        // Settings are recomputed before the config change callback runs.
        target.onSettingsChangeEvent();
        target.onConfigChangeEvent();
    }
}
