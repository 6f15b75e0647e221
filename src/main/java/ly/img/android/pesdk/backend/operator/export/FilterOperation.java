/*
 * Fetches the bitmap that the preceding operation yields for the requested region, renders the
 * selected filter over it at the settings' intensity, and stores the outcome in the region's
 * request result. The result rect comes straight from the previous operation, and memory is
 * estimated at twice the bitmap.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import java.math.BigDecimal;

import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.state.FilterSettings;

/**
 * Applies the filter of the settings, at its intensity, to the image; the "none" filter returns
 * the image unchanged.
 */
public class FilterOperation extends Operation<FilterSettings> {

    @Keep
    public FilterOperation() {
        super(FilterSettings.class);
    }

    @Override
    protected String getIdentifier() {
        return getClass().getName();
    }

    @Nullable
    @Override
    protected RequestResultI doOperation(Operator operator, FilterSettings settings, ResultRegionI resultRegion) {
        RequestResultI result = resultRegion.getRequestResult();
        Bitmap bitmap = requestSourceAnswer(operator, resultRegion.generateSourceRequest()).getAsBitmap();

        // When renderImage returns null, no filtered bitmap exists, so the unfiltered source
        // bitmap is stored as the result instead.
        Bitmap filtered = settings.getFilter().renderImage(bitmap, settings.getIntensity(), false);
        if (filtered != null) {
            bitmap = filtered;
        }

        result.setResult(bitmap);
        return result;
    }

    @Override
    protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, FilterSettings settings) {
        // The bitmap and its allocation.
        return new BigDecimal("2");
    }

    @Override
    public Rect getResultRect(Operator operator, float sampling) {
        // The output covers exactly the previous operation's rect at the same sampling.
        return getPreviousResultRect(operator, sampling);
    }

    @Override
    public boolean isReady(FilterSettings settings) {
        return true;
    }
}
