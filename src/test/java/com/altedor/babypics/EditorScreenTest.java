/*
 * Robolectric tests of the photo editor as the launcher opens it. openEditor makes an image with
 * StartApp.redImage, has MainActivity pick it, and builds the editor from the intent the launcher
 * starts. It keeps the launcher, intent and image URI in fields for later checks. The tests cover
 * the menu and filter tool, the close dialog and its cancelled result, a saved result opening the
 * preview, and a tool change reaching state on the worker thread and the title bar on the main
 * thread.
 */
package com.altedor.babypics;

import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.menuItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * Every test runs on the demo-licence application with a fixed 360 by 640 dp xhdpi screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class EditorScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openEditor and used again in aSavedResultOpensThePreview, which hands the editor's
     * result back to this launcher.
     */
    private MainActivity launcher;
    private Intent editorIntent;
    private Uri image;

    /** The launcher, as a user starts it: pick an image, and the editor is asked to open on it. */
    public PhotoEditorActivity openEditor() throws Exception {
        File file = StartApp.redImage(folder.getRoot());
        image = Uri.fromFile(file);
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        editorIntent = StartApp.pickImage(launcher, image);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().visible().get();
        idle(8);
        return editor;
    }

    /**
     * Reads the text shown in the title bar, which tells which tool the UI shows.
     */
    private static String title(Activity editor) {
        return ((TextView) editor.findViewById(R.id.editorTitle)).getText().toString();
    }

    @Test
    public void opensOnThePickedImageWithTheMenuAndItsTools() throws Exception {
        PhotoEditorActivity editor = openEditor();
        UiStateMenu menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
        assertTrue(menu.getCurrentTool() instanceof MenuToolPanel);
        assertEquals("Editor", title(editor));
        HorizontalListView list = editor.findViewById(R.id.optionList);
        assertEquals(10, list.getAdapter().getItemCount());

        menuItem(editor, "Filter").performClick();
        idle(3);
        assertEquals("imgly_tool_filter", menu.getCurrentPanelData().getId());
        assertEquals("Filter", title(editor));
        editor.findViewById(R.id.cancelButton).performClick();
        idle(3);
        assertTrue(menu.getCurrentTool() instanceof MenuToolPanel);

        // A filter chosen and cancelled is undone; chosen and accepted, it stays.
        menuItem(editor, "Filter").performClick();
        idle(3);
        ViewGroup container = editor.findViewById(R.id.toolPanelContainer);
        // The newest panel is the last child of the tool panel container; searching from the
        // activity would match the main menu's optionList instead.
        HorizontalListView filters = container.getChildAt(container.getChildCount() - 1).findViewById(R.id.optionList);
        // Clicking the third filter item changes the filter, so hasChanges turns true; back then
        // leaves the tool and undoes it.
        filters.getChildAt(2).findViewById(R.id.contentHolder).performClick();
        idle(3);
        assertTrue(editor.getStateHandler().hasChanges());
        editor.onBackPressed();
        idle(3);
        assertFalse(editor.getStateHandler().hasChanges());
        menuItem(editor, "Filter").performClick();
        idle(3);
        // Looked up again after reopening, from whichever panel is now last in the container.
        filters = container.getChildAt(container.getChildCount() - 1).findViewById(R.id.optionList);
        filters.getChildAt(2).findViewById(R.id.contentHolder).performClick();
        idle(3);
        // The chosen id is kept to check that it survives the accept and, later, the cancelled
        // result.
        String chosen = editor.getStateHandler().getSettingsModel(FilterSettings.class).getFilter().getId();
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        assertTrue(menu.getCurrentTool() instanceof MenuToolPanel);
        assertEquals(chosen, editor.getStateHandler().getSettingsModel(FilterSettings.class).getFilter().getId());

        // Closing asks first: declining keeps the editor, confirming cancels with the settings.
        editor.onBackPressed();
        idle(3);
        // Back on the main menu shows a confirmation inside rootView; disagreeing removes it, so
        // its button is gone.
        ViewGroup root = editor.findViewById(R.id.rootView);
        root.findViewById(R.id.disagreeButton).performClick();
        idle(3);
        assertFalse(editor.isFinishing());
        assertNull(root.findViewById(R.id.disagreeButton));
        // The cancel button brings the confirmation back; agreeing ends the editor with
        // RESULT_CANCELED.
        editor.findViewById(R.id.cancelButton).performClick();
        idle(3);
        root.findViewById(R.id.agreeButton).performClick();
        idle(3);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // Even a cancelled result carries the settings list, with the accepted filter, and the
        // source image URI.
        SettingsList settings = result.getParcelableExtra("SETTINGS_LIST");
        assertEquals(chosen, settings.getSettingsModel(FilterSettings.class).getFilter().getId());
        assertEquals(image, result.getParcelableExtra("SOURCE_IMAGE_URI"));
    }

    @Test
    public void aSavedResultOpensThePreview() throws Exception {
        PhotoEditorActivity editor = openEditor();
        editor.findViewById(R.id.acceptButton).performClick();
        // Saving takes many idle steps; the loop stops once the editor finishes, or after 100.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        Uri saved = result.getParcelableExtra("RESULT_IMAGE_URI");
        assertNotNull(saved);
        assertTrue(new File(saved.getPath()).length() > 0);

        // Handing the result to the launcher makes it start PreviewActivity with both URIs.
        shadowOf(launcher).receiveResult(editorIntent, Activity.RESULT_OK, result);
        Intent preview = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved, preview.getParcelableExtra("RESULT_IMAGE_URI"));
        assertEquals(image, preview.getParcelableExtra("SOURCE_IMAGE_URI"));
    }

    /** Events reach subscribers through their accessors on the raising thread and on the main thread. */
    @Test
    public void aStateChangeReachesItsSubscribersOnBothThreads() throws Exception {
        PhotoEditorActivity editor = openEditor();
        final UiStateMenu menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
        UiState uiState = editor.getStateHandler().getStateModel(UiState.class);

        // openMainTool is called off the main thread; join ensures it has returned before state is
        // read.
        Thread worker = new Thread(() -> menu.openMainTool("imgly_tool_focus"));
        worker.start();
        worker.join();
        // UiState hears TOOL_STACK_CHANGED on the thread that raised it ...
        assertEquals("imgly_tool_focus", uiState.getToolState());
        // ... the title bar on the main thread, once that runs.
        assertEquals("Editor", title(editor));
        // Only after idling has the main thread's pending update run, and the title reads Focus.
        idle(3);
        assertEquals("Focus", title(editor));
    }
}
