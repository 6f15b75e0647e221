/*
 * Blends a foreground bitmap over a background with RenderScript, using the app-wide context
 * fetched once at construction. blendBitmap wraps the background, the output and the overlay
 * source in allocations. When the foreground size differs from the output, it first draws the
 * foreground scaled to fill and centred into the output bitmap, which then acts as the overlay.
 * The selected blend kernel writes the output allocation, which is copied back into the result
 * bitmap before the allocations and the script are destroyed.
 */
package ly.img.android.pesdk.backend.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

import ly.img.android.PESDK;
import ly.img.android.ScriptC_render_blend;
import ly.img.android.pesdk.annotations.RENDERSCRIPT_VERSION_MASTER;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * This class applies a specific blend mode to two given bitmaps.
 */
@RENDERSCRIPT_VERSION_MASTER
public class BlendFilter {

    private RenderScript rs;

    /**
     * Create a new instance of the BlendFilter {@link BlendFilter}
     */
    public BlendFilter() {
        this.rs = PESDK.getAppRsContext();
    }

    /**
     * Scales the crop size uniformly until it covers width by height, then centres it. Example:
     * target 200x100 with crop 100x100 gives ratio 1 < 2, so the scale is 200/100 = 2, producing a
     * 200x200 rect centred at (100, 50) that overflows 50 pixels above and below. The rect comes
     * from MultiRect.obtain, so the caller must recycle it.
     */
    @WorkerThread
    private MultiRect generateScaleToFillRect(int width, int height, int cropWidth, int cropHeight) {
        float scaleW;
        float scaleH;
        float widthF = (float) width;
        float heightF = (float) height;
        float cropWidthF = (float) cropWidth;
        float cropHeightF = (float) cropHeight;

        if (cropWidthF / cropHeightF < widthF / heightF) {
            scaleW = widthF / cropWidthF;
            scaleH = scaleW;
        } else {
            scaleH = heightF / cropHeightF;
            scaleW = scaleH;
        }
        MultiRect cropRect = MultiRect.obtain(0, 0, cropWidth, cropHeight);
        cropRect.scaleSize(scaleW);
        cropRect.setCenter(width / 2, height / 2);
        return cropRect;
    }


    /**
     * Blend two bitmaps together.
     *
     * @param mode                    The blend mode to use.
     * @param background              The background bitmap with sRGB color model.
     * @param foreground            The overlay bitmap with sRGB color model.
     * @param intensity               The intensity of the given blend mode. 1 means we use the blend mode at
     *                                full strength. 0 means we will not blend anything over the background image.
     * @param result NOT recycle!
     * @return Returns the resulted bitmap. If result == null it will create new.
     */
    @WorkerThread
    public Bitmap blendBitmap(@NonNull BlendMode mode, Bitmap background, Bitmap foreground, float intensity, @Nullable Bitmap result) {
        Allocation allocationBg = Allocation.createFromBitmap(rs, background);
        // The result is erased and redrawn on a size mismatch and is the kernel's output, so it
        // cannot also be one of the inputs being read.
        if(result == background) {
            throw new RuntimeException("output can not be the background");
        }
        if(result == foreground) {
            throw new RuntimeException("output can not be the source");
        }

        Allocation allocationOut;
        // A new result matches the background size, which makes the launch bounds below cover the
        // whole background.
        if(result == null) {
            result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
            allocationOut = Allocation.createFromBitmap(rs, result);
        } else {
            allocationOut = Allocation.createFromBitmap(rs, result);
        }

        Allocation allocationScript;

        // On a size mismatch the result bitmap serves as scratch space. It is cleared to
        // transparent and the foreground is drawn over it with filtering to fill and centre. It is
        // then wrapped as the overlay allocation, so the kernel reads an overlay the same size as
        // the output.
        if(result.getWidth() != foreground.getWidth() || result.getHeight() != foreground.getHeight()) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            result.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(result);

            MultiRect scale = generateScaleToFillRect(result.getWidth(), result.getHeight(), foreground.getWidth(), foreground.getHeight());
            canvas.drawBitmap(foreground, null, scale, paint);
            scale.recycle();

            allocationScript = Allocation.createFromBitmap(rs, result);
            // Detaches the canvas only after the overlay allocation has been created from the
            // drawn bitmap.
            canvas.setBitmap(null);
        } else {
            allocationScript = Allocation.createFromBitmap(rs, foreground);
        }

        ScriptC_render_blend scriptBlend3 = new ScriptC_render_blend(rs);
        scriptBlend3.set_rsAllocationOverlay(allocationScript);
        scriptBlend3.set_rsAllocationBackground(allocationBg);
        scriptBlend3.set_intensity(intensity);
        Script.LaunchOptions launchOptions = new Script.LaunchOptions();
        // Limits the kernel to the area covered by both the background and the result, so a result
        // larger than the background keeps its pixels outside that area.
        launchOptions.setX(0, Math.min(background.getWidth(), result.getWidth()));
        launchOptions.setY(0, Math.min(background.getHeight(), result.getHeight()));


        // Each supported mode runs exactly one kernel into allocationOut; any other BlendMode
        // value throws.
        switch (mode) {
            case NORMAL:
                scriptBlend3.forEach_normal(allocationOut, launchOptions);
                break;
            case DARKEN:
                scriptBlend3.forEach_darken(allocationOut, launchOptions);
                break;
            case COLOR_BURN:
                scriptBlend3.forEach_colorBurn(allocationOut, launchOptions);
                break;
            case HARD_LIGHT:
                scriptBlend3.forEach_hardLight(allocationOut, launchOptions);
                break;
            case LIGHTEN:
                scriptBlend3.forEach_lighten(allocationOut, launchOptions);
                break;
            case MULTIPLY:
                scriptBlend3.forEach_multiply(allocationOut, launchOptions);
                break;
            case OVERLAY:
                scriptBlend3.forEach_overlay(allocationOut, launchOptions);
                break;
            case SCREEN:
                scriptBlend3.forEach_screen(allocationOut, launchOptions);
                break;
            case SOFT_LIGHT:
                scriptBlend3.forEach_softLight(allocationOut, launchOptions);
                break;
            default:
                throw new RuntimeException("Blend mode unsupported");
        }

        // Moves the kernel output back into the result bitmap, which is the bitmap returned to the
        // caller, then destroys each allocation and the script created in this call.
        allocationOut.copyTo(result);
        allocationOut.destroy();
        if(allocationBg != allocationOut) {
            allocationBg.destroy();

        }
        if(allocationScript != allocationOut) {
            allocationScript.destroy();
        }
        scriptBlend3.destroy();

        return result;
    }

}
