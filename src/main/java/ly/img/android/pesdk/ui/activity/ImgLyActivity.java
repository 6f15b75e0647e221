package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Base of the editor's screens: holds the {@link StateHandler} of the session, made from the
 * {@link SettingsList} that the {@link ImgLyIntent} put into the starting Intent. The views of the
 * screen find the handler through their context ({@link StateHandler#findInViewContext}).
 */
public class ImgLyActivity extends Activity implements StateHandler.StateHandlerContext {

    /**
     * This is not saved with the instance. Each onCreate makes it anew from the Intent.
     */
    private StateHandler stateHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Throws when the Intent holds no settings: the editor starts only through a builder.
        SettingsList settingsList = ImgLyIntent.create(getIntent(), getClass()).internal_getSettingsList();
        // The handler is made before super.onCreate because views and fragments restored there
        // look it up through getStateHandler.
        stateHandler = new StateHandler(settingsList);
        super.onCreate(savedInstanceState);
    }

    @Override
    public StateHandler getStateHandler() {
        return stateHandler;
    }

    /**
     * Runs the runnable on the UI thread: at once when called there, else posted to it.
     */
    public void runOnUi(ThreadUtils.MainThreadRunnable runnable) {
        runOnUiThread(runnable);
    }
}
