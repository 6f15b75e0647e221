/*
 * A TextView that shows the name of the open tool. While attached it registers with the editor's
 * state handler, so its event accessor can call onToolTitleChanged on tool stack and tool mode
 * changes. It unregisters again on detach.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;

/**
 * The title of the editor's action bar: the name of the tool that is open.
 */
public class ImgLyTitleBar extends TextView {

    public ImgLyTitleBar(Context context) {
        this(context, null);
    }

    public ImgLyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgLyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the title of the tool that the ui state holds.
     */
    @MainThread
    protected void onToolTitleChanged(@NonNull UiState uiState) {
        TitleData title = uiState.getTitle();
        // A null title clears the text rather than leaving the previous tool's name.
        setText(title != null ? title.getName() : null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Without a state handler in the view's context the exception is only printed, and the
            // title then never updates.
            StateHandler.findInViewContext(getContext()).registerSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregisters before super.onDetachedFromWindow, in reverse order to the attach path,
            // which registers after super.
            StateHandler.findInViewContext(getContext()).unregisterSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
