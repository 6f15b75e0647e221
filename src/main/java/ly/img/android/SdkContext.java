/*
 * Holds the SDK's process-wide state in static fields: the application context, a lazily built
 * RenderScript, the version name and a shared Paint and Canvas. initWithResId or initWithName must
 * run first; they store the feature configuration and then call initialize, which runs PESDKInit
 * and FeatureManager once. Until then, getAppContext and every helper built on it throw.
 * drawWatermark reuses the shared Paint and Canvas under locks.
 */
package ly.img.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v8.renderscript.RenderScript;
import android.util.Base64;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SdkContext {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static RenderScript renderScript;
    /**
     * Set to true before the reflective setup runs, so a setup that throws still blocks any later
     * initialization.
     */
    private static boolean initialized;
    private static String versionName;
    /**
     * Reused for every watermark draw, and only touched while its own monitor is held.
     */
    private static final Paint paint = new Paint();
    private static final Canvas canvas = new Canvas();

    static SharedPreferences getSharedPreferences(String name, int mode) {
        return getAppContext().getSharedPreferences(name, mode);
    }

    /**
     * Builds the watermark image from the embedded PNG data each time it is called. The embedded
     * image is a placeholder mark.
     */
    static Bitmap getLogoBitmap() {
        final byte[] decodedString = Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAoklEQVR42u3byQ2AMBADQPpv2lSA\n" +
                        "FCECIR534HlxeI9D5LVkMHWFtwLJ5NQWXxYiH6e6/GcIWTTV5V9ByE9SXX4KQn6a6vKPIVQDZJNU\n" +
                        "l7+NUA2QTQOgufwwAoBmgJQEAAAAveUvEQAAAAAAAAAAADwNehcAAKAWwDdBAAD8GAHg5ygAAwkT\n" +
                        "GQBmcoaSprLG0ubyDiaczDiacjbncNLprOydE5jDBmW9gyJZAAAAAElFTkSuQmCC\n", 0);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Draws the logo at alpha 30 of 255, scaled into destRect shifted by minus the offsets, and
     * returns the same bitmap. For example, offsetX 100 and destRect.left 150 put the logo's left
     * edge at x 50. A null or immutable bitmap comes back unchanged.
     */
    static Bitmap drawWatermark(Bitmap out, RectF destRect, float offsetX, float offsetY) {
        synchronized (canvas) {
            // Throws if the shared object is a subclass rather than exactly Canvas; the Paint
            // check below does the same.
            if (canvas.getClass() != Canvas.class) {
                throw new RuntimeException();
            }
            synchronized (paint) {
                if (paint.getClass() != Paint.class) {
                    throw new RuntimeException();
                }
                if (out != null && out.isMutable()) {
                    Canvas canvas = SdkContext.canvas;
                    canvas.setBitmap(out);
                    Paint paint = SdkContext.paint;
                    // Clears settings left by earlier callers before this call's alpha and
                    // filtering are applied.
                    paint.reset();
                    paint.setAlpha(30);
                    paint.setFilterBitmap(true);
                    paint.setAntiAlias(true);
                    // Resets to the identity matrix so translations from earlier calls don't add
                    // up.
                    canvas.setMatrix(null);
                    canvas.translate(-offsetX, -offsetY);
                    // getLogoBitmap decodes a new Bitmap on every call.
                    canvas.drawBitmap(getLogoBitmap(), null, destRect, paint);
                }
            }
            return out;
        }
    }

    static Object getSystemService(@NonNull String name) {
        return getAppContext().getSystemService(name);
    }

    private static void initialize(Context c) {
        if (!initialized) {
            initialized = true;
            appContext = c;

            // A static field that held an Activity would keep it alive, so its application context
            // is stored instead.
            if (c instanceof Activity) {
                appContext = c.getApplicationContext();
                Log.w("PEDSK", "Warning: Init a services with activity context may produce Memory leaks.\n" +
                        "Do init of services with the application context instead.\n" +
                        "This is only a Warning, because this mistake it is handled by PESDK.init() but you should pay attention.");
            }

            // Loads the AsyncTask class up front
            //noinspection EmptyCatchBlock
            try {Class.forName("android.os.AsyncTask");} catch (Throwable ignore) {}
            {
                // Any reflection failure, including a missing class, method or field, is rethrown
                // unchecked and ends initialization.
                try {
                    // Runs PESDKInit.init() and reads its VERSION_NAME via reflection
                    final Class<?> pesdkInit = Class.forName("ly.img.android.PESDKInit");
                    final Method pesdkInitMethod = pesdkInit.getDeclaredMethod("init");

                    // Lets the reflective call and read reach members that are not public.
                    pesdkInitMethod.setAccessible(true);
                    pesdkInitMethod.invoke(null);

                    final Field versionName = pesdkInit.getDeclaredField("VERSION_NAME");
                    versionName.setAccessible(true);
                    SdkContext.versionName = (String) versionName.get(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Runs last, so configName or configResId set by the callers is already in place.
            FeatureManager.getInstance().init();
        } else {
            Log.w("PEDSK", "Warning: Do not call PESDK.init() twice.");
        }
    }

    /**
     * Sets configResId before initialize so FeatureManager.init can read it. If already
     * initialized, it returns silently without the double-init warning.
     */
    static void initWithResId(Context c, @StringRes int res) {
        if (!initialized) {
            appContext = c;
            FeatureManager.configResId = res;
            initialize(c);
        }
    }

    static void initWithName(Context c, String name) {
        if (!initialized) {
            appContext = c;
            FeatureManager.configName = name;
            initialize(c);
        }
    }

    static boolean isFeatureEnabled(Feature feature) {
        return FeatureManager.getInstance().hasFeature(feature);
    }

    @NonNull
    static Resources getResources() {
        // Unlike getAppContext, this falls back to system resources rather than throwing.
        if (appContext != null) {
            return appContext.getResources();
        } else {
            Log.e("ImgLySdk", "Please Call PESDK.init() in Application onCreate");
            return Resources.getSystem();
        }
    }

    static RenderScript getRenderScript() {
        // Created on the first call, then reused with low priority and the handlers below.
        if (renderScript == null) {
            renderScript = RenderScript.create(getAppContext());
            renderScript.setPriority(RenderScript.Priority.LOW);
            renderScript.setErrorHandler(new RenderScriptErrorHandler());
            renderScript.setMessageHandler(new RenderScriptMessageHandler());
        }
        return renderScript;
    }

    static String getPackageName() {
        return getAppContext().getPackageName();
    }

    /**
     * Splits on dots, strips '&' and '?' from each part and rejoins them with dots, so "1.2&.3?"
     * becomes "1.2.3". A null name is stored back as "", and split drops trailing empty parts, so
     * "1.2." gives "1.2".
     */
    static String getSanitizedVersionName() {
        String versionName = "";
        if (SdkContext.versionName == null) {
            SdkContext.versionName = "";
        }
        int i = 0;
        for (String version : SdkContext.versionName.split("[.]")) {
            versionName += (i++ == 0 ? "" : ".") + version.replace("&", "").replace("?", "");
        }
        return versionName;
    }

    @NonNull
    static Context getAppContext() {
        // Null until one of the init methods has run.
        if (SdkContext.appContext == null) {
            throw new RuntimeException("Please Call PESDK.init() in Application onCreate");
        }
        return SdkContext.appContext;
    }

    private static class RenderScriptErrorHandler extends RenderScript.RSErrorHandler {
        @Override
        public void run() {
            // Reports the error number and message that RenderScript filled in.
            Log.e("PESDK","RenderscriptError:" + mErrorNum + " - " + mErrorMessage);
        }
    }

    private static class RenderScriptMessageHandler extends RenderScript.RSMessageHandler {
        @Override
        public void run() {
        }
    }

    static boolean isSdkReady() {
        return FeatureManager.getInstance().isReady();
    }

    static void dispose() {
        FeatureManager.getInstance().dispose();
    }
}
