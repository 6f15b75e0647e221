/*
 * Runs the photo editor screen. It applies the configured theme, inflates the layout, registers
 * with the shared state handler and keeps its menu state for navigation. Accept, cancel, close and
 * back events move through UiStateMenu. Closing ends with RESULT_CANCELED; saving ends with
 * RESULT_OK. Both results carry a SettingsList dump and image locations. Saving either reuses the
 * source image or waits for EditorSaveSettings to render. Both save paths meet in onImageReady,
 * which builds the result on a worker thread and finishes on the main thread.
 */
package ly.img.android.pesdk.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.View;

import java.io.File;

import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.utils.PermissionRequest;
import ly.img.android.pesdk.ui.widgets.ConfirmPopupView;
import ly.img.android.pesdk.utils.OrientationSensor;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Activity class for the PhotoEditor
 */
public class PhotoEditorActivity extends ImgLyActivity {
    private View rootView;
    private UiStateMenu menuState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the inflated views pick up its
        // attributes.
        setTheme(getStateHandler().getSettingsModel(UiConfigTheme.class).getTheme());
        setContentView(R.layout.imgly_activity_photo_editor);
        // rootView anchors the confirm popup and lets onBackPressed find an open popup.
        rootView = findViewById(R.id.rootView);

        // Registers this activity with the state handler as a receiver of settings events.
        getStateHandler().registerSettingsEventListener(this);

        // Cached here because onBackPressed and the button handlers use it without a null check.
        menuState = getStateHandler().getStateModel(UiStateMenu.class);
    }

    /**
     * Even a cancelled close returns the settings dump and the source location to the caller.
     */
    @SuppressWarnings("unchecked")
    private void closeEditor() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SETTINGS_LIST", getStateHandler().createSettingsListDump());

        Uri uri = getStateHandler().getSettingsModel(EditorLoadSettings.class).getImageSource();
        if (uri != null && uri.getScheme() != null) {
            resultIntent.putExtra("SOURCE_IMAGE_PATH",
                    uri.getScheme().equals(ContentResolver.SCHEME_FILE)
                            ? uri.getPath()
                            : uri.toString());
        }

        // Added even when the source is null, so the caller may receive a null Uri here.
        resultIntent.putExtra("SOURCE_IMAGE_URI",
                getStateHandler().getSettingsModel(EditorLoadSettings.class).getImageSource());

        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @SuppressWarnings("unchecked")
    @MainThread
    protected void openForceTool() {
        // Opens the configured starting tool; with none configured the editor stays on the main
        // menu.
        String tool = getStateHandler().getStateModel(UiConfigMainMenu.class).getInitialTool();
        if (tool != null) {
            menuState.openMainTool(tool);
        }
    }

    @SuppressWarnings("unchecked")
    @MainThread
    protected void onEnterMainMenu(LayerListSettings stateModel) {
        // Clears the layer selection whenever the main menu is entered again.
        stateModel.setSelected(null);
    }


    @MainThread
    protected void onAcceptClicked() {
        // The flag separates accept (false) from cancel (true) when stepping back.
        menuState.goBackwards(false);
    }

    @MainThread
    protected void onCancelClicked() {
        menuState.goBackwards(true);
    }

    @MainThread
    protected void onCloseClicked() {
        // Asks for confirmation unless the source is delete-protected and nothing has changed;
        // only in that case does it close at once. If the user declines, the editor stays open.
        if (!getStateHandler().getSettingsModel(EditorLoadSettings.class).isDeleteProtectedSource() || getStateHandler().hasChanges()) {
            new ConfirmPopupView(this).setListener(new ConfirmPopupView.Listener() {
                @Override
                public void onConfirmPopupResult(boolean conform) {
                    if (conform) {
                        closeEditor();
                    }
                }
            }).show(rootView);
        } else {
            closeEditor();
        }
    }

    @MainThread
    protected void onSaveClicked() {
        StateHandler stateHandler = getStateHandler();
        // Export start is announced before branching; the matching finish is sent in
        // onImageReady's main-thread step.
        stateHandler.getStateModel(ProgressState.class).notifyExportStart();

        final EditorLoadSettings loadSettings = stateHandler.getStateModel(EditorLoadSettings.class);
        final EditorSaveSettings saveSettings = stateHandler.getStateModel(EditorSaveSettings.class);
        // When no export is needed or the image is broken, the source Uri is passed as both source
        // and result.
        if (!saveSettings.isExportNecessary() || loadSettings.isImageIsBroken()) {
            Uri source = loadSettings.getImageSource();
            onImageReady(source, source, saveSettings.getSavePolicy());
        } else {
            saveSettings.saveImage(new EditorSaveSettings.OnImageSaved() {
                @Override
                public void imageSaved(final StateHandler stateHandler, Uri sourceUri, Uri resultUri) {
                    // Re-reads the save policy from the handler passed to the callback rather than
                    // the one captured above.
                    EditorSaveSettings saveSettings = stateHandler.getStateModel(EditorSaveSettings.class);
                    onImageReady(sourceUri, resultUri, saveSettings.getSavePolicy());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open confirm popup consumes the back press first. Otherwise the main menu panel
        // triggers close, a cancelable tool triggers cancel, and any other tool triggers accept.
        if (!ConfirmPopupView.onBackPressed(rootView)) {
            if (menuState.getCurrentTool() instanceof MenuToolPanel) {
                menuState.notifyCloseClicked();
            } else if (menuState.getCurrentTool().isCancelable()) {
                menuState.notifyCancelClicked();
            } else {
                menuState.notifyAcceptClicked();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a pending PermissionRequest can call its granted or denied
        // response.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared orientation sensor while the editor is not in the foreground.
        OrientationSensor.getInstance().stop();
    }

    public void onImageReady(final Uri source, final Uri result, final EditorSaveSettings.SavePolicy savePolicy) {
        // Builds the result, including the SettingsList dump, on the worker thread rather than the
        // UI thread.
        ThreadUtils.getWorker().addTask(new ThreadUtils.SequencedThreadRunnable("OnResultSaving") {
            @Override
            public void run() {
                final Intent resultIntent = new Intent();
                SettingsList settingsList = getStateHandler().createSettingsListDump();
                resultIntent.putExtra("SETTINGS_LIST", settingsList);

                // Keep-source policies report both the source and the result. Return-output
                // policies report only the result and remove the source file. Render-nothing adds
                // nothing here, and any other policy throws.
                switch (savePolicy) {
                    case KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT:
                    case KEEP_SOURCE_AND_CREATE_OUTPUT_IF_NECESSARY:
                        resultIntent.putExtra("SOURCE_IMAGE_PATH",
                                source.getScheme().equals(ContentResolver.SCHEME_FILE)
                                        ? source.getPath()
                                        : source.toString());
                        resultIntent.putExtra("SOURCE_IMAGE_URI", source);
                        resultIntent.putExtra("RESULT_IMAGE_PATH",
                                result.getScheme().equals(ContentResolver.SCHEME_FILE)
                                        ? result.getPath()
                                        : result.toString());
                        resultIntent.putExtra("RESULT_IMAGE_URI", result);
                        break;
                    case RETURN_ALWAYS_ONLY_OUTPUT:
                    case RETURN_SOURCE_OR_CREATE_OUTPUT_IF_NECESSARY:
                        resultIntent.putExtra("RESULT_IMAGE_PATH",
                                result.getScheme().equals(ContentResolver.SCHEME_FILE)
                                        ? result.getPath()
                                        : result.toString());
                        resultIntent.putExtra("RESULT_IMAGE_URI", result);

                        // delete source if it is not the same as result
                        File srcFile = null;
                        // The source is deleted only when it is non-null and differs from the
                        // result; its path is treated as a local file.
                        if (source != null && !source.equals(result)) {
                            srcFile = new File(source.getPath());
                            if (srcFile.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                srcFile.delete();
                            }
                        }
                        break;
                    case RENDER_NOTHING_RETURN_SOURCE_AND_SETTINGS_LIST:
                        break;
                    default:
                        throw new RuntimeException("Unsupported save policy");
                }

                // Runs after every branch, so any non-null source is reported, overwriting the
                // same keys set in the keep-source case.
                if (source != null) {
                    resultIntent.putExtra("SOURCE_IMAGE_PATH",
                            source.getScheme().equals(ContentResolver.SCHEME_FILE)
                                    ? source.getPath()
                                    : source.toString());
                    resultIntent.putExtra("SOURCE_IMAGE_URI", source);
                }

                // setResult and finish run on the main thread, after export finish has been
                // announced to pair with notifyExportStart.
                runOnUi(new ThreadUtils.MainThreadRunnable() {
                    @Override
                    public void run() {
                        getStateHandler().getStateModel(ProgressState.class).notifyExportFinish();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                });
            }
        });

    }
}
