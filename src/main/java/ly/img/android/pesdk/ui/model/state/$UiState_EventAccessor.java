package ly.img.android.pesdk.ui.model.state;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.ui.events.$EventSet;

/**
 * Event Accessor Class for the class : {@link UiState}. The current tool is taken over on the
 * thread that changes the stack, so it is set before the main thread handlers of the change run.
 **/
@Deprecated
public class $UiState_EventAccessor extends $EventSet implements
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED<UiState> {

    @Override
    public synchronized void add(Object object) {
        UiState thisObject = (UiState) object;
        super.add(thisObject);

        // This catches up on a stack change that fired before this object was added. Unlike the
        // menu accessor, it runs on the calling thread.
        if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
            thisObject.setToolState(getUiStateMenu());
        }
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED(UiState thisObject) {
        thisObject.setToolState(getUiStateMenu());
    }
}
