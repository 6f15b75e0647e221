package com.altedor.babypics;

import android.app.Application;

import ly.img.android.PESDK;

/**
 * Starts the editor SDK, which loads and checks the licence, before any screen opens.
 */
public class BabyPicsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity's onCreate, so the editor that
        // MainActivity opens always finds the SDK started.
        PESDK.init(this);
    }
}
