/*
 * Exercises how licences are read and checked: licence() builds License2 objects from hand-made
 * JSON, and each test asks LicenseVerifier2 or License2 to accept or refuse one. No test licence
 * carries a matching signature, so the platform and app check is reached through reflection on the
 * private checkPlatform instead of through validate. Under DemoLicenseApplication, PESDK itself
 * must grant every Feature and turn the watermark on.
 */
package ly.img.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class)
public class LicenseTest {

    /** A licence that is collected ends the process (License2.finalize): keep every one. */
    private static final List<License2> licences = new ArrayList<>();

    /** Reads a JSON licence as a new process would: the code allows one per process. */
    private static License2 licence(String platform, String app, String expiresAt, String features, String signature) throws Exception {
        // Zeroing the static counter by reflection before each construction lets every call build
        // a fresh licence inside one test JVM.
        Field count = License2.class.getDeclaredField("instanceCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        // The JSON is joined by plain concatenation, so expiresAt goes in unquoted (a number or
        // the literal null), and features must be empty or a complete "features":[...] member
        // ending in a comma, because signature follows it.
        License2 licence = new License2("{\"domains\":[\"http://127.0.0.1:1\"],\"owner\":\"Tester\","
                + "\"app_identifiers\":[\"" + app + "\"],\"expires_at\":" + expiresAt + ","
                + "\"platform\":\"" + platform + "\",\"api_token\":\"token\",\"enterprise_license\":false,"
                + features + "\"signature\":\"" + signature + "\"}", false);
        licences.add(licence);
        return licence;
    }

    /**
     * Builds a signature of the given length with every byte set to 1, encoded as Base64 with
     * NO_WRAP so no line break lands inside the JSON string.
     */
    private static String signature(int bytes) {
        byte[] data = new byte[bytes];
        java.util.Arrays.fill(data, (byte) 1);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static final String APP = "analog.film.palette.pictail.camera.filter.pink";

    @Test
    public void demoLicenceGrantsEveryFeatureWithTheWatermark() {
        // The feature's name is the assertion message, so a failure names the feature that was
        // denied.
        for (Feature feature : Feature.values()) {
            assertTrue(feature.name(), PESDK.hasFeature(feature));
        }
        assertTrue(PESDK.hasWatermark());
    }

    @Test
    public void refusesAForgedSignature() throws Exception {
        // A wrong signature does not throw here: validate returns a result that is not valid and
        // carries the mismatch message.
        LicenseVerifier2.VerificationResult forged = new LicenseVerifier2().validate(licence("android", APP, "null", "", signature(512)));
        assertFalse(forged.isValid());
        assertEquals("The license signature does not match its content.", forged.getErrorMessage());
    }

    /** The platform and app checks follow the signature check, which no test licence passes. */
    private static String platformCheck(License2 licence) throws Exception {
        Method check = LicenseVerifier2.class.getDeclaredMethod("checkPlatform", License2.class);
        check.setAccessible(true);
        try {
            check.invoke(new LicenseVerifier2(), licence);
            return null;
        } catch (InvocationTargetException e) {
            return e.getCause().getMessage();
        }
    }

    @Test
    public void refusesAnotherPlatformOrApp() throws Exception {
        assertEquals("The given license does not cover the Android platform.",
                platformCheck(licence("ios", APP, "null", "", signature(512))));
        assertEquals("The given license does not cover the current app.",
                platformCheck(licence("android", "com.example.other", "null", "", signature(512))));
        // Platform and app identifier are both matched without regard to case: "Android" and the
        // upper-cased app id still pass.
        assertNull(platformCheck(licence("Android", APP.toUpperCase(), "null", "", signature(512))));
    }

    @Test
    public void featureListAndExpiryRule() throws Exception {
        // Listed names are matched regardless of case, so "text" grants TEXT and "BRUSH" grants
        // BRUSH, while FILTER, absent from the list, is refused by returning false rather than by
        // throwing.
        License2 listed = licence("android", APP, "null", "\"features\":[\"text\",\"BRUSH\"],", signature(512));
        assertTrue(listed.isFeatureAllowed(Feature.TEXT));
        assertTrue(listed.isFeatureAllowed(Feature.BRUSH));
        assertFalse(listed.isFeatureAllowed(Feature.FILTER));

        // A licence with no features member is not read as granting everything: any feature check
        // throws, asking for a newer licence.
        License2 unlisted = licence("android", APP, "null", "", signature(512));
        assertEquals("Please update your Licence version",
                assertThrows(AuthorizationException.class, () -> unlisted.isFeatureAllowed(Feature.TEXT)).getMessage());

        // An expires_at of 1000 must be refused as expired even though text is listed, so expiry
        // outranks the feature list in isFeatureAllowed.
        License2 expired = licence("android", APP, "1000", "\"features\":[\"text\"],", signature(512));
        assertEquals("Your PESDK license is expired.",
                assertThrows(AuthorizationException.class, () -> expired.isFeatureAllowed(Feature.TEXT)).getMessage());
    }
}
