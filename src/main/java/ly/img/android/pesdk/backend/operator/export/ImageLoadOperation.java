/*
 * Decodes the requested region of the source image. The request rect, in sampled output
 * coordinates, is mapped into source coordinates through ChunkIntermediary, using a matrix that
 * scales by the sampling and then undoes the source rotation. ChunkIntermediary calls back with
 * source rects to decode. The decode tries a BitmapRegionDecoder kept per source uri, then the
 * ImageSource fallback, then a broken-file drawable, then a copy of an empty bitmap, and makes the
 * result mutable. The decoder, uri and options are instance state, hence the synchronized
 * doOperation.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.math.BigDecimal;

import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.pesdk.backend.decoder.Decoder;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.Trace;

/**
 * Operation that loads the requested region of the source image.
 */
public class ImageLoadOperation extends Operation<EditorLoadSettings> {
  /**
   * Region decoder for currentImageUri; it stays null when creation failed, which makes
   * initDecoder retry on the next call.
   */
  private BitmapRegionDecoder decoder;
  /**
   * Shared options object, mutated both here and inside the decode callback.
   */
  private BitmapFactory.Options options = new BitmapFactory.Options();
  /**
   * Set by initDecoder only when no region decoder exists after an init attempt.
   */
  public ImageSource fallbackSourceDecoder = null;
  private Uri currentImageUri = null;

  @Keep
  public ImageLoadOperation() {
    super(EditorLoadSettings.class);
  }

  @Override
  protected String getIdentifier() {
    return ImageLoadOperation.class.getName();
  }

  @Override
  public Rect getResultRect(Operator parent, float sourceSampling) {
    // The full source size, scaled down by the sampling.
    final EditorLoadSettings state = getState(parent);
    return ChunkIntermediary.sampledRectSize(new RectF(
        0, 0, state.getImageSourceWidth(), state.getImageSourceHeight()
    ), sourceSampling);
  }

  @Nullable
  @Override
  public synchronized RequestResultI doOperation(
      Operator parent,
      final EditorLoadSettings settings,
      final ResultRegionI request
  ) {
    // Must run first so that decoder and fallback match the current source.
    initDecoder(settings);

    final RequestResultI result = request.getRequestResult();
    options.inMutable = true;
    // inSampleSize is an int, so a fractional sampling is truncated, e.g. 1.5 becomes 1.
    options.inSampleSize = (int) request.getSourceSampling();
    final int centerX;
    final int centerY;
    // Rotation pivot: at 90 both coordinates are half the width, at 270 both are half the height,
    // otherwise it is the image centre; e.g. 4000×3000 at 90 gives (2000, 2000).
    switch (settings.getImageSourceAngle()) {
      case 90:
        centerX = settings.getImageSourceWidth() / 2;
        centerY = settings.getImageSourceWidth() / 2;
        break;
      case 270:
        centerX = settings.getImageSourceHeight() / 2;
        centerY = settings.getImageSourceHeight() / 2;
        break;
      default:
        centerX = settings.getImageSourceWidth() / 2;
        centerY = settings.getImageSourceHeight() / 2;
    }
    final Matrix toImageSourceMatrix = new Matrix();
    // postScale and then postRotate apply the sampling scale before the inverse rotation; swapping
    // them would rotate about the pivot in the wrong coordinate space.
    toImageSourceMatrix.postScale(request.getSourceSampling(), request.getSourceSampling(), 0f, 0f);
    toImageSourceMatrix.postRotate(-settings.getImageSourceAngle(), centerX, centerY);

    final RectF imageSourceRectF = request.getRectF();
    final ChunkIntermediary chunkIntermediary = new ChunkIntermediary(
        imageSourceRectF, 1, toImageSourceMatrix);

    final Bitmap toDecode = chunkIntermediary.combineChunkRequests(new ChunkIntermediary.BitmapOperation() {
      @Override
      public Bitmap run(Rect requestRect, int width, int height) {
        final Bitmap answer;

        // Rects entirely outside the raw image yield a blank 1×1 bitmap instead of a decode.
        if (settings.isRectOutsideTheRawImage(requestRect)) {
          answer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
          options.inMutable = true;
          options.inSampleSize = (int) request.getSourceSampling();
          options.outWidth = settings.getImageSourceWidth();
          options.outHeight = settings.getImageSourceHeight();
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          // A source flagged as broken always decodes the placeholder drawable instead of the
          // region.
          if (settings.isImageIsBroken()) {
            answer = BitmapFactory.decodeResource(PESDK.getAppResource(), R.drawable.imgly_broken_or_missing_file);
          } else {
            answer = decodeRegion(requestRect, options);
          }
        }

        // A null answer is replaced by NOTHING_BITMAP so the combiner never receives null.
        return answer != null ? answer : BitmapFactoryUtils.NOTHING_BITMAP;
      }

    });

    result.setResult(toDecode);

    return result;
  }

  private Bitmap decodeRegion(final Rect rect, BitmapFactory.Options options) {
    Bitmap temp = null;

    if (decoder != null) {
      temp = decoder.decodeRegion(rect, options);
    }

    if (temp == null) {
      // The fallback decodes the requested rect out of a rect covering the whole source size.
      if (fallbackSourceDecoder != null) {
        final ImageSize size = fallbackSourceDecoder.getSize();
        Trace.out("Loader", "Bitmap single decode fallback");
        final MultiRect fallbackRect = MultiRect.obtain(0, 0, size.width, size.height);
        temp = fallbackSourceDecoder.getBitmap(fallbackRect, rect);
        fallbackRect.recycle();
      }
    }

    if (temp == null) {
      Trace.out("Loader", "Bitmap broken");
      temp = BitmapFactory.decodeResource(PESDK.getAppResource(), R.drawable.imgly_broken_or_missing_file);
    }


    // The last resort is an immutable copy, which certainMutable converts below.
    if (temp == null) {
      temp = BitmapFactoryUtils.NOTHING_BITMAP.copy(Bitmap.Config.ARGB_8888, false);
    }

    temp = certainMutable(temp);

    return temp;
  }

  private Bitmap certainMutable(Bitmap temp) {
    if (temp != null) {
      // Replaces an immutable bitmap with a mutable ARGB_8888 copy and recycles the original, so
      // callers must use only the returned bitmap.
      if (!temp.isMutable()) {
        Bitmap temp2 = temp.copy(Bitmap.Config.ARGB_8888, true);
        temp.recycle();
        temp = temp2;
      }
    }
    return temp;
  }

  @Override
  public boolean isReady(EditorLoadSettings state) {
    // Ready as soon as any source is set.
    return state.getImageSource() != null;
  }

  @Override
  protected BigDecimal getEstimatedMemoryConsumptionFactor(
      Operator parent,
      EditorLoadSettings settings
  ) {
    return new BigDecimal("4");
  }

  private void initDecoder(EditorLoadSettings settings) {
    // Create a new decoder for a new uri or if there is none yet
    if ((settings.getImageSource() == null || settings.getImageSource().equals(currentImageUri)) && decoder != null) {
      return;
    }

    try {
      currentImageUri = settings.getImageSource();
      decoder = BitmapRegionDecoder.newInstance(Decoder.getInputStream(settings.getImageSource()), false);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The fallback is only attempted when no region decoder is present after the try block.
    if (decoder == null) {
      try {
        // The fallback is created for the current source on each failed init.
        fallbackSourceDecoder = ImageSource.create(settings.getImageSource());
      } catch (Exception e) {
      }
    }
  }
}
