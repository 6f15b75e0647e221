/*
 * An action bar image button. On click it looks up the editor's UiStateMenu and sends save when
 * the current tool is the MenuToolPanel, or accept for any other tool. While attached it is
 * registered with the state handler, so tool stack changes and state reverts reach
 * onToolStackChanged through its event accessor. That method switches the icon between save and
 * confirm.
 */
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

/**
 * The accept button of the editor's action bar: in the main menu it saves the image, in a tool it
 * accepts the tool's changes.
 */
public class AcceptButton extends ImageButton implements View.OnClickListener {

    public AcceptButton(Context context) {
        this(context, null);
    }

    public AcceptButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AcceptButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The confirm icon is the default until the first tool stack event sets the right one.
        setImageResource(R.drawable.imgly_icon_confirm);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // The state handler and menu state are looked up on every click rather than cached.
            UiStateMenu menuState = StateHandler.findInViewContext(getContext()).getStateModel(UiStateMenu.class);
            // A null current tool fails the instanceof test and so takes the accept branch.
            if (menuState.getCurrentTool() instanceof MenuToolPanel) {
                menuState.notifySaveClicked();
            } else {
                menuState.notifyAcceptClicked();
            }
        } catch (StateHandler.StateHandlerNotFoundException e) {
            // Without a state handler the click only prints the exception.
            e.printStackTrace();
        }
    }

    /**
     * Shows the save icon in the main menu and the accept icon in a tool.
     */
    @MainThread
    protected void onToolStackChanged(@NonNull UiStateMenu menuState) {
        // Called for both tool stack changes and state reverts, so the icon tracks the current
        // tool after either one.
        setImageResource(menuState.getCurrentTool() instanceof MenuToolPanel
                ? R.drawable.imgly_icon_save
                : R.drawable.imgly_icon_confirm);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registers after super so the view is attached before any event can reach it.
            StateHandler.findInViewContext(getContext()).registerSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregisters before super.onDetachedFromWindow, so no event reaches a view that is
            // being detached.
            StateHandler.findInViewContext(getContext()).unregisterSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
