package ly.img.android.pesdk.backend.views;

import android.graphics.Canvas;

/**
 * Draws a part of the UI overlay that lies over the preview (handles, guides, frames of the
 * layer being edited).
 * <p>
 * A drawer registers itself with {@code EditorShowState.enableUiDrawback(UIOverlayDrawer)} and asks
 * for a redraw with {@code EditorShowState.triggerUiOverlayRedraw()}.
 */
public interface UIOverlayDrawer {

    /**
     * Draws this part of the overlay.
     *
     * @param canvas the canvas of the overlay, in screen coordinates
     */
    void onDrawUI(Canvas canvas);
}
