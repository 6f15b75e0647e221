package com.altedor.babypics;

import ly.img.android.LicenseAuthorizer;

/**
 * The app as tests run it: behind the licence check, on the demo licence (all features, with the
 * watermark), since the app ships no LICENSE.
 */
public class DemoLicenseApplication extends BabyPicsApplication {

    @Override
    public void onCreate() {
        LicenseAuthorizer.licenseAssetName = null;
        super.onCreate();
    }
}
