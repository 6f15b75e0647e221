package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;

/**
 * The event table of the app (a generated-style {@code PESDKEvents}): numbers the events of every
 * state class, and calls the subscribers registered for each.
 */
public interface EventHandlerInterface {

    /**
     * The holder is the one whose models raise the events.
     */
    void init(SettingsHolderInterface settingsHolder);

    /**
     * @return event name ({@code <State>_<EVENT>}) to event id.
     */
    HashMap<String, Integer> getIdMap();

    void register(Object object);

    void unregister(Object object);

    /**
     * The id is as numbered in getIdMap. StateHandler passes on only ids of 0 and up.
     */
    void onStateChangeEvent(int id);

    /**
     * @return the id of the first event of that state class; -1 for a class without events.
     */
    int getObserverOffset(Class c);
}
