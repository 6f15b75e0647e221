package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.pesdk.ui.text.events.$EventSet;

/**
 * Event Accessor Class for the class : {@link TextToolPanel}. The accept click is taken on the
 * thread that raises it, so the text is taken before the editor leaves the tool on the main
 * thread.
 **/
@Deprecated
public class $TextToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_UiStateMenu_ACCEPT_CLICKED<TextToolPanel>
{

    /**
     * This handler is kept without the main-thread variant, so the text is read while the tool is
     * still open.
     */
    @Override
    public void $callEvent_UiStateMenu_ACCEPT_CLICKED(TextToolPanel thisObject) {
            thisObject.onAcceptClicked(getUiStateMenu());
    }
}
