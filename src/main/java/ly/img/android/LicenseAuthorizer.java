/*
 * Loads the licence, validates it and reports edits to the licence server. authorize() must run
 * before the other instance methods: it builds a License2 from the resource id, else the asset
 * name, else the demo constructor, has LicenseVerifier2 check it, and keeps it in a static field
 * that isFeatureAuthorized, isDemoLicense and trackEdit read. Each trackEdit on a non-enterprise
 * licence increments a stored edit count and starts a background thread that sends the count to
 * the licence's domains in turn. The first domain that answers sets the stored authorization state
 * and resets the count to zero.
 */
package ly.img.android;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public final class LicenseAuthorizer {

    /**
     * -1 means no resource, so loadLicense falls back to licenseAssetName, and a null or empty
     * asset name falls back to the demo licence. Both must be set before authorize runs.
     */
    public static int licenseResId = -1;
    public static String licenseAssetName = "LICENSE";

    static private LicenseAuthorizer instance;
    /**
     * Computed when used, so that the licence fields above can be set before PESDK.init. Every
     * read and write of edit_count and authorization_state uses this same preferences file.
     */
    static private String preferencesName() {
        return SdkContext.getPackageName() + "_authorization_preferences";
    }
    static private final LicenseVerifier2 verifier = new LicenseVerifier2();
    static private License2 license = null;

    /**
     * Created lazily on first use; the background thread reaches saveState and resetEditCount
     * through this instance.
     */
    static LicenseAuthorizer getInstance() {
        if (instance == null) {
            instance = new LicenseAuthorizer();
        }
        return instance;
    }

    /**
     * Reports the edit count to the license server.
     */
    private static class AuthorizationCheckThread extends Thread {

        private String[] domains;
        private int count;
        private String apiToken;

        AuthorizationCheckThread(final String[] domains, final String apiToken, int count) {
            this.domains = domains;
            this.apiToken = apiToken;
            this.count = count;
        }

        @Override
        public final void run() {
            // Domains are tried in order. The first whose response parses as JSON with an
            // "authorized" boolean decides the state and ends the loop. Any exception (network,
            // parsing, missing key) moves on to the next domain. If all of them fail, nothing is
            // stored and the edit count keeps growing.
            for (String domain : domains) {
                try {
                    JSONObject jsonObject = new JSONObject(ResponseReader.readAll(buildTrackUrl(domain, apiToken, "&count=" + count)));
                    if (!jsonObject.getBoolean("authorized")) {
                        getInstance().saveState(AuthorizationState.UNAUTHORIZED);
                    } else {
                        getInstance().saveState(AuthorizationState.AUTHORIZED);
                    }
                    getInstance().resetEditCount();
                    return;
                } catch (Exception e) {
                    // try the next domain
                }
            }

        }

        /**
         * Reads the whole body of an HTTP response.
         */
        private static class ResponseReader extends BufferedReader {

            private static String body = "";

            private ResponseReader(URL url) throws IOException {
                super(new ResponseStreamReader(url));
            }

            private static class ResponseStreamReader extends InputStreamReader {

                private ResponseStreamReader(URL url) throws IOException {
                    super(openConnection(url).getInputStream());
                }

                private static HttpURLConnection openConnection(URL url) throws IOException {
                    return (HttpURLConnection) url.openConnection();
                }
            }

            /**
             * Lines are joined with no separator, so line breaks in the response body are dropped
             * before the JSON is parsed.
             */
            private static String readAll(URL url) throws IOException {
                ResponseReader threadBufferedReader = new ResponseReader(url);
                String line;
                while ((line = threadBufferedReader.readLine()) != null) {
                    body += line;
                }

                return body;
            }
        }
    }

    /**
     * Authorization state stored in the preferences.
     */
    public enum AuthorizationState {
        /**
         * Saved by ordinal, so reordering these constants changes the meaning of values already
         * stored.
         */
        UNKNOWN,
        AUTHORIZED,
        UNAUTHORIZED
    }

    /**
     * apply() writes the preference asynchronously, and any failure is ignored, so the caller is
     * never interrupted.
     */
    private void saveState(AuthorizationState authorizationState) {
        try {
            SdkContext.getSharedPreferences(preferencesName(), 0).edit().putInt("authorization_state", authorizationState.ordinal()).apply();
        } catch (Exception e) {
        }
    }

    private void resetEditCount() {
        try {
            SdkContext.getSharedPreferences(preferencesName(), 0).edit().putInt("edit_count", 0).apply();
        } catch (Exception e) {
        }
    }

    private static URL buildTrackUrl(String domain, String apiToken, String postfix) throws MalformedURLException {
        String url = "$DOMAIN$/track?apiKey=$API_TOKEN$&version=$VERSION$";
        url = url.replace("$DOMAIN$", domain);
        url = url.replace("$API_TOKEN$", apiToken);
        url = url.replace("$VERSION$", SdkContext.getSanitizedVersionName());
        url = url.concat(postfix);
        return new URL(url);
    }

    /**
     * The resource id takes precedence over the asset name. Only the asset path throws
     * IOException, which becomes a toast plus an AuthorizationException. A parse or format failure
     * becomes an AuthorizationException carrying the LicenseInvalidException message.
     */
    private static License2 loadLicense() {
        try {
            License2 license;

            if (licenseResId != -1) {
                license = new License2(licenseResId);
            } else if (licenseAssetName != null && licenseAssetName.length() > 0) {
                license = new License2(licenseAssetName);
            } else {
                license = new License2();
            }

            return license;
        } catch (IOException e) {
            Toast.makeText(PESDK.getAppContext(), "Could not find \"LICENSE\" file in assets folder. Please provide one.", Toast.LENGTH_LONG).show();
            throw new AuthorizationException("Could not find \"LICENSE\" file in assets folder. Please provide one.");
        } catch (LicenseInvalidException e) {
            throw new AuthorizationException(e.getMessage());
        }
    }

    /**
     * Checks whether the license grants access to the given feature.
     *
     * @param feature you want to check out
     * @return true if you have access
     * @throws AuthorizationException if the license is expired or lists no features
     */
    final boolean isFeatureAuthorized(Feature feature) {
        // Requires authorize to have completed, since license is null until then. License2 throws
        // AuthorizationException when the licence is expired or lists no features.
        return license.isFeatureAllowed(feature);
    }

    /**
     * Call this to verify the License.
     *
     * @throws AuthorizationException if the license is missing or invalid
     */
    final void authorize() {
        // The licence is stored before verification, so a licence that fails verification stays in
        // the field after the exception is thrown.
        license = loadLicense();

        final LicenseVerifier2.VerificationResult result = verifier.validate(license);

        if (!result.isValid()) {
            throw new AuthorizationException(result.getErrorMessage());
        }
    }

    final boolean isDemoLicense() {
        return license.isDemo();
    }


    final void trackEdit() {
        // Does nothing before a licence is loaded or for enterprise licences, so those never
        // report to the server.
        if (license != null && !license.isEnterprise()) {
            try {
                // read value
                final SharedPreferences sharedPreferences = SdkContext.getSharedPreferences(preferencesName(), 0);

                int cookie = sharedPreferences.getInt("edit_count", 0);
                // A negative stored count is logged and restarted at 1. Otherwise the count is
                // incremented: a stored 4 becomes 5, which is saved and reported.
                if (cookie >= 0) {
                    ++cookie;
                } else {
                    Log.i("PESDK", "Please, do not hack the licence check vendor.example");
                    cookie = 1;
                }
                // save the edit count
                sharedPreferences.edit().putInt("edit_count", cookie).apply();
                // report it to the server asynchronously
                AuthorizationCheckThread authorizationCheckThread = new AuthorizationCheckThread(license.getDomains(), license.getApiToken(), cookie);
                // Running on a separate thread keeps the network call off the caller's thread. The
                // server reply later resets the count to 0.
                authorizationCheckThread.start();
            } catch (Exception e) {
                // no errorhandling needed. Don't distribute this exception to the enduser. This is not a authorize function.
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }
}
