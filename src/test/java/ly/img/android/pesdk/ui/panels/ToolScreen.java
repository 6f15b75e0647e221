package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.altedor.babypics.StartApp;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/** What a user does in a tool panel of the editor: open it, tap list items, drag the slider, save. */
final class ToolScreen {

    /**
     * Static helpers only; no instances.
     */
    private ToolScreen() {
    }

    /** Taps the tool in the main menu; returns the view of the panel that opens. */
    static View openTool(PhotoEditorActivity editor, String name) throws InterruptedException {
        // A tool past the visible part of the menu is not laid out. A single scroll to the end is
        // tried before giving up.
        View tool = StartApp.menuItem(editor, name);
        if (tool == null) {
            HorizontalListView menu = editor.findViewById(R.id.optionList);
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            idle(1);
            tool = StartApp.menuItem(editor, name);
        }
        tool.performClick();
        idle(3);
        // The panel just opened is taken to be the container's last child.
        ViewGroup container = editor.findViewById(R.id.toolPanelContainer);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** Taps the item at the given position of a list, scrolling it into view first. */
    static void tap(HorizontalListView list, int position) throws InterruptedException {
        // A position that is not laid out has no view holder, so the list is scrolled first.
        list.scrollToPosition(position);
        idle(1);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contentHolder).performClick();
        idle(3);
    }

    /** Drags the slider's thumb from one x to another. */
    static void drag(SeekSlider slider, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // Touches at half the height land on the slider's track.
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // One move at the midpoint, 50 ms after the press; the lift comes 100 ms after it.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Accepts the edit in the main menu and waits for the saved result. */
    static Bitmap save(PhotoEditorActivity editor) throws InterruptedException {
        editor.findViewById(R.id.acceptButton).performClick();
        // Waits at most 100 idle steps for the editor to finish. The result-code check then fails
        // if it never finished.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result is read as a file path, so a file: Uri is expected.
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_IMAGE_URI");
        return BitmapFactory.decodeFile(saved.getPath());
    }
}
