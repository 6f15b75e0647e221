package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.math.MathContext;

import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResult;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.ResultRegionI;
import ly.img.android.pesdk.backend.model.chunk.SourceRequestAnswerI;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.utils.MemoryUtility;

/**
 * One step in the operator chain; each step pulls its input from the lower operation returned by
 * Operator.lower.
 */
public abstract class Operation<StateClass extends StateObservable> {
  /**
   * DECIMAL32 keeps 7 significant digits, which is enough for the rough strip and memory
   * estimates.
   */
  protected MathContext MEMORY_MATH_CONTEXT = MathContext.DECIMAL32;
  Class<StateClass> stateClass;

  @Keep
  Operation(Class<StateClass> stateClass) {
    this.stateClass = stateClass;
  }

  /**
   * Checks if the first and last {@link Operation} are prepared to process the chunk request.
   *
   * @param operator operator
   * @return true if both are ready, otherwise false
   */
  public boolean operatorReady(Operator operator) {
    Operation firstOperation = operator.first();
    Operation lastOperation = operator.last();

    StateObservable firstState = firstOperation.getState(operator);
    StateObservable lastState = lastOperation.getState(operator);

    return
        firstOperation.isReady(firstState) && lastOperation.isReady(lastState);
  }

  /**
   * Is operation cachable.
   *
   * @return true
   */
  protected boolean isCachable() {
    return true;
  }


  /**
   * Overwrite and set the right value for the Operator.
   * The Operator calculates the necessary memory needed to run the operation.
   *
   * @param operator Operator to get access to the chain.
   * @return the estimated factor of the {@link RequestI#getWidth()} * {@link RequestI#getHeight()} the {@link Operation} need
   */
  protected BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator) {
    return getEstimatedMemoryConsumptionFactor(operator, getState(operator));
  }

  protected abstract BigDecimal getEstimatedMemoryConsumptionFactor(Operator operator, StateClass stateClass);

  /**
   * Calculate the necessary memory for the {@link Operator} to start.
   *
   * @return the estimated factor of the {@link RequestI#getWidth()} * {@link RequestI#getHeight()} the {@link Operator} need
   */
  protected BigDecimal getNecessaryMemory(Operator operator) {
    BigDecimal result = new BigDecimal("0");
    Operation operation = this;
    do {
      BigDecimal mem = operation.getEstimatedMemoryConsumptionFactor(operator);
      result = result.max(mem);
    } while ((operation = operator.lower(operation)) != null);

    return result;
  }

  /**
   * The result rect of this operation for the given sampling.
   *
   * @param operator       to passthrough
   * @param previousSource the source sampling
   * @return the ResultRegion rect
   */
  public abstract Rect getResultRect(Operator operator, float previousSource);

  /**
   * Start a part of the export operation
   *
   * @param resultRegion the requested chunk to process
   * @return the RequestAnswer with a rect and the result
   */
  public RequestResultI runAndDelegate(final Operator operator, final ResultRegionI resultRegion) {
    if (!operatorReady(operator)) {
      return null;
    }

    // A step that isn't ready is skipped, and the request goes to the step below it.
    if (!isReady(getState(operator))) {
      Operation prev = getPreviousOperation(operator);
      if (prev != null) {
        return prev.runAndDelegate(operator, resultRegion);
      } else {
        return null;
      }
    }

    Rect rect = resultRegion.getRect();
    if (rect == null) {
      return doOperation(operator, getState(operator), resultRegion);
    } else {
      RequestResultI answer = new RequestResult();
      long maxAllocation = MemoryUtility.getMaxFreeMemory() / 4;
      // Grid size is bytes at 4 per pixel ÷ a quarter of free memory, at least 1. For example,
      // 2000×2000 with a 64 MB budget gives 16 MB / 64 MB = 0, raised to 1. The int product
      // overflows above about 536 megapixels.
      int gridSize = (int) ((rect.width() * rect.height() * 4) / maxAllocation);
      if (gridSize < 1) {
        gridSize = 1;
      }
      ChunkIntermediary chunkIntermediary = new ChunkIntermediary(
          resultRegion.getRectF(),
          gridSize,
          resultRegion.getMatrix());
      Bitmap result = chunkIntermediary.combineChunkRequests(new ChunkIntermediary.BitmapOperation(){
        @Override
        public Bitmap run(Rect rect, int size, int step) {
          RequestI sourceRequest = resultRegion.generateSourceRequest();
          sourceRequest.setRect(rect);
          setLevelProgress(operator, 10, size, step);
          RequestResultI subAnswer = doOperation(
              operator,
              Operation.this.getState(operator),
              sourceRequest.getResultRegion());
          if (subAnswer == null) {
            return null;
          }
          return subAnswer.getRequestAnswer().getAsBitmap();
        }
      });

      answer.setResult(result);

      return answer;
    }
  }

  @Nullable
  protected abstract RequestResultI doOperation(Operator operator, StateClass stateObservable, ResultRegionI resultRegion);

  protected abstract String getIdentifier();

  protected StateClass getState(Operator operator) {
    return operator.getState(stateClass);
  }

  protected void setLevelProgress(Operator operator, int totalLevel, int level, int step) {
    operator.getState(ProgressState.class).setExportProgress(totalLevel, level, step);
  }

  public abstract boolean isReady(StateClass stateObservable);

  /**
   * This helper let the former {@link Operation} in the chain to generate a source for this
   * {@link Operation}.
   * Afterwards the current level progress is updated.
   *
   * @param operator      needed to find former {@link Operation}
   * @param sourceRequest should be the generated source request of current ResultRegion that this chunk are currently processe
   * @return the source answer of the former {@link Operation}.
   */
  protected SourceRequestAnswerI requestSourceAnswer(Operator operator, @NonNull RequestI sourceRequest) {
    // Assumes a lower operation exists; calling this on the lowest step throws a
    // NullPointerException.
    Operation prev = getPreviousOperation(operator);
    RequestResultI prevAnswer = prev.runAndDelegate(operator, sourceRequest.getResultRegion());

    SourceRequestAnswerI answer;
    if (prevAnswer != null) {
      answer = prevAnswer.getRequestAnswer();
    } else {
      // If the lower step returns nothing, the request goes one level further down, using that
      // step's own source lookup.
      answer = prev.requestSourceAnswer(operator, sourceRequest);
    }

    int lvl = operator.size();
    int cu_lvl = lvl - 1;
    Operation o = this;
    // Counts the steps below this one, so progress reports this step's position in the chain.
    while ((o = operator.lower(o)) != null) {
      cu_lvl -= 1;
    }
    setLevelProgress(operator, 1, lvl, cu_lvl);

    return answer;
  }

  protected Rect getPreviousResultRect(Operator operator, float previousSource) {
    Operation previous = getPreviousOperation(operator);
    return previous.getResultRect(operator, previousSource);
  }

  protected Rect getPreviousResultRect(Operator operator) {
    return getPreviousResultRect(operator, 1f);
  }

  private Operation getPreviousOperation(Operator operator) {
    return operator.lower(this);
  }

  @Override
  public int hashCode() {
    int result = getClass().hashCode();
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Operation that = (Operation) o;

    // Operations with the same class and identifier are equal, which matches hashCode; a null
    // identifier is never equal to anything but itself.
    return getIdentifier() != null && getIdentifier().equals(that.getIdentifier());

  }

  @NonNull
  @Override
  public String toString() {
    return "Operation{" +
        "id=" + getIdentifier() +
        '}';
  }
}
