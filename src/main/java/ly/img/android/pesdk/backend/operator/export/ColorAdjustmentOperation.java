package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Float4;
import android.support.v8.renderscript.Matrix4f;
import android.support.v8.renderscript.RenderScript;

import java.math.BigDecimal;

import ly.img.android.PESDK;
import ly.img.android.ScriptC_render_adjust_v6_0_3;
import ly.img.android.ScriptC_render_clarity;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.utils.ColorMatrixUtils;

/**
 * Applies the colour adjustments: the tone values (blacks, whites, temperature, gamma, shadows,
 * highlights) with the adjust script, then brightness, contrast, saturation and exposure as one
 * colour matrix, then clarity with the clarity script.
 */
public class ColorAdjustmentOperation extends Operation<ColorAdjustmentSettings> {

    private final RenderScript rs;

    @Keep
    public ColorAdjustmentOperation() {
        super(ColorAdjustmentSettings.class);
        rs = PESDK.getAppRsContext();
    }

    /**
     * Sets the colour matrix to the brightness, contrast, saturation and exposure of the settings.
     *
     * @return the given colour matrix.
     */
    public static ColorMatrix setColorMatrixValues(@NonNull ColorAdjustmentSettings settings, @NonNull ColorMatrix colorMatrix) {
        // setSaturation replaces the whole matrix, so it must come first. A saturation of 0 gives
        // the identity.
        colorMatrix.setSaturation(1f + settings.getSaturation());

        // Contrast scales around mid grey, brightness shifts, exposure is in stops.
        float contrast = 1f + settings.getContrast();
        // ColorMatrix offsets are in the 0..255 range, so the brightness is scaled by 255.
        float brightness = settings.getBrightness() * 255f;
        float exposure = (float) Math.pow(2, settings.getExposure());
        float scale = contrast * exposure;
        // With contrast 0.5 and exposure 0, scale is 1.5 and offset is -63.75, so mid grey 127.5
        // stays 127.5. With exposure 1, both the scale and the offset double.
        float offset = (127.5f * (1f - contrast) + brightness) * exposure;
        // postConcat applies this scale and offset after the saturation.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0
        }));
        return colorMatrix;
    }

    @Override
    protected String getIdentifier() {
        return getClass().getName();
    }

    @Nullable
    @Override
    protected RequestResultI doOperation(Operator operator, ColorAdjustmentSettings settings, ResultRegionI resultRegion) {
        RequestResultI result = resultRegion.getRequestResult();
        // This bitmap is recycled below when an adjustment runs, so this operation owns it.
        Bitmap bitmap = requestSourceAnswer(operator, resultRegion.generateSourceRequest()).getAsBitmap();

        // With all defaults, the source bitmap passes through unchanged.
        if (settings.hasNonDefaults()) {
            if (hasToneValues(settings)) {
                // The tone values change the bitmap in place before the colour matrix, so the
                // matrix works on the tone result.
                renderTone(settings, bitmap);
            }

            // The matrix is drawn into a new bitmap. The source bitmap is recycled right after
            // drawing and replaced by the new one.
            Bitmap adjusted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(setColorMatrixValues(settings, new ColorMatrix())));
            Canvas canvas = new Canvas(adjusted);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.setBitmap(null);
            bitmap.recycle();
            bitmap = adjusted;

            // Clarity runs last, on the bitmap after the matrix.
            if (settings.getClarity() != 0) {
                renderClarity(settings.getClarity(), bitmap);
            }
        }

        result.setResult(bitmap);
        return result;
    }

    private static boolean hasToneValues(ColorAdjustmentSettings settings) {
        return settings.getBlacks() != 0 || settings.getWhites() != 0 || settings.getTemperature() != 0
                || settings.getGamma() != 1 || settings.getShadow() != 0 || settings.getHighlight() != 0;
    }

    /**
     * Runs the adjust script on the bitmap in place; its colour matrix stays the identity.
     */
    private void renderTone(ColorAdjustmentSettings settings, Bitmap bitmap) {
        ScriptC_render_adjust_v6_0_3 script = new ScriptC_render_adjust_v6_0_3(rs);
        Allocation allocation = Allocation.createFromBitmap(rs, bitmap);

        script.set_inputImage(allocation);
        script.set_blacksValue(settings.getBlacks());
        script.set_whitesValue(settings.getWhites());
        script.set_temperatureValue(settings.getTemperature());
        script.set_gammaValue(settings.getGamma());
        script.set_shadowsValue(settings.getShadow());
        script.set_highlightsValue(settings.getHighlight());
        // An identity matrix with a zero offset makes the script's own matrix step do nothing,
        // since the matrix is applied later by the Canvas.
        script.set_colorMatrix(new Matrix4f());
        script.set_colorOffset(new Float4());
        script.forEach_root(allocation);

        // The script's writes must be synced before they are copied back into the bitmap.
        allocation.syncAll(Allocation.USAGE_SCRIPT);
        allocation.copyTo(bitmap);
        allocation.destroy();
        script.destroy();
    }

    /**
     * Runs the clarity script from a copy of the bitmap into the bitmap, with the colour matrix
     * that the preview's GlClarityOperation uses.
     */
    private void renderClarity(float clarity, Bitmap bitmap) {
        float[] m = ColorMatrixUtils.generateClarityMatrix(clarity).getArray();

        // The script reads a separate copy, so its writes into the bitmap never feed back into its
        // own input.
        Bitmap source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Allocation input = Allocation.createFromBitmap(rs, source);
        Allocation output = Allocation.createFromBitmap(rs, bitmap);
        ScriptC_render_clarity script = new ScriptC_render_clarity(rs);

        script.set_inputImage(input);
        script.set_xDim(bitmap.getWidth());
        script.set_yDim(bitmap.getHeight());
        script.set_clarityValue(clarity);
        // Each Android row (without its offset) becomes one column, offsets from 0..255 to 0..1.
        script.set_colorMatrix(new Matrix4f(new float[]{
                m[0], m[1], m[2], m[3], m[5], m[6], m[7], m[8],
                m[10], m[11], m[12], m[13], m[15], m[16], m[17], m[18]}));
        // Android's offsets are in 0..255, while the script works in 0..1.
        script.set_colorOffset(new Float4(m[4] / 255f, m[9] / 255f, m[14] / 255f, m[19] / 255f));
        script.forEach_root(output);

        output.syncAll(Allocation.USAGE_SCRIPT);
        output.copyTo(bitmap);
        // The allocations and the script are destroyed here, and the copy is recycled, on every
        // call. Nothing is kept between calls.
        input.destroy();
        output.destroy();
        script.destroy();
        source.recycle();
    }

    @Override
    protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, ColorAdjustmentSettings settings) {
        // The bitmap and its allocation; with clarity also its copy and that copy's allocation.
        return new BigDecimal(settings.getClarity() != 0 ? "4" : "2");
    }

    @Override
    public Rect getResultRect(Operator operator, float sampling) {
        return getPreviousResultRect(operator, sampling);
    }

    @Override
    public boolean isReady(ColorAdjustmentSettings settings) {
        return true;
    }
}
