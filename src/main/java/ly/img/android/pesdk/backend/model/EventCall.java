package ly.img.android.pesdk.backend.model;

/**
 * Dispatch of one event: calls that event's handler of the accessor for each listener it holds.
 */
public interface EventCall {
    /**
     * Given the event set at each dispatch; the interface itself holds none.
     */
    void call(EventSetInterface eventSet);
}
