package com.altedor.babypics;

import static com.altedor.babypics.StartApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import ly.img.android.LicenseAuthorizer;
import ly.img.android.LicenseServerStandIn;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;

/** Each save from the editor is counted and reported to the licence server (here its stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class EditTrackingTest {

    /**
     * Holds the generated PNG; the folder is made fresh for the test and removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static int port;

    /** The run's setting: the demo licence reports to a port of this machine, where nothing listens yet. */
    @BeforeClass
    public static void pointTheLicenceAtThisMachine() throws Exception {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        System.setProperty(LicenseServerStandIn.DOMAIN_PROPERTY, "http://127.0.0.1:" + port);
    }

    /**
     * Opens the editor, accepts, and waits up to 100 idle steps for it to finish; the last two
     * steps run before the caller reads the counts.
     */
    private static void save(Intent editorIntent) throws Exception {
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().visible().get();
        idle(8);
        editor.findViewById(R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        idle(2);
    }

    @Test
    public void savesAreCountedAndReportedUntilTheServerAnswers() throws Exception {
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.findViewById(analog.film.palette.pictail.camera.filter.pink.R.id.button_pick).performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent editorIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The counts are in the preferences named after the package plus
        // "_authorization_preferences"; the default -1 tells a missing key from a stored 0.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_authorization_preferences", 0);

        // The server can't be reached: the count stays and grows.
        save(editorIntent);
        assertEquals(1, preferences.getInt("edit_count", -1));
        save(editorIntent);
        assertEquals(2, preferences.getInt("edit_count", -1));
        // -1 means no authorization state was stored, since no answer came.
        assertEquals(-1, preferences.getInt("authorization_state", -1));

        // The stand-in answers, and refuses: the summed count is sent, the state kept, the count reset.
        LicenseServerStandIn server = new LicenseServerStandIn(port);
        // The third save sends the two unsent saves plus this one, so count=3; the loop waits up
        // to 50 steps for the count to drop to 0.
        save(editorIntent);
        for (int i = 0; i < 50 && preferences.getInt("edit_count", -1) != 0; i++) {
            idle(1);
        }
        assertEquals(1, server.getRequests().size());
        String request = server.getRequests().get(0);
        assertTrue(request, request.startsWith("/track?apiKey=" + RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(request, request.endsWith("&count=3"));
        assertEquals(LicenseAuthorizer.AuthorizationState.UNAUTHORIZED.ordinal(), preferences.getInt("authorization_state", -1));
        assertEquals(0, preferences.getInt("edit_count", -1));

        // After the reset, one more save reports count=1, not the total since the start.
        save(editorIntent);
        for (int i = 0; i < 50 && server.getRequests().size() < 2; i++) {
            idle(1);
        }
        assertTrue(server.getRequests().get(1), server.getRequests().get(1).endsWith("&count=1"));
        server.stop();
    }
}
