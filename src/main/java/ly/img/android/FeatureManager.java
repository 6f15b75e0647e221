package ly.img.android;

/**
 * Holds where the licence comes from and answers which features it allows.
 */
final class FeatureManager {

    /**
     * Set by {@link SdkContext#initWithResId} / {@link SdkContext#initWithName} before
     * {@link #init()} runs; -1 and null leave {@link LicenseAuthorizer}'s defaults.
     */
    static int configResId = -1;
    static String configName = null;

    private static FeatureManager instance;

    private boolean ready = false;

    private FeatureManager() {
    }

    static FeatureManager getInstance() {
        if (instance == null) {
            instance = new FeatureManager();
        }
        return instance;
    }

    /**
     * Loads and verifies the licence; throws {@link AuthorizationException} when it is refused.
     */
    void init() {
        // The resource id wins when both are set. With neither set, LicenseAuthorizer keeps its
        // own defaults.
        if (configResId != -1) {
            LicenseAuthorizer.licenseResId = configResId;
        } else if (configName != null) {
            LicenseAuthorizer.licenseAssetName = configName;
        }
        LicenseAuthorizer.getInstance().authorize();
        // Reached only when authorize() returns without throwing, so a refused licence leaves
        // ready false.
        ready = true;
    }

    boolean hasFeature(Feature feature) {
        return LicenseAuthorizer.getInstance().isFeatureAuthorized(feature);
    }

    boolean isReady() {
        return ready;
    }

    void dispose() {
        // Clears only the flag; the instance and the licence source settings stay as they are.
        ready = false;
    }
}
