package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Base of the editor's own layouts: a RelativeLayout that knows the display density and, while
 * attached to the editor's window, is registered with the editor's {@link StateHandler}, so its
 * event methods are called.
 */
public class ImgLyUIRelativeContainer extends RelativeLayout {

    /**
     * Pixels per density-independent pixel.
     */
    protected final float uiDensity;

    @Nullable
    private StateHandler stateHandler = null;

    public ImgLyUIRelativeContainer(Context context) {
        this(context, null);
    }

    public ImgLyUIRelativeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgLyUIRelativeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, at a density of 2, 16 dp is 32 px.
        uiDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * @return the handler of the editor screen that holds the view, or null outside of one.
     */
    @Nullable
    public StateHandler getStateHandler() {
        // A failed lookup is not cached, so it is tried again on the next call. A found handler is
        // kept for the life of the view.
        if (stateHandler == null) {
            try {
                stateHandler = StateHandler.findInViewContext(getContext());
            } catch (StateHandler.StateHandlerNotFoundException ignored) {
                // Not part of an editor screen: the view gets no state events.
            }
        }
        return stateHandler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StateHandler handler = getStateHandler();
        if (handler != null) {
            // Registration happens on every attach and is undone on every detach with the same
            // cached handler.
            handler.registerSettingsEventListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        StateHandler handler = getStateHandler();
        if (handler != null) {
            handler.unregisterSettingsEventListener(this);
        }
        super.onDetachedFromWindow();
    }
}
