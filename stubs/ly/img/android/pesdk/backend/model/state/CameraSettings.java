/*
 * Stand-in for the settings of the camera screen, which this project does not have (the camera is
 * a device): only its events, in the order the event tables give them.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class CameraSettings extends Settings<CameraSettings.Event> {

    public static final Parcelable.Creator<CameraSettings> CREATOR = new Parcelable.Creator<CameraSettings>() {
        @Override
        public CameraSettings createFromParcel(Parcel source) {
            return new CameraSettings(source);
        }

        @Override
        public CameraSettings[] newArray(int size) {
            return new CameraSettings[size];
        }
    };

    public CameraSettings() {
        super(Event.class);
    }

    protected CameraSettings(Parcel in) {
        super(in);
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @StateEvents
    public enum Event {
        OUTPUT_PATH,
        BACKGROUND_COLOR,
        CAMERA_ROLL_INTENT,
        STATE_REVERTED,
    }
}
