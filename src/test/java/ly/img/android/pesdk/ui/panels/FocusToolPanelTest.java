/*
 * Robolectric tests of the editor's focus (blur) tool, covering its mode list, intensity slider,
 * touch gestures on the preview and saving. Each test first calls openFocusTool, which fills the
 * four fields from a freshly opened editor on a red image. The tests raise raw MotionEvents
 * through touch and locate the focus on screen with focusOnScreen, which maps the settings'
 * image-relative centre through the preview's transformation. That lets a gesture in screen pixels
 * be compared with where the model says the focus now is.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.listItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FocusToolPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by openFocusTool; every test must call it first or these stay null.
     */
    private PhotoEditorActivity editor;
    private FocusSettings focus;
    private HorizontalListView options;
    private SeekSlider slider;

    private void openFocusTool() throws Exception {
        editor = StartApp.openEditor(StartApp.image(folder.newFile("photo.png"), Color.RED));
        View panel = StartApp.openTool(editor, "Focus");
        focus = editor.getStateHandler().getSettingsModel(FocusSettings.class);
        options = panel.findViewById(R.id.optionList);
        slider = panel.findViewById(R.id.seekBar);
    }

    /**
     * Clicks the list item whose name matches, then idles so the panel's posted updates run before
     * the test asserts on them.
     */
    private void choose(String mode) throws Exception {
        listItem(options, mode).performClick();
        idle(3);
    }

    /** A gesture step on a view: the action and the x, y of each finger. */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The focus centre on the screen. */
    private float[] focusOnScreen() {
        EditorShowState showState = editor.getStateHandler().getStateModel(EditorShowState.class);
        FocusSettings.ScaleContext context = focus.generateScaledContext(showState.getImageRect());
        float[] point = {context.getFocusX(), context.getFocusY()};
        showState.getTransformation().mapPoints(point);
        return point;
    }

    @Test
    public void choosingAModeSetsItAndShowsTheIntensitySlider() throws Exception {
        openFocusTool();
        // Five modes: the four named in the loop plus "None".
        assertEquals(5, options.getAdapter().getItemCount());
        assertNotEquals(View.VISIBLE, slider.getVisibility());

        // Each label must match its enum constant upper-cased, e.g. "Radial" to RADIAL; renaming
        // either side breaks this loop.
        for (String name : new String[]{"Mirrored", "Linear", "Gaussian", "Radial"}) {
            choose(name);
            assertEquals(name.toUpperCase(), focus.getFocusMode().name());
        }
        assertEquals(View.VISIBLE, slider.getVisibility());

        // Dragging the slider's thumb from the middle to the right raises the intensity.
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.7f, y);
        // The drag goes from half to 0.9 of the width, so the intensity ends above 0.7 even if the
        // slider does not track the finger exactly.
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.9f, y);
        assertTrue(focus.getFocusIntensity() > 0.7f);

        choose("None");
        assertEquals(FocusSettings.MODE.NO_FOCUS, focus.getFocusMode());
        // Checked as not VISIBLE rather than a fixed value, so both INVISIBLE and GONE pass.
        assertNotEquals(View.VISIBLE, slider.getVisibility());
    }

    @Test
    public void gesturesOnTheImageMoveTurnAndScaleTheFocus() throws Exception {
        openFocusTool();
        choose("Radial");
        View preview = editor.findViewById(R.id.editorImageView);

        // One finger moves the focus point.
        float[] c = focusOnScreen();
        // The gesture starts on the focus centre and ends 60 px right and 30 px down; the centre
        // must follow within 1 px.
        touch(preview, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(preview, MotionEvent.ACTION_MOVE, c[0] + 60, c[1] + 30);
        touch(preview, MotionEvent.ACTION_UP, c[0] + 60, c[1] + 30);
        float[] moved = focusOnScreen();
        assertEquals(c[0] + 60, moved[0], 1f);
        assertEquals(c[1] + 30, moved[1], 1f);

        // The layer draws the focus with its thumbs over the image, around the focus point.
        Bitmap drawn = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(drawn));
        // A pixel with non-zero alpha at the new centre shows the focus layer was drawn there
        // after the move.
        assertNotEquals(0, Color.alpha(drawn.getPixel(Math.round(moved[0]), Math.round(moved[1]))));

        // Two fingers spread and turned by 45 degrees scale and turn it, keeping its centre.
        float radius = focus.generateScaledContext(new android.graphics.Rect(0, 0, 1, 1)).getFocusInnerRadius();
        c = moved;
        // The fingers start 80 px apart on a horizontal line through the centre and end at (-80,
        // -80) and (+80, +80). Their span grows from 80 to 160 times root 2, about 226.3, a factor
        // of 2 times root 2 (about 2.83), and their line turns from 0 to 45 degrees. The midpoint
        // stays at c, so the centre must not move.
        touch(preview, MotionEvent.ACTION_DOWN, c[0] - 40, c[1]);
        // The pointer index sits in the bits above ACTION_POINTER_INDEX_SHIFT; index 1 marks the
        // second finger as the one going down.
        touch(preview, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0] - 40, c[1], c[0] + 40, c[1]);
        touch(preview, MotionEvent.ACTION_MOVE, c[0] - 80, c[1] - 80, c[0] + 80, c[1] + 80);
        touch(preview, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0] - 80, c[1] - 80, c[0] + 80, c[1] + 80);
        touch(preview, MotionEvent.ACTION_UP, c[0] - 80, c[1] - 80);
        FocusSettings.ScaleContext relative = focus.generateScaledContext(new android.graphics.Rect(0, 0, 1, 1));
        assertEquals(45f, relative.getFocusAngle(), 1f);
        // Allows 5 percent of the original radius as tolerance on the expected 2 times root 2
        // scale.
        assertEquals(radius * Math.sqrt(2) * 2, relative.getFocusInnerRadius(), radius * 0.05);
        float[] after = focusOnScreen();
        assertEquals(c[0], after[0], 1f);
        assertEquals(c[1], after[1], 1f);
    }

    @Test
    public void savingRendersTheFocus() throws Exception {
        openFocusTool();
        choose("Gaussian");
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        Bitmap saved = StartApp.save(editor);
        // With the RenderScript stand-in the blur kernels write nothing, so where the focus
        // operation rendered, the result is not the source's red any more.
        assertNotEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
