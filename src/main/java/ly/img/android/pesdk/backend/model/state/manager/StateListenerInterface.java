package ly.img.android.pesdk.backend.model.state.manager;

/**
 * Hears every event of a state model by its id in the event table.
 */
public interface StateListenerInterface {
    void onStateChangeEvent(StateObservable stateObservable, int eventId);
}
