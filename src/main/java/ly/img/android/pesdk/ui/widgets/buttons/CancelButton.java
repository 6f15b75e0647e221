/*
 * An action bar image button. On click it sends close when the current tool is the MenuToolPanel
 * and cancel for any other tool. Tool stack changes and state reverts, delivered through its event
 * accessor while attached, decide whether it is visible. It shows in the main menu and in tools
 * whose isCancelable() returns true.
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
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

/**
 * The cancel button of the editor's action bar: in the main menu it closes the editor, in a tool
 * it drops the tool's changes. A tool that can't be cancelled shows no cancel button.
 */
public class CancelButton extends ImageButton implements View.OnClickListener {

    public CancelButton(Context context) {
        this(context, null);
    }

    public CancelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cancel icon is set once, since this button changes only its visibility, not its
        // image.
        setImageResource(R.drawable.imgly_icon_cancel);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // The state handler and menu state are looked up on every click.
            UiStateMenu menuState = StateHandler.findInViewContext(getContext()).getStateModel(UiStateMenu.class);
            // A null current tool fails the instanceof test and so takes the cancel branch.
            if (menuState.getCurrentTool() instanceof MenuToolPanel) {
                menuState.notifyCloseClicked();
            } else {
                menuState.notifyCancelClicked();
            }
        } catch (StateHandler.StateHandlerNotFoundException e) {
            // Without a state handler the click only prints the exception.
            e.printStackTrace();
        }
    }

    /**
     * Shown in the main menu and in tools that can be cancelled.
     */
    @MainThread
    protected void onToolStackChanged(@NonNull UiStateMenu menuState) {
        AbstractToolPanel currentTool = menuState.getCurrentTool();
        // A null current tool hides the button, because the null check stops isCancelable() from
        // being called on it.
        boolean show = currentTool instanceof MenuToolPanel || (currentTool != null && currentTool.isCancelable());
        // INVISIBLE keeps the button's space in the layout, so hiding it does not move the other
        // action bar views.
        setVisibility(show ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers after super, mirroring AcceptButton, so events arrive only while the view is
        // attached.
        try {
            StateHandler.findInViewContext(getContext()).registerSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregisters before super.onDetachedFromWindow.
            StateHandler.findInViewContext(getContext()).unregisterSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
