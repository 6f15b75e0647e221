/*
 * Blocks touch input for the whole editor UI while an export runs. While attached, the view
 * registers itself with the StateHandler found in its context. onDisableStateChanged sets enabled
 * to the opposite of ProgressState.isExportRunning.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.MainThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class EditorRootView extends RelativeLayout {
    public EditorRootView(Context context) {
        this(context, null, 0);
    }

    public EditorRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor calls setEnabled; the one-argument constructor goes straight to
        // the three-argument one.
        setEnabled(true);
    }

    public EditorRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @MainThread
    public void onDisableStateChanged(final ProgressState progressState) {
        setEnabled(!progressState.isExportRunning());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, returning true intercepts every event so no child receives it; while
        // enabled, the result comes from the layout's own touch handling.
        return !isEnabled() || super.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            StateHandler.findInViewContext(getContext()).registerSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            StateHandler.findInViewContext(getContext()).unregisterSettingsEventListener(this);
        } catch (StateHandler.StateHandlerNotFoundException e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
