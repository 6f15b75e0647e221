/*
 * Drives HistoryState directly on a StateHandler built from a SettingsList, with no UI: two
 * brightness steps are saved on history index 0, undone back to the starting settings, one is
 * redone, and a fresh save must clear redo. It also checks that hasChanges compares with the
 * starting settings, and that edits show in createSettingsListDump but never reach the
 * SettingsList the handler was built from.
 */
package ly.img.android.pesdk.backend.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class)
public class HistoryStateTest {

    @Test
    public void undoesAndRedoesAChangeAndTellsWhetherThereAreChanges() {
        SettingsList settingsList = new SettingsList();
        // Contrast is set before the handler exists, so 0.25 belongs to the starting state that
        // undo returns to and hasChanges compares against.
        settingsList.getSettingsModel(ColorAdjustmentSettings.class).setContrast(0.25f);
        StateHandler stateHandler = new StateHandler(settingsList);
        ColorAdjustmentSettings adjustments = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
        HistoryState history = stateHandler.getStateModel(HistoryState.class);

        // The editor starts at the settings it was given, with nothing to undo.
        assertEquals(0.25f, adjustments.getContrast(), 0f);
        assertFalse(stateHandler.hasChanges());
        assertFalse(history.hasUndoState(0));

        adjustments.setBrightness(0.5f);
        history.save(0, ColorAdjustmentSettings.class);
        adjustments.setBrightness(0.75f);
        history.save(0, ColorAdjustmentSettings.class);
        assertTrue(stateHandler.hasChanges());
        assertTrue(history.hasUndoState(0));
        assertFalse(history.hasRedoState(0));

        // Two saves after two changes give two undo steps: 0.75 goes back to 0.5, then 0.5 goes
        // back to the starting 0.
        history.undo(0);
        assertEquals(0.5f, adjustments.getBrightness(), 0f);
        history.undo(0);
        // The second undo reaches the starting state, brightness 0 with the preset contrast 0.25,
        // which is why hasChanges turns false again.
        assertEquals(0f, adjustments.getBrightness(), 0f);
        assertEquals(0.25f, adjustments.getContrast(), 0f);
        assertFalse(history.hasUndoState(0));
        assertFalse(stateHandler.hasChanges());

        history.redo(0);
        assertEquals(0.5f, adjustments.getBrightness(), 0f);
        // After one redo the 0.75 step is still ahead, so redo remains available.
        assertTrue(history.hasRedoState(0));

        // A new step drops the steps that were undone.
        adjustments.setSaturation(-1f);
        history.save(0, ColorAdjustmentSettings.class);
        assertFalse(history.hasRedoState(0));

        // The settings list the editor was given stays as it was.
        assertEquals(0f, settingsList.getSettingsModel(ColorAdjustmentSettings.class).getBrightness(), 0f);
        assertEquals(-1f, stateHandler.createSettingsListDump().getSettingsModel(ColorAdjustmentSettings.class).getSaturation(), 0f);
    }
}
