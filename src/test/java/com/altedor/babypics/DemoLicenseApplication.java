package com.altedor.babypics;

import java.io.IOException;

import ly.img.android.LicenseAuthorizer;
import ly.img.android.LicenseServerStandIn;

/**
 * The app as tests run it: behind the licence check, on the demo licence (all features, with the
 * watermark), since the app ships no LICENSE. The run points the demo licence's reports at the
 * licence server's stand-in on this machine, unless it was pointed elsewhere already.
 */
public class DemoLicenseApplication extends BabyPicsApplication {

    @Override
    public void onCreate() {
        // Both settings are made before super.onCreate() so the app starts with them already in
        // place.
        LicenseAuthorizer.licenseAssetName = null;
        if (System.getProperty(LicenseServerStandIn.DOMAIN_PROPERTY) == null) {
            try {
                System.setProperty(LicenseServerStandIn.DOMAIN_PROPERTY, new LicenseServerStandIn(0).getDomain());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
