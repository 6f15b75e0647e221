package ly.img.android;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class parse/load the LICENSE file and check the error.
 */
public final class License2 {

    /**
     * Every field is final and is set exactly once by one of the constructors.
     */
    private final String[] domains;
    private final String owner;
    private final String signature;
    private final String platform;
    private final String[] appIdentifiers;
    private final String apiToken;
    private final String signedContent;
    private final boolean enterprise;
    private final boolean demo;
    private final boolean expiresSoon;
    private final boolean expired;
    private final Feature[] features;

    private static final Feature[] DEFAULT_FEATURES;

    static {
        // The feature set granted by the demo license.
        DEFAULT_FEATURES = new Feature[]{
                Feature.TEXT,
                Feature.BRUSH,
                Feature.FOCUS,
                Feature.FRAME,
                Feature.MAGIC,
                Feature.CAMERA,
                Feature.FILTER,
                Feature.STICKER,
                Feature.OVERLAY,
                Feature.TRANSFORM,
                Feature.ADJUSTMENTS,
                Feature.TEXT_DESIGN,
        };
    }

    /**
     * Builds the demo license. It has no signature and no app identifiers, and it uses the package
     * name as its apiToken. Because demo is true, the verifier skips the signature check and
     * coversApp accepts any package.
     */
    public License2() {
        // A run may point the demo licence's reports at a server of its own (the tests: the
        // licence server's stand-in) with -Dly.img.android.demoLicenseDomain=http://host:port.
        domains = new String[]{
                System.getProperty("ly.img.android.demoLicenseDomain", "https://api.vendor.example")
        };
        owner = "DEMO";
        signature = null;
        appIdentifiers = null;
        platform = "android";
        apiToken = SdkContext.getPackageName();
        signedContent = null;
        enterprise = false;
        expiresSoon = false;
        expired = false;
        demo = true;
        features = DEFAULT_FEATURES;
    }

    /**
     * Static, so the count is shared by all License2 objects in the process. The demo constructor
     * never changes it.
     */
    private static volatile int instanceCount = 0;

    /**
     * Constructor.
     *
     * @param licenseResId resource identifier of the LICENSE file
     * @throws LicenseInvalidException thrown if the signature of the license does not match with it's content
     */
    public License2(@NonNull int licenseResId) throws LicenseInvalidException {
        this(getStringResource(licenseResId), true);
    }

    /**
     * Constructor.
     *
     * @param assetName path to the LICENSE file within the assets folder
     * @throws IOException thrown if there is an error during the reading of the file
     */
    public License2(@NonNull String assetName) throws IOException, LicenseInvalidException {
        this(readAsset(assetName), false);
    }

    /**
     * Constructor.
     *
     * @param json              PESDK license JSON string to parse in this class
     * @param isLicenseResource whether the JSON was read from a string resource (not used)
     * @throws LicenseInvalidException thrown if the signature of the license does not match with it's content
     */
    public License2(@NonNull String json, boolean isLicenseResource) throws LicenseInvalidException {
        demo = false;

        // Only one JSON-based license can be built per process; any later attempt throws. The
        // counter goes up before parsing, so a failed parse still blocks later attempts.
        if (instanceCount != 0) {
            throw new LicenseInvalidException("The license signature does not match its content.");
        }

        instanceCount++;

        try {
            // Taken from the raw text before parsing, so the signature is checked against the file
            // exactly as written.
            signedContent = extractContent(json);

            JSONObject jsonObject = new JSONObject(json);

            JSONArray jsonDomains = jsonObject.getJSONArray("domains");
            domains = new String[jsonDomains.length()];
            for (int i = 0; i < domains.length; ++i) {
                domains[i] = jsonDomains.getString(i);
            }

            owner = jsonObject.getString("owner");
            // Line breaks are removed so a base64 signature wrapped across lines decodes as one
            // value.
            signature = stripNewlines(jsonObject.getString("signature"));

            JSONArray jsonAppIdentifiers = jsonObject.getJSONArray("app_identifiers");
            appIdentifiers = new String[jsonAppIdentifiers.length()];
            for (int i = 0; i < jsonAppIdentifiers.length(); ++i) {
                appIdentifiers[i] = jsonAppIdentifiers.getString(i);
            }

            long expiration;

            // A missing or null expires_at means the license never expires.
            if (!jsonObject.has("expires_at") || jsonObject.isNull("expires_at")) {
                expiration = Long.MAX_VALUE;
            } else {
                expiration = jsonObject.getLong("expires_at");
            }

            // expires_at is in seconds since the epoch, so the current time is converted from
            // milliseconds to seconds.
            long nowTimeStamp = new Date().getTime() / 1000;
            // The expired check comes first. The second branch covers the last 172800 seconds (two
            // days) before expiry; with expiration 1,000,000, the warning starts after 827,200.
            if (expiration < nowTimeStamp) {
                expired = true;
                expiresSoon = false;
            } else if (expiration - (60 * 60 * 24 * 2) < nowTimeStamp) {
                expired = false;
                expiresSoon = true;

                // Toasts must be shown on the main thread
                final long finalExpiration = expiration;
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PESDK.getAppContext(), "Your PESDK license expire soon at: " + new Date(finalExpiration * 1000).toString(), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                expired = false;
                expiresSoon = false;
            }

            platform = jsonObject.getString("platform");
            apiToken = jsonObject.getString("api_token");

            enterprise = jsonObject.getBoolean("enterprise_license");

            // Without a "features" key the array is empty, which makes isFeatureAllowed throw.
            if (jsonObject.has("features")) {
                JSONArray jsonFeatures = jsonObject.getJSONArray("features");
                this.features = new Feature[jsonFeatures.length()];
                for (int i = 0; i < jsonFeatures.length(); ++i) {
                    this.features[i] = Feature.parse(jsonFeatures.getString(i));
                }
            } else {
                this.features = new Feature[0];
            }
        } catch (JSONException ex) {
            throw new LicenseInvalidException("The license file could not be parsed.", ex);
        }
    }

    private static String getStringResource(int licenseResId) {
        return PESDK.getAppContext().getString(licenseResId);
    }

    private static String readAsset(String assetName) throws IOException {
        InputStream is;
        is = SdkContext.getResources().getAssets().open(assetName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        return new String(buffer, "UTF-8");
    }

    private String stripNewlines(@NonNull String original) {
        return original.replace("\n", "").replace("\r", "");
    }

    /**
     * Cuts the signature entry out of the JSON text, leaving the signed part.
     */
    private String extractContent(@NonNull String json) {
        String signedContent = "";

        // Only the first "\"signature\"" in the text is used. Without one, the result is an empty
        // string.
        int index = json.indexOf("\"signature\"");

        if (index >= 0) {
            // Steps back one character to include the separator before the key. The delete stops
            // before the last character, so the closing brace is kept. For example,
            // {"a":1,"signature":"x"} becomes {"a":1}. This only works when signature is the last
            // key.
            index = index - 1;
            int len = json.length() - 1;
            StringBuilder builder = new StringBuilder(json);
            builder.delete(index, len);

            signedContent = builder.toString();
        }

        return signedContent;
    }

    /**
     * @return whether the license is an enterprise license
     */
    public final boolean isEnterprise() {
        return this.enterprise;
    }

    /**
     * This only works for {@link SdkContext } to check loaded packageName
     *
     * @param packageName {@link SdkContext }.getPackageName
     * @return true if this license match
     */
    final boolean coversApp(String packageName) {
        // A demo license matches any package.
        if (demo) {
            return true;
        }

        for (int i = 0; i < this.appIdentifiers.length; ++i) {
            // Case is ignored. Identifier "com.app" covers both "com.app" and "com.app.test".
            if (appIdentifiers[i].equalsIgnoreCase(packageName) || (appIdentifiers[i] + ".test").equalsIgnoreCase(packageName)) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public final boolean isFeatureAllowed(Feature feature) {
        // Expiry is checked first, so an expired license throws even for a listed feature.
        if (expired) {
            throw new AuthorizationException("Your PESDK license is expired.");
        }

        if (features.length == 0) {
            throw new AuthorizationException("Please update your Licence version");
        }

        for (int i = 0; i < features.length; i++) {
            if (this.features[i] == feature) {
                return true;
            }
        }

        return false;
    }

    final boolean isDemo() {
        return demo;
    }

    /**
     * @return the server domains of the license
     */
    public final String[] getDomains() {
        return this.domains;
    }

    /**
     * @return the signed content of the license.
     */
    final String getSignedContent() {
        return this.signedContent;
    }

    /**
     * @return the signature
     */
    final String getSignature() {
        return this.signature;
    }

    /**
     * @return the supported platform
     */
    final String getPlatform() {
        return this.platform;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }

    public final String getApiToken() {
        return apiToken;
    }
}
