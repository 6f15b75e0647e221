package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

/**
 * Base of an app's tracker of editor events: set on a {@link SettingsList}
 * ({@code setEventTracker}), it is carried into the editor with the settings, where its own
 * event methods are called like any subscriber's.
 */
public abstract class EventTracker extends Settings<EventTracker.Event> {

    /**
     * Empty, so a tracker raises no events of its own. It only hears those of other models.
     */
    public enum Event {
    }

    public EventTracker() {
        super(Event.class);
    }

    protected EventTracker(Parcel in) {
        super(in);
    }

    @Override
    public boolean hasNonDefaults() {
        // A tracker holds no user settings, so it never counts as differing from its defaults.
        return false;
    }
}
