package ly.img.android.pesdk.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.ui.activity.ImgLyIntent;

/**
 * Asks for runtime permissions on behalf of an Activity or Fragment and tells a
 * {@link Response} the outcome. The host hands its permission results in through
 * {@link #onRequestPermissionsResult(int, String[], int[])}.
 */
public class PermissionRequest {

    /**
     * What the editor needs before it opens: it reads the source image and writes the result into
     * a shared folder. From Android 11 on an app writes its own files there without a permission,
     * and the storage permissions are no longer granted, so nothing is asked for there.
     */
    public static final String[] NEEDED_EDITOR_PERMISSIONS = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[0];

    /**
     * The request code of the editor's requests (Android allows the lower 16 bits only).
     */
    private static final int PERMISSION_REQUEST_CODE = 0x4E2;

    /**
     * The response that waits for the result of the last request.
     */
    private static Response pendingResponse = null;

    public interface Response {
        void permissionGranted();

        void permissionDenied();
    }

    /**
     * @return true if all the permissions are granted (always below Android 6, where they are
     * granted on install).
     */
    public static boolean hasAllPermission(Context context, @NonNull String[] permissions) {
        // Context.checkSelfPermission only exists from Android 6, so the check must come before
        // the loop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty array returns true.
        for (String permission : permissions) {
            // One permission that is not granted is enough for false.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user for the permissions; the response hears the result once the host hands it in.
     */
    public static void getPermission(@NonNull ImgLyIntent.ResultDelegator resultDelegator, @NonNull String[] permissions, @NonNull Response response) {
        // Only one response is kept. A second request before the first result replaces it, and the
        // first response then never hears back.
        pendingResponse = response;
        // The result arrives only if the host forwards its onRequestPermissionsResult to this
        // class.
        resultDelegator.requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * To be called from the host's {@code onRequestPermissionsResult}; results of requests made
     * elsewhere are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Response response = pendingResponse;
        // The code is checked before anything is cleared, so results of other requests leave the
        // pending response in place.
        if (requestCode != PERMISSION_REQUEST_CODE || response == null) {
            return;
        }
        // Cleared before the callback. A callback that asks again then sets a new pending
        // response, and this call does not wipe it.
        pendingResponse = null;
        // An interrupted request comes back with no results, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            // A single denial makes the whole request denied.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            response.permissionGranted();
        } else {
            response.permissionDenied();
        }
    }
}
