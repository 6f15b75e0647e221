package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import ly.img.android.pesdk.ui.utils.PermissionRequest;

public class PhotoEditorBuilder extends ImgLyIntent {
    /**
     * This hides the inherited instance field; the superclass still receives PhotoEditorActivity
     * through the constructors.
     */
    public static final Class activityClass = PhotoEditorActivity.class;

    public PhotoEditorBuilder(Intent intent) {
        super(intent, activityClass);
    }

    public PhotoEditorBuilder(Activity activity) {
        super(activity, activityClass);
    }

    /**
     * Start an Activity for the Result that the editor would return
     *
     * @param activity pass a Activity class
     * @param requestCode pass a unique id to interpret the result in {@code onActivityResult()}
     */
    public void startActivityForResult(Activity activity, int requestCode) {
        // The launch waits until PermissionRequest.NEEDED_EDITOR_PERMISSIONS are granted; if they
        // are denied the editor does not open.
        startActivityForResult(new ResultDelegator(activity), requestCode, PermissionRequest.NEEDED_EDITOR_PERMISSIONS);
    }

    /**
     * Start an Activity for the Result that the editor would return
     *
     * @param fragment pass a Fragment class
     * @param requestCode pass a unique id to interpret the result in {@code onActivityResult()}
     */
    public void startActivityForResult(Fragment fragment, int requestCode) {
        startActivityForResult(new ResultDelegator(fragment), requestCode, PermissionRequest.NEEDED_EDITOR_PERMISSIONS);
    }

    /**
     * Start an Activity for the Result that the editor would return
     *
     * @param fragment    pass a Support Fragment class
     * @param requestCode pass a unique id to interpret the result in {@code onActivityResult()}
     */
    public void startActivityForResult(android.support.v4.app.Fragment fragment, int requestCode) {
        // For support fragments, permission callbacks go to the fragment, or to its Activity if it
        // implements PermissionRequest.Response.
        startActivityForResult(new ResultDelegator(fragment), requestCode, PermissionRequest.NEEDED_EDITOR_PERMISSIONS);
    }
}
