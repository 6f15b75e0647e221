/*
 * Checks that initialising with a plain Application fails: PESDK.init must throw an
 * AuthorizationException, and its message must also be the latest toast, so the user sees the same
 * text the caller gets.
 */
package ly.img.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseMissingTest {

    @Test
    public void initFailsWithoutALicenceAsset() {
        AuthorizationException refused = assertThrows(AuthorizationException.class,
                () -> PESDK.init(RuntimeEnvironment.getApplication()));
        String message = "Could not find \"LICENSE\" file in assets folder. Please provide one.";
        assertEquals(message, refused.getMessage());
        // ShadowToast records toasts shown during the call, so this checks that init showed the
        // message as well as throwing it.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
