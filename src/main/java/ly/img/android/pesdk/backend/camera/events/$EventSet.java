package ly.img.android.pesdk.backend.camera.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

/**
 * Base for the event accessors of the camera module. Its accessors read no state model, so it
 * holds only the state handler and the flags of the events that have fired.
 */
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    /**
     * Kept as passed in, not copied, so flags set here are seen by whoever holds the same array.
     */
    protected boolean[] initStates;
    private StateHandler handler;

    /**
     * Resolves an event name to its id; setHandler must have run first.
     */
    protected int findId(String eventName) {
        // handler is null until setHandler runs, so calling this earlier throws a
        // NullPointerException.
        return handler.findId(eventName);
    }

    @Override
    public void setHandler(StateHandler stateHandler, boolean[] initStates) {
        this.handler = stateHandler;
        this.initStates = initStates;
    }

}
