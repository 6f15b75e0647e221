/*
 * Stand-in for the state of the camera screen, which this project does not have (the camera is a
 * device): only its events, in the order the event tables give them.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class CameraState extends StateObservable<CameraState.Event> {

    public CameraState() {
        super(Event.class);
    }

    @StateEvents
    public enum Event {
        IS_READY,
        FILTER_PANEL_OPEN,
        FILTER_PANEL_CLOSE,
        FLASH_MODE,
        HDR_MODE,
        CAMERA_FACE_SWITCH,
        PICTURE_TAKE,
        PICTURE_TAKEN,
        PHOTO_ROLL_OPEN,
        PHOTO_ROLL_CANCELED,
        STATE_REVERTED,
    }
}
