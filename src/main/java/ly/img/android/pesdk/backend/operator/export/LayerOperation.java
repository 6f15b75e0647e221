/*
 * Draws the editor's layers onto the image chunk coming from the previous operation in the
 * operator chain. getResultRect and doOperation share getTransformation, so the output size is the
 * fit rect of the rotated and possibly flipped source. doOperation sets up a canvas that maps
 * full-image coordinates onto the chunk bitmap. It then hands each processable layer, in list
 * order, either that bitmap or that canvas. A layer that returns a new bitmap replaces it for all
 * later layers and for the result.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.layer.base.ProcessableLayerI;
import ly.img.android.pesdk.backend.layer.base.RenderToBitmapLayerI;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.chunk.SourceRequestAnswerI;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;

public class LayerOperation extends Operation<LayerListSettings> {

  @Keep
  public LayerOperation() {
    super(LayerListSettings.class);
  }

  @Override
  protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, LayerListSettings stateSettings) {
    // Three times the pixel count; getNecessaryMemory takes the chain maximum, so this can set how
    // many strips the save operation uses.
    return new BigDecimal("3");
  }

  @Override
  public Rect getResultRect(Operator operator, float sampling) {
    TransformSettings transformSettings = operator.getState(TransformSettings.class);

    Rect resultRect = getPreviousResultRect(operator, sampling);

    Transformation transformation = getTransformation(transformSettings, resultRect);
    // The result is the fit rect of the transformed previous rect, rounded; the pooled MultiRect
    // is recycled once the rounded copy exists.
    MultiRect rect = transformSettings.getFitRect(MultiRect.obtain(), transformation, resultRect);
    Rect round = rect.getRounded();
    rect.recycle();

    return round;
  }

  private Transformation getTransformation(TransformSettings transformSettings, Rect resultRect) {
    Transformation transformation = Transformation.obtain();
    // Rotation comes first and the flip second, both about the center of the passed rect, so the
    // flip mirrors the already rotated image.
    transformation.postRotate(transformSettings.getRotation(), resultRect.centerX(), resultRect.centerY());

    if (transformSettings.isHorizontalFlipped()) {
      transformation.postScale(-1f, 1f, resultRect.centerX(), resultRect.centerY());
    }

    return transformation;
  }

  @Override
  protected String getIdentifier() {
    return getClass().getName();
  }

  @Nullable
  @Override
  protected RequestResultI doOperation(Operator operator, LayerListSettings stateObservable, ResultRegionI resultRegion) {
    RequestResultI result = resultRegion.getRequestResult();
    RequestI sourceRequest = resultRegion.generateSourceRequest();

    SourceRequestAnswerI answer = requestSourceAnswer(operator, sourceRequest);

    Rect renderRect = resultRegion.getRect();
    Bitmap bitmap = answer.getAsBitmap();

    Canvas canvas = new Canvas(bitmap);
    canvas.save();
    // Translating by the negative chunk origin lets layers draw in full-image coordinates: with
    // renderRect starting at (0, 1504), y 1600 lands on row 96 of the chunk. The clip keeps
    // drawing inside the chunk.
    canvas.translate(-renderRect.left, -renderRect.top);
    canvas.clipRect(renderRect);

    List<LayerListSettings.LayerSettings> layerList = stateObservable.cloneLayerSettingsList();

    int totalLayers = layerList.size();
    int currentLayer = 0;

    float sourceSampling = resultRegion.getSourceSampling();

    // Only an exact LayerList passes; any other list class, a subclass included, throws.
    if (layerList.getClass() != LayerList.class) {
      throw new RuntimeException();
    }

    // srcRect is the previous result before transformation and fullRect is this operation's
    // transformed result, both at the region's source sampling.
    Rect srcRect = getPreviousResultRect(operator, sourceSampling);
    Rect fullRect = getResultRect(operator, sourceSampling);

    {
      Transformation transformation = getTransformation(operator.getState(TransformSettings.class),srcRect);
      for (LayerListSettings.LayerSettings layerSettings : layerList) {
        LayerI layer = layerSettings.getLayer();

        // Level 2 progress advances once per layer, including layers that are not processable and
        // are skipped.
        setLevelProgress(operator, 2, totalLayers, currentLayer++);


        if (layer instanceof ProcessableLayerI) {
          ProcessableLayerI processableLayer = (ProcessableLayerI) layer;
          Rect passedSrcRect;
          Rect passedRenderRect;
          // Layers reporting needFullImageRegion get srcRect and the others get fullRect; both
          // kinds get a pooled copy of renderRect.
          if (processableLayer.needFullImageRegion()) {
            passedSrcRect = RectRecycler.obtain(srcRect);
            passedRenderRect = RectRecycler.obtain(renderRect);
          } else {
            passedSrcRect = RectRecycler.obtain(fullRect);
            passedRenderRect = RectRecycler.obtain(renderRect);
          }
          if (processableLayer instanceof RenderToBitmapLayerI) {
            // A bitmap-rendering layer can return a new bitmap, which replaces the one later
            // layers use. The canvas is then rebound to the new bitmap with the same setup.
            Bitmap renderedBitmap = ((RenderToBitmapLayerI) processableLayer).renderToBitmap(
                bitmap,
                passedSrcRect,
                passedRenderRect,
                transformation);
            if (renderedBitmap != bitmap) {
              bitmap = renderedBitmap;
              canvas.setBitmap(bitmap);
              canvas.save();
              canvas.translate(-renderRect.left, -renderRect.top);
              canvas.clipRect(renderRect);
            }
          } else if (processableLayer instanceof RenderToCanvasLayerI) {
            ((RenderToCanvasLayerI) processableLayer).renderToCanvas(
                canvas,
                passedSrcRect,
                passedRenderRect,
                transformation);
          }

          // Only the source rect copy goes back to the pool here.
          RectRecycler.recycle(passedSrcRect);
        }
      }
    }

    canvas.restore();
    // Detaching the canvas leaves the bitmap, possibly replaced by a layer, free to be handed on
    // as the result.
    canvas.setBitmap(null);

    result.setResult(bitmap);
    return result;
  }

  @Override
  public boolean isReady(LayerListSettings model) {
    return true;
  }
}
