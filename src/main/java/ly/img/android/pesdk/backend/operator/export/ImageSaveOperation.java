/*
 * Writes the edited image, as produced by the operation below it in the operator chain, to the
 * file path from the save settings, and can POST a finished file as a multipart form. doOperation
 * takes one of three paths. Export format 2 is written as PNG through Bitmap.compress. Results
 * under 32 pixels on a side, or results that fit in one chunk, are written as JPEG through
 * Bitmap.compress. Otherwise the ImglyJpeg encoder receives horizontal strips that are requested
 * one at a time from the previous operation. The memory estimate comes from getNecessaryMemory,
 * which takes the largest factor of this and every lower operation.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.encoder.jpeg.ImglyJpeg;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.chunk.SourceRequestAnswerI;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.ui.utils.MemoryUtility;

/**
 * Save operation to create an image to file.
 */
@Keep
public class ImageSaveOperation extends Operation<EditorSaveSettings> {
  /**
   * Multipart bodies separate headers and parts with CRLF, so doUpload writes this rather than the
   * platform line separator.
   */
  private static final String LINE_FEED = "\r\n";
  /**
   * Counter shared by all instances; each doUpload call uses the current value in the name field
   * and then increments it, giving image_0, image_1 and so on within one process.
   */
  private static int id = 0;


  @Keep
  public ImageSaveOperation() {
    super(EditorSaveSettings.class);
  }

  @Override
  protected String getIdentifier() {
    // Operation.equals and hashCode use this identity, so any two instances of this class compare
    // equal.
    return getClass().getName();
  }

  @Override
  public synchronized
  @Nullable RequestResultI doOperation(Operator operator, EditorSaveSettings stateObservable, ResultRegionI resultRegion) {
    RequestResultI result = resultRegion.getRequestResult();
    RequestI sourceRequest = resultRegion.generateSourceRequest();
    File saveFile = new File(stateObservable.generateOutputFilePath());
    // The source is requested unscaled, and the result rect below uses the same sampling.
    final float sampling = 1f;
    sourceRequest.setSourceSampling(sampling);

    // The output size is the previous operation's result, which getResultRect below also passes
    // through.
    Rect resultRect = getPreviousResultRect(operator, sampling);
    BufferedOutputStream outputStream = null;
    // export format 2 is written as PNG
    if (stateObservable.determinedExportFormat() == 2) {
      try {
        outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));

        // Level 0 progress in two steps: step 0 before the source is fetched, step 1 after
        // compressing.
        setLevelProgress(operator, 0, 2, 0);

        sourceRequest.setRect(resultRect);
        SourceRequestAnswerI answer = requestSourceAnswer(operator, sourceRequest);
        Bitmap bitmap = answer.getAsBitmap();
        // The whole rect is requested as one bitmap, with no chunking, whatever its size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        setLevelProgress(operator, 0, 2, 1);

      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return null;
    }
    // Results under 32 pixels in either dimension skip the chunk math and are written whole at the
    // configured JPEG quality; like the PNG path, this returns null.
    if (resultRect.height() < 32 || resultRect.width() < 32) {
      try {
        outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));

        setLevelProgress(operator, 0, 2, 0);

        sourceRequest.setRect(resultRect);
        SourceRequestAnswerI answer = requestSourceAnswer(operator, sourceRequest);
        Bitmap bitmap = answer.getAsBitmap();
        bitmap.compress(Bitmap.CompressFormat.JPEG, stateObservable.getJpegQuality(), outputStream);

        setLevelProgress(operator, 0, 2, 1);

      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return null;
    }


    // The budget is a sixth of the free memory. The chunk count is pixels × largest chain factor ×
    // 4 bytes ÷ budget, at least 1, truncated by intValue. Example: 4000×3000 pixels, factor 3 and
    // a budget of 60,000,000 give 144,000,000 / 60,000,000 = 2.4, so 2 chunks.
    long maxMem = MemoryUtility.getMaxFreeMemory() / 6;
    BigDecimal allFactor = getNecessaryMemory(operator);
    BigDecimal imageSize = new BigDecimal(resultRect.width()).multiply(new BigDecimal(resultRect.height()));
    int numberOfChunks = imageSize.multiply(allFactor).multiply(new BigDecimal(4)).divide(new BigDecimal(maxMem), MEMORY_MATH_CONTEXT).max(BigDecimal.ONE).intValue();

    try {
      int chunkHeight = resultRect.height() / numberOfChunks;

      // Width is rounded down and strip height rounded up to multiples of 8. Example: width 4001
      // becomes 4000; height 3000 over 2 chunks is 1500, which becomes 1504, so strips start at
      // top and top+1504, and the second ends 8 rows past bottom.
      int chunkWidth = (resultRect.width() / 8) * 8;
      chunkHeight = (chunkHeight + 7) / 8 * 8;

      outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));

      // The streaming encoder is used when the settings force it or when more than one strip is
      // needed; it is given the full height first, then strips from top to bottom, then
      // writeFileEnd.
      if (stateObservable.isAlwaysUseImgLyEncoder() || numberOfChunks > 1) {

        ImglyJpeg imglyJpeg = new ImglyJpeg(chunkWidth, resultRect.height(), chunkHeight, stateObservable.getJpegQuality(), outputStream);

        int chunk = 0;
        for (int i = resultRect.top; i < resultRect.bottom; i = i + chunkHeight) {
          setLevelProgress(operator, 0, numberOfChunks, chunk++);

          sourceRequest.setRect(RectRecycler.obtain(resultRect.left, i, resultRect.left + chunkWidth, i + chunkHeight));

          // Garbage collection is requested around each strip so the previous strip's memory can
          // be freed before the next large allocation.
          System.gc();

          SourceRequestAnswerI requestAnswerI = requestSourceAnswer(operator, sourceRequest);

          // The fuse limits retries both for a missing answer and for an answer without a bitmap.
          int fuse = 5;
          while ((requestAnswerI == null || requestAnswerI.getAsBitmap() == null) && fuse > 0) {
            System.gc();
            try {
              // One second between attempts, so a missing strip costs up to five more tries and
              // about five seconds before the IOException below.
              Thread.sleep(1000);
            } catch (InterruptedException e) {
              // keep retrying
            }
            requestAnswerI = requestSourceAnswer(operator, sourceRequest);
            fuse -= 1;
          }

          System.gc();
          // When the fuse reaches zero without a bitmap, the export is aborted.
          if (requestAnswerI == null || requestAnswerI.getAsBitmap() == null) {
            // Caught below, which closes the stream and returns null; the partly written file is
            // not deleted.
            throw new IOException("Source image chunk not available");
          }
          imglyJpeg.compressBitmapChunk(requestAnswerI.getAsBitmap());
          requestAnswerI.recycle();

          System.gc();
        }

        imglyJpeg.writeFileEnd();

        setLevelProgress(operator, 0, 2, 1);

      } else {
        // Single-chunk path: progress in three steps, before fetching, after fetching and after
        // compressing.
        setLevelProgress(operator, 0, 3, 0);

        sourceRequest.setRect(resultRect);
        SourceRequestAnswerI answer = requestSourceAnswer(operator, sourceRequest);

        setLevelProgress(operator, 0, 3, 1);

        answer.getAsBitmap().compress(Bitmap.CompressFormat.JPEG, stateObservable.getJpegQuality(), outputStream);
        answer.recycle();

        setLevelProgress(operator, 0, 3, 2);
      }

      outputStream.flush();
      outputStream.close();
      // Nulled after a successful close so the finally block does not close it again.
      outputStream = null;

      // Called only after the file is fully written and closed; the PNG and small-image paths skip
      // it.
      PESDK.saveEdit();
      return result;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return null;
  }


  @Override
  public boolean isReady(EditorSaveSettings model) {
    return true;
  }

  @Override
  protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, EditorSaveSettings operationObservable) {
    // Per-pixel factor read by getNecessaryMemory; as a candidate for the chain maximum it can
    // raise the chunk count above.
    return new BigDecimal("1.5").add(ImglyJpeg.allocationFactor());
  }

  @Override
  public Rect getResultRect(Operator operator, float sampling) {
    return getPreviousResultRect(operator, sampling);
  }

  /**
   * Sends the file as a multipart/form-data POST with a text part result[name] and a file part
   * result[image] named image.jpg, and returns the HTTP status code; IOExceptions propagate to the
   * caller.
   */
  public int doUpload(File file, String requestURL) throws IOException {
    HttpURLConnection connection;
    OutputStream outputStream;
    PrintWriter writer;
    String boundary = "===askdkasdwmaxksdjkndijwqndqndqwj===";
    URL url = new URL(requestURL);
    connection = (HttpURLConnection) url.openConnection();
    connection.setRequestMethod("POST");
    connection.setDoInput(true);
    connection.setDoOutput(true);
    connection.setUseCaches(false);
    connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
    outputStream = connection.getOutputStream();

    writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));

    // adds forms fields to the request
    writer.append("--" + boundary);
    writer.append(LINE_FEED);
    writer.append("Content-Disposition: form-data; name=\"result[name]\"");
    writer.append(LINE_FEED);
    writer.append("Content-Type: text/plain; charset=UTF-8");
    writer.append(LINE_FEED);
    writer.append(LINE_FEED);
    writer.append("image_" + (id++));
    writer.append(LINE_FEED);
    // The writer is flushed before raw bytes go straight to outputStream, so the buffered headers
    // arrive ahead of them.
    writer.flush();

    String fileName = "image.jpg";
    writer.append("--" + boundary);
    writer.append(LINE_FEED);
    writer.append("Content-Disposition: form-data; name=\"result[image]\"; filename=\"" + fileName + "\"");
    writer.append(LINE_FEED);
    writer.append("Content-Type: image/jpeg");
    writer.append(LINE_FEED);
    writer.append("Content-Transfer-Encoding: binary");
    writer.append(LINE_FEED);
    writer.append(LINE_FEED);
    writer.flush();

    // Bytes are copied in 4096-byte blocks with no encoding; an empty file gives an empty part.
    FileInputStream inputStream = new FileInputStream(file);
    byte[] buffer = new byte[4096];
    int bytesRead = -1;
    while ((bytesRead = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, bytesRead);
    }
    inputStream.close();
    outputStream.flush();
    writer.append(LINE_FEED);
    writer.flush();

    // The closing boundary carries a trailing -- to end the body.
    writer.append("--" + boundary + "--");
    writer.append(LINE_FEED);

    // Closing the writer also closes the connection stream beneath it; the response code is read
    // after the body is sent.
    writer.close();

    outputStream.close();

    int responseCode = connection.getResponseCode();
    connection.disconnect();

    return responseCode;
  }

}
