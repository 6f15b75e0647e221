/*
 * Rotates the previous operation's output by the angle in TransformSettings and mirrors it
 * horizontally when it is flipped, keeping the previous result rectangle. doOperation builds the
 * forward transform around the centre of that rectangle, inverts it and sets it on the source
 * request, so each result pixel is fetched from its source position. The bitmap of the source
 * answer becomes the result.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import java.math.BigDecimal;

import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.TransformSettings;

public class TransformOperation extends Operation<TransformSettings> {

    @Keep
    public TransformOperation() {
        super(TransformSettings.class);
    }

    @Override
    protected String getIdentifier() {
        return getClass().getName();
    }

    @Nullable
    @Override
    protected RequestResultI doOperation(Operator operator, TransformSettings settings, ResultRegionI resultRegion) {

        RequestResultI result = resultRegion.getRequestResult();

        RequestI requestLeft = resultRegion.generateSourceRequest();

        Rect resultRect = getPreviousResultRect(operator);

        Transformation transformationForward = Transformation.obtain();

        // Rotation comes first, then the flip, both around the same centre, so the mirror is
        // applied to the already rotated image. With a centre x of 50, the flip maps x = 10 to x =
        // 90.
        transformationForward.postRotate(settings.getRotation(), resultRect.centerX(), resultRect.centerY());

        if (settings.isHorizontalFlipped()) {
            transformationForward.postScale(-1, 1, resultRect.centerX(), resultRect.centerY());
        }

        // The inverse maps result coordinates back to source coordinates, which is what the source
        // request is given.
        Transformation transformation = transformationForward.obtainInverted();

        requestLeft.setMatrix(transformation);


        result.setResult(requestSourceAnswer(operator, requestLeft).getAsBitmap());

        // Both transformations are recycled only after the source has been rendered with them.
        transformationForward.recycle();
        transformation.recycle();

        return result;
    }

    @Override
    protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, TransformSettings settings) {
        return new BigDecimal("1");
    }


    @Override
    public Rect getResultRect(Operator operator, float scale) {
        // The resultRect will same as the input from the previous operation
        return getPreviousResultRect(operator, scale);
    }

    @Override
    public boolean isReady(TransformSettings settings) {
        // No setting keeps this operation from running.
        return true;
    }
}
