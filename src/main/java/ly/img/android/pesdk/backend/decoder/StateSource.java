/*
 * Pairs a drawable state with the image URI used for it. ImageSource keeps these in an array for
 * state-set sources, parcels each pair and decodes the best-matching one.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

public final class StateSource {
    @NonNull
    public final DrawableState drawableState;
    @NonNull
    public final Uri uri;

    public StateSource(@NonNull DrawableState drawableState, @NonNull Uri uri) {
        this.uri = uri;
        this.drawableState = drawableState;
    }

    public StateSource(@NonNull DrawableState drawableState, Resources res, @RawRes int resId) {
        // The resource id is turned into a URI through the app-wide resources, so both
        // constructors store only a URI.
        this.uri = Decoder.resourceToUri(PESDK.getAppResource(), resId);
        this.drawableState = drawableState;
    }
}
