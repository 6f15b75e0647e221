package ly.img.android.pesdk.backend.model.state.manager;

/**
 * Hears the events of one state model by their enum value.
 */
public interface EventListenerInterface<E extends Enum> {
    /**
     * E is the event enum of the one model listened to.
     */
    void onStateChangeEvent(E event);
}
