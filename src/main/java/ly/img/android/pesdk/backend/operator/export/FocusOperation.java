/*
 * Renders a focus blur for one requested region, or passes the source through when the mode is
 * no-focus or the intensity is zero. The blur path requests the region from upstream at sampling
 * 1, 2, 4 and so on, up to the chosen level of detail. Each level gets two RenderScript blur
 * passes, and one lodLevelMerge kernel then combines all levels into a bitmap the size of the
 * request. Per-level offsets, scales, sizes and blurred allocations go into 12-slot arrays, which
 * the four setter helpers push into the script's numbered globals before the merge. The lazily
 * built script and the rotation matrix are instance fields reused across calls, so the whole pass
 * runs inside synchronized(this).
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Float2;
import android.support.v8.renderscript.RenderScript;

import java.math.BigDecimal;

import ly.img.android.PESDK;
import ly.img.android.ScriptC_render_blur;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.state.FocusSettings;

/**
 * Focus tool operation.
 * Renders the focus blur for a requested chunk by blurring several downsampled levels of detail
 * and merging them into the result.
 */
public class FocusOperation extends Operation<FocusSettings> {

  /**
   * RenderScript context taken from the app once, in the constructor; every allocation and script
   * in this class is created on it.
   */
  private final RenderScript rs;
  /**
   * Built on demand by getBlurScript and destroyed and nulled at the end of each blurred render,
   * so each such render starts with a fresh script.
   */
  private ScriptC_render_blur scriptBlur;
  /**
   * Reused for every mirrored and linear point rotation; it is shared instance state, which
   * doOperation guards with synchronized(this).
   */
  private Matrix matrix = new Matrix();

  @Keep
  public FocusOperation() {
    super(FocusSettings.class);
    rs = PESDK.getAppRsContext();
  }

  @Override
  public boolean isReady(FocusSettings settings) {
    // No precondition on the settings; a no-focus or zero-intensity state is handled inside
    // doOperation as a pass-through.
    return true;
  }

  @Override
  protected String getIdentifier() {
    return this.getClass().getName();
  }

  @Nullable
  @Override
  protected RequestResultI doOperation(Operator parent, FocusSettings settings, final ResultRegionI request) {
    synchronized (this) {
      final RequestResultI result = request.getRequestResult();
      final Rect originalImage;
      // Both conditions must hold to blur; otherwise the else branch returns the unmodified source
      // bitmap for the same request.
      if (settings.getFocusMode() != FocusSettings.MODE.NO_FOCUS &&
          settings.getFocusIntensity() != 0) {
        originalImage = getPreviousResultRect(parent);
        final FocusSettings.ScaleContext scaleContext = settings.generateScaledContext(
            RectRecycler.obtain(0, 0, originalImage.width(), originalImage.height()));
        {
          // The base radius is the shorter image side divided by 20, e.g. 3000 / 20 = 150 for a
          // 4000×3000 image.
          float MAX_BLUR_Radius = Math.min(originalImage.width(), originalImage.height());
          float v = 20;
          final float blurRadius = MAX_BLUR_Radius / v;
          int one = 0;
          int maxLod = 11;
          final int MAX_PASSES = 12;
          // maxLod becomes the last i in 0..10 whose halved side is still above 512; for 3000:
          // 3000, 1500 and 750 pass and 375 breaks, so maxLod = 2. If even i = 0 fails, maxLod
          // keeps its initial 11.
          for (int i = one; i < MAX_PASSES - 1; i++) {
            if (MAX_BLUR_Radius / Math.pow(2, i) > 512d) {
              maxLod = i;
            } else {
              break;
            }
          }

          final RequestI generatedRequest = request.generateSourceRequest();
          final Rect requestRect = RectRecycler.obtain();

          requestRect.set(request.getRect());
          // The effective radius grows linearly with intensity, plus 1; e.g. 150 × 0.5 + 1 = 76.
          final float blurRadiusScalar = ((blurRadius * (settings.getFocusIntensity())) + 1);

          float focusX = scaleContext.getFocusX();
          float focusY = scaleContext.getFocusY();
          float focusAngle = scaleContext.getFocusAngle();
          float focusI = scaleContext.getFocusInnerRadius();
          // focusO is the width of the transition band between the inner and outer radius, not the
          // outer radius itself.
          float focusO = scaleContext.getFocusOuterRadius() - (scaleContext.getFocusInnerRadius());

          // Position of the image origin relative to the request's top-left, in full-resolution
          // pixels; it is zero or negative when the request lies inside the image.
          int resultOffsetX = originalImage.left - requestRect.left;
          int resultOffsetY = originalImage.top - requestRect.top;

          // Fixed at 12 slots because the setter helpers read indices 0..11 unconditionally; slots
          // above lodToDo keep null or zero values.
          final Allocation[] allocs = new Allocation[MAX_PASSES];
          final Bitmap[] bitmaps = new Bitmap[MAX_PASSES];
          final float[] posOffsetX = new float[MAX_PASSES];
          final float[] posOffsetY = new float[MAX_PASSES];
          final float[] posScaleX = new float[MAX_PASSES];
          final float[] posScaleY = new float[MAX_PASSES];
          final Float2[] imageRange = new Float2[MAX_PASSES];

          for (int i = 0; i < MAX_PASSES; i++) {
            imageRange[i] = new Float2(0f, 0f);
          }

          int lodStart = 0;
          // Levels needed = ceil(sqrt(radius / 15)), capped by maxLod; e.g. sqrt(76 / 15) ≈ 2.25
          // gives 3, then min(3, 2) = 2, so levels 0, 1 and 2 are rendered.
          int lodToDo = (int) Math.ceil(Math.sqrt((blurRadiusScalar) / 15f));
          lodToDo = Math.min(lodToDo, maxLod);

          final ScriptC_render_blur blurScript = getBlurScript();
          // Every level but the last blurs with 5 steps; the last level's count is set inside the
          // loop.
          blurScript.set_blurSteps(5);
          blurScript.set_maxLod(lodToDo);
          blurScript.set_sizeValue(focusI);
          blurScript.set_blurRadiusValue(blurRadiusScalar);
          blurScript.set_gradientSizeValue(focusO);

          // Progress total is 2^lodToDo + 1; level i reports 2^(lodToDo − i − 1) truncated to int,
          // so with lodToDo = 2 the levels report 2, 1 and 0 out of 5.
          int maxProcess = (int) (Math.pow(2, lodToDo)) + 1;
          for (int i = lodStart; i <= lodToDo; i++) {

            if (i == lodToDo) {
              // The coarsest level's step count scales with the radius in its own pixels, at least
              // 5; e.g. round(76 / 4) = 19.
              blurScript.set_blurSteps(Math.max(Math.round(blurRadiusScalar / ((float) Math.pow(2, lodToDo))), 5));
            }

            // Level i samples the source at 2^i, so each level halves the resolution of the one
            // before it.
            int scale = (int) Math.pow(2, i);
            float scaleF = scale;
            generatedRequest.setSourceSampling(scaleF);
            setLevelProgress(parent, 2, maxProcess, (int) Math.pow(2, lodToDo - i - 1));
            final Rect levelRect = RectRecycler.obtain(requestRect);

            // A margin of 5 level pixels (5 × scale source pixels) is wanted on each side. da..dd
            // hold the margin that fits on the left, top, right and bottom, clipped to the image
            // edges. E.g. with scale 4 the margin is 20, but a request 8 pixels from the image's
            // left edge gets da = 8.
            int deltaStart = scale * 5;

            int da = deltaStart;
            int db = deltaStart;
            int dc = deltaStart;
            int dd = deltaStart;

            if (levelRect.left - deltaStart < originalImage.left) {
              da = Math.min(levelRect.left - originalImage.left, deltaStart);
            }
            if (levelRect.top - deltaStart < originalImage.top) {
              db = Math.min(levelRect.top - originalImage.top, deltaStart);
            }
            if (levelRect.right + deltaStart > originalImage.right) {
              dc = Math.min(originalImage.right - levelRect.right, deltaStart);
            }
            if (levelRect.bottom + deltaStart > originalImage.bottom) {
              dd = Math.min(originalImage.bottom - levelRect.bottom, deltaStart);
            }

            // The request size and its left/top margin are first stored raw, then divided below by
            // the padded size minus one sample step. The result is the request's position inside
            // the padded level in normalized units; e.g. width 500 with 20 + 20 margin at scale 4
            // gives 500 / 536.
            posScaleX[i] = levelRect.width();
            posScaleY[i] = levelRect.height();
            posOffsetX[i] = da;
            posOffsetY[i] = db;

            levelRect.top -= db;
            levelRect.left -= da;
            levelRect.right += dc;
            levelRect.bottom += dd;


            posScaleX[i] = posScaleX[i] / (levelRect.width() - scale);
            posScaleY[i] = posScaleY[i] / (levelRect.height() - scale);
            posOffsetX[i] = posOffsetX[i] / (levelRect.width() - scale);
            posOffsetY[i] = posOffsetY[i] / (levelRect.height() - scale);

            // Integer division turns the padded rect into the level's sampled pixel coordinates.
            levelRect.top /= scale;
            levelRect.left /= scale;
            levelRect.right /= scale;
            levelRect.bottom /= scale;

            generatedRequest.setRect(levelRect);

            // Bitmap of this level from upstream; it is later overwritten with the blurred result
            // and kept until after the merge.
            final Bitmap workBmm = requestSourceAnswer(parent, generatedRequest).getAsBitmap();
            final Bitmap resultBitmap = Bitmap.createBitmap(workBmm.getWidth(), workBmm.getHeight(), Bitmap.Config.ARGB_8888);

            final Allocation input = Allocation.createFromBitmap(rs, workBmm);
            final Allocation output = Allocation.createFromBitmap(rs, resultBitmap);

            // The range is the last valid pixel index of the level bitmap, not its size.
            imageRange[i] = new Float2(workBmm.getWidth() - 1, workBmm.getHeight() - 1);

            blurScript.set_imageRange(imageRange[i]);
            // The image origin expressed in this level's pixels, shifted by the left/top margin
            // actually added.
            blurScript.set_imageOffset(new Float2((resultOffsetX + da) / scaleF, (resultOffsetY + db) / scaleF));

            // Mirrored mode defines its axis by two points 1000 units left and right of the focus
            // centre, rotated by the focus angle about the centre and divided into level
            // coordinates.
            if (settings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
              blurScript.set_mode(1);
              matrix.setRotate(focusAngle, focusX, focusY);

              float[] pointMirrored = new float[]{(focusX - 1000), focusY, (focusX + 1000), focusY};
              matrix.mapPoints(pointMirrored);

              blurScript.set_positionValue(new Float2(pointMirrored[0] / scaleF, pointMirrored[1] / scaleF));
              blurScript.set_anglePositionValue(new Float2(pointMirrored[2] / scaleF, pointMirrored[3] / scaleF));
            } else if (settings.getFocusMode() == FocusSettings.MODE.RADIAL) {
              // Radial mode only needs the centre.
              blurScript.set_mode(0);
              blurScript.set_positionValue(new Float2(focusX / scaleF, focusY / scaleF));
            } else if (settings.getFocusMode() == FocusSettings.MODE.LINEAR) {
              blurScript.set_mode(2);

              matrix.setRotate(focusAngle, focusX, focusY);
              // Linear mode passes the centre and a point one outer radius above it, both rotated
              // by the focus angle.
              float[] point = new float[]{focusX, focusY, focusX, focusY - scaleContext.getFocusOuterRadius()};
              matrix.mapPoints(point);


              blurScript.set_positionValue(new Float2(point[0] / scaleF, point[1] / scaleF));
              blurScript.set_anglePositionValue(new Float2(point[2] / scaleF, point[3] / scaleF));
            } else if (settings.getFocusMode() == FocusSettings.MODE.GAUSSIAN) {
              // Gaussian mode sets no position, since it uses none.
              blurScript.set_mode(3);
            }

            blurScript.set_lodStep(i);
            blurScript.set_radiusSample(scale);
            blurScript.set_blurRadiusValue(blurRadiusScalar);
            blurScript.set_sizeValue(focusI / scaleF);
            blurScript.set_gradientSizeValue(focusO / scaleF);

            // Two passes with deltas (.5, .5) and then (−.5, .5) ping-pong the data from input to
            // output and back, so the blurred level ends up in the input allocation and workBmm.
            // The output allocation and its temporary bitmap can then be freed.
            blurScript.set_deltaValue(new Float2(.5f, .5f));
            blurScript.set_inputImage(input);
            blurScript.set_stepOutput(output);
            blurScript.forEach_blurStep(output);
            output.syncAll(Allocation.USAGE_SCRIPT);
            output.copyTo(resultBitmap);

            blurScript.set_deltaValue(new Float2(-.5f, .5f));
            blurScript.set_inputImage(output);
            blurScript.set_stepOutput(input);
            blurScript.forEach_blurStep(input);
            input.syncAll(Allocation.USAGE_SCRIPT);
            input.copyTo(workBmm);

            // Kept for the merge and freed by the loop after it.
            bitmaps[i] = workBmm;
            allocs[i] = input;

            output.destroy();
            resultBitmap.recycle();
          }

          // The merge renders at full resolution, at the request's size.
          final Bitmap resultBitmap = Bitmap.createBitmap(requestRect.width(), requestRect.height(),
              Bitmap.Config.ARGB_8888);
          final Allocation output = Allocation.createFromBitmap(rs, resultBitmap);
          blurScript.set_imageRange(new Float2(requestRect.width(), requestRect.height()));

          // The merge only distinguishes mirrored (mode 1, axis points) from everything else (mode
          // 0, centre), all in unsampled coordinates.
          if (settings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
            blurScript.set_mode(1);
            matrix.setRotate(focusAngle, focusX, focusY);

            float[] pointMirrored = new float[]{(focusX - 1000), focusY, (focusX + 1000), focusY};
            matrix.mapPoints(pointMirrored);

            blurScript.set_positionValue(new Float2(pointMirrored[0], pointMirrored[1]));
            blurScript.set_anglePositionValue(new Float2(pointMirrored[2], pointMirrored[3]));
          } else {
            blurScript.set_mode(0);
            blurScript.set_positionValue(new Float2(focusX, focusY));
          }


          // Returned to the pool here; nothing below reads requestRect.
          RectRecycler.recycle(requestRect);
          blurScript.set_maxLod(lodToDo);
          blurScript.set_sizeValue(focusI);
          blurScript.set_blurRadiusValue(blurRadiusScalar);
          blurScript.set_gradientSizeValue(focusO);
          blurScript.set_imageOffset(new Float2(resultOffsetX, resultOffsetY));
          // All 12 slots are pushed, including unused ones above lodToDo.
          setAllocs(blurScript, allocs);
          setImageRanges(blurScript, imageRange);
          setLodImageOffsets(blurScript, posOffsetX, posOffsetY);
          setLodImageScales(blurScript, posScaleX, posScaleY);


          // Reads every blurred level through the globals just set and writes the combined pixels
          // into output.
          blurScript.forEach_lodLevelMerge(output);
          output.syncAll(Allocation.USAGE_SCRIPT);
          output.copyTo(resultBitmap);


          // The loop runs through lodToDo, so the allocation and bitmap of every level are freed
          // here.
          for (int i = lodStart; i <= lodToDo; i++) {
            allocs[i].destroy();
            bitmaps[i].recycle();
          }
          output.destroy();
          // Destroyed and nulled so the next blurred render builds a new script through
          // getBlurScript.
          scriptBlur.destroy();
          scriptBlur = null;
          result.setResult(resultBitmap);
        }
      } else {
        // Pass-through path: the upstream answer for the same request becomes the result.
        result.setResult(requestSourceAnswer(parent, request.generateSourceRequest()).getAsBitmap());
      }
      return result;
    }
  }

  /**
   * Each helper copies slot n into the script global numbered n, so the arrays need at least 12
   * entries.
   */
  private void setLodImageScales(ScriptC_render_blur blur, float[] posScaleX,
                                 float[] posScaleY) {
    blur.set_posScaleLod0(new Float2(posScaleX[0], posScaleY[0]));
    blur.set_posScaleLod1(new Float2(posScaleX[1], posScaleY[1]));
    blur.set_posScaleLod2(new Float2(posScaleX[2], posScaleY[2]));
    blur.set_posScaleLod3(new Float2(posScaleX[3], posScaleY[3]));
    blur.set_posScaleLod4(new Float2(posScaleX[4], posScaleY[4]));
    blur.set_posScaleLod5(new Float2(posScaleX[5], posScaleY[5]));
    blur.set_posScaleLod6(new Float2(posScaleX[6], posScaleY[6]));
    blur.set_posScaleLod7(new Float2(posScaleX[7], posScaleY[7]));
    blur.set_posScaleLod8(new Float2(posScaleX[8], posScaleY[8]));
    blur.set_posScaleLod9(new Float2(posScaleX[9], posScaleY[9]));
    blur.set_posScaleLod10(new Float2(posScaleX[10], posScaleY[10]));
    blur.set_posScaleLod11(new Float2(posScaleX[11], posScaleY[11]));
  }

  private void setLodImageOffsets(ScriptC_render_blur blur, float[] posOffsetX,
                                  float[] posOffsetY) {

    blur.set_offsetLod0(new Float2(posOffsetX[0], posOffsetY[0]));
    blur.set_offsetLod1(new Float2(posOffsetX[1], posOffsetY[1]));
    blur.set_offsetLod2(new Float2(posOffsetX[2], posOffsetY[2]));
    blur.set_offsetLod3(new Float2(posOffsetX[3], posOffsetY[3]));
    blur.set_offsetLod4(new Float2(posOffsetX[4], posOffsetY[4]));
    blur.set_offsetLod5(new Float2(posOffsetX[5], posOffsetY[5]));
    blur.set_offsetLod6(new Float2(posOffsetX[6], posOffsetY[6]));
    blur.set_offsetLod7(new Float2(posOffsetX[7], posOffsetY[7]));
    blur.set_offsetLod8(new Float2(posOffsetX[8], posOffsetY[8]));
    blur.set_offsetLod9(new Float2(posOffsetX[9], posOffsetY[9]));
    blur.set_offsetLod10(new Float2(posOffsetX[10], posOffsetY[10]));
    blur.set_offsetLod11(new Float2(posOffsetX[11], posOffsetY[11]));
  }

  private void setImageRanges(ScriptC_render_blur blur, Float2[] imageRange) {
    blur.set_sizeLod0(imageRange[0]);
    blur.set_sizeLod1(imageRange[1]);
    blur.set_sizeLod2(imageRange[2]);
    blur.set_sizeLod3(imageRange[3]);
    blur.set_sizeLod4(imageRange[4]);
    blur.set_sizeLod5(imageRange[5]);
    blur.set_sizeLod6(imageRange[6]);
    blur.set_sizeLod7(imageRange[7]);
    blur.set_sizeLod8(imageRange[8]);
    blur.set_sizeLod9(imageRange[9]);
    blur.set_sizeLod10(imageRange[10]);
    blur.set_sizeLod11(imageRange[11]);
  }

  private void setAllocs(ScriptC_render_blur blur, Allocation[] allocs) {
    blur.set_blurredLod0(allocs[0]);
    blur.set_blurredLod1(allocs[1]);
    blur.set_blurredLod2(allocs[2]);
    blur.set_blurredLod3(allocs[3]);
    blur.set_blurredLod4(allocs[4]);
    blur.set_blurredLod5(allocs[5]);
    blur.set_blurredLod6(allocs[6]);
    blur.set_blurredLod7(allocs[7]);
    blur.set_blurredLod8(allocs[8]);
    blur.set_blurredLod9(allocs[9]);
    blur.set_blurredLod10(allocs[10]);
    blur.set_blurredLod11(allocs[11]);
  }

  @Override
  protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator parent, FocusSettings state) {
    // Estimated at three times the base factor.
    return new BigDecimal("3");
  }

  @Override
  protected BigDecimal getNecessaryMemory(Operator parent) {
    // Twice the parent's base memory requirement.
    return super.getNecessaryMemory(parent).add(super.getNecessaryMemory(parent));
  }

  @Override
  public Rect getResultRect(Operator parent, float sourceSampling) {
    // Blurring keeps the geometry, so the result rect equals the previous operation's at the same
    // sampling.
    return getPreviousResultRect(parent, sourceSampling);
  }

  /**
   * Lazily creates the script on the shared context; it is nulled after each blurred render.
   */
  private ScriptC_render_blur getBlurScript() {
    if (scriptBlur == null) {
      scriptBlur = new ScriptC_render_blur(rs);
    }
    return scriptBlur;
  }

}
