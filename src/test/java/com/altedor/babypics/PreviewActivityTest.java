/*
 * Robolectric tests that start PreviewActivity from an intent carrying the RESULT_IMAGE_URI and
 * SOURCE_IMAGE_URI extras and drive its buttons. Each test writes one-colour pictures into a
 * per-test temporary folder, opens the screen on their file Uris and then reads back the displayed
 * bitmap, the broadcasts the application sent and the intents the activity started. Save is
 * expected to send a media scan for the result and then for the source, start ImageSavedActivity
 * and finish. Share is expected to start a chooser only after the main looper runs. The last test
 * passes null extras and checks that save still opens the saved screen.
 */
package com.altedor.babypics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import analog.film.palette.pictail.camera.filter.pink.R;

/**
 * The application is replaced by DemoLicenseApplication, so the screens start behind the demo
 * licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class)
public class PreviewActivityTest {

    /**
     * Gives each test a fresh directory, so names such as result.png can repeat from test to test
     * without clashing.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 40 x 30 picture filled with one colour through StartApp.image; a .jpg name gives a
     * JPEG, any other name a PNG.
     */
    private Uri image(String name, int color) throws Exception {
        return Uri.fromFile(StartApp.image(folder.newFile(name), 40, 30, color));
    }

    /**
     * Either Uri may be null, and the last test relies on that; setup() takes the activity through
     * create, start and resume, so its views are ready on return.
     */
    private PreviewActivity open(Uri result, Uri source) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("RESULT_IMAGE_URI", result)
                .putExtra("SOURCE_IMAGE_URI", source);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    /**
     * Call only when the view shows a bitmap: a null drawable makes getBitmap throw a
     * NullPointerException, and any other drawable type fails the cast.
     */
    private static Bitmap shownBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheResultAndSavesIt() throws Exception {
        Uri result = image("result.png", Color.RED);
        Uri source = image("source.png", Color.BLUE);
        PreviewActivity activity = open(result, source);

        // The width of 40 shows the picture is shown at full size, and (20, 15) is the centre of
        // the 40 x 30 picture.
        Bitmap shown = shownBitmap(activity.findViewById(R.id.preview_image));
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(20, 15));

        activity.findViewById(R.id.button_save).performClick();

        // Robolectric records every broadcast the application sent; the order is checked, with the
        // result scanned first and the source second.
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(2, broadcasts.size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(result, broadcasts.get(0).getData());
        assertEquals(source, broadcasts.get(1).getData());

        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSavedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals(result, saved.getParcelableExtra("RESULT_IMAGE_URI"));
        assertTrue(activity.isFinishing());

        // Builds the saved screen from the very intent that preview started; (5, 5) lies inside
        // the red 40 x 30 result.
        ImageSavedActivity savedScreen = Robolectric.buildActivity(ImageSavedActivity.class, saved).setup().get();
        assertEquals(Color.RED, shownBitmap(savedScreen.findViewById(R.id.saved_image)).getPixel(5, 5));
    }

    @Test
    public void sharesTheResultThroughAChooser() throws Exception {
        // The .jpg name makes a JPEG, which is why the share type below must be image/jpeg.
        Uri result = image("result.jpg", Color.GREEN);
        PreviewActivity activity = open(result, null);

        activity.findViewById(R.id.button_share).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the queue as it is; nothing has started yet because the chooser is posted
        // and appears only after the main looper is idled.
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(result, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Masking with both bits ignores any other flags, so the check passes only when read and
        // write grants are both set.
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, share.getFlags() & grants);
    }

    @Test
    public void cancelFinishesTheScreen() throws Exception {
        PreviewActivity activity = open(image("result.png", Color.RED), null);
        // The cancel button comes from the SDK's UI resources, not from the app's R.
        ImageView cancel = activity.findViewById(ly.img.android.pesdk.ui.R.id.cancelButton);
        assertNotNull(cancel.getDrawable());
        // An image alpha of 255 and a view alpha of 1 mean the icon is drawn fully opaque.
        assertEquals(255, cancel.getImageAlpha());
        assertEquals(1f, cancel.getAlpha(), 0f);
        cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAResultSaveStillOpensTheSavedScreen() {
        // With no result the preview has no drawable, and share starts nothing even after the
        // looper runs.
        PreviewActivity activity = open(null, null);
        assertNull(((ImageView) activity.findViewById(R.id.preview_image)).getDrawable());

        activity.findViewById(R.id.button_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.button_save).performClick();
        // A null result leads to no media scan broadcast at all, yet the saved screen is still
        // started.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertNotNull(saved);
        assertNull(saved.getParcelableExtra("RESULT_IMAGE_URI"));
        // setup() runs the saved screen with a null RESULT_IMAGE_URI; the test passes if it does
        // not throw.
        Robolectric.buildActivity(ImageSavedActivity.class, saved).setup();
    }
}
