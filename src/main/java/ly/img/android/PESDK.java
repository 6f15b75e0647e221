package ly.img.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v8.renderscript.RenderScript;

/**
 * The public face of the SDK: start-up, the app context and resources, the licence's features,
 * the demo watermark and the edit count. The work is done by {@link SdkContext} and
 * {@link LicenseAuthorizer}.
 */
public final class PESDK {

    /**
     * Private so the class cannot be instantiated from outside.
     */
    private PESDK() {
    }

    /**
     * Call once from the Application's onCreate. Loads and verifies the licence from its default
     * place (see {@link LicenseAuthorizer}); a missing or invalid licence throws
     * {@link AuthorizationException}.
     */
    public static void init(@NonNull Context context) {
        // A null name keeps LicenseAuthorizer's default licence place, since FeatureManager copies
        // only a non-null name.
        SdkContext.initWithName(context, null);
    }

    @NonNull
    public static Context getAppContext() {
        return SdkContext.getAppContext();
    }

    @NonNull
    public static Resources getAppResource() {
        return SdkContext.getResources();
    }

    public static RenderScript getAppRsContext() {
        return SdkContext.getRenderScript();
    }

    public static boolean hasFeature(Feature feature) {
        return SdkContext.isFeatureEnabled(feature);
    }

    /**
     * The demo licence marks every export with the watermark.
     */
    public static boolean hasWatermark() {
        return LicenseAuthorizer.getInstance().isDemoLicense();
    }

    /**
     * Draws the watermark into a mutable bitmap that covers destRect, offset by the bitmap's origin.
     */
    public static Bitmap checkFitting(Bitmap out, RectF destRect, float offsetX, float offsetY) {
        return SdkContext.drawWatermark(out, destRect, offsetX, offsetY);
    }

    /**
     * Counts a finished export and reports the count to the licence server.
     */
    public static void saveEdit() {
        LicenseAuthorizer.getInstance().trackEdit();
    }
}
