/*
 * Lays out a string to fit a width and draws it. The text is split at newlines, and each piece is
 * wrapped by binary-searching the longest prefix that fits. Lines are then drawn from the paint's
 * alignment anchor, one line height apart. Main-thread calls (setText, setPaint, setWidth,
 * invalidate) rebuild two break tables. These tables are arrays of [start, end) rows ended by a
 * row whose start is -1, and they grow by 100 rows when full. pushStateToWorker copies text,
 * width, paint, bounds and breaks into a WorkerSafe under a lock. A worker thread calls update and
 * then draws only from that copy.
 */
package ly.img.android.pesdk.backend.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.text.TextPaint;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class TextInBoundsDrawer {

  private TextPaint paint;
  private String text = "";
  private int width = 0;
  /**
   * Line ranges split only at '\n' by calculateSplitMarker; each end excludes the newline.
   */
  private int[][] fixedBreaksMarker = new int[100][2];
  /**
   * Wrapped line ranges that calculateStops derives from fixedBreaksMarker; draw and the worker
   * copy use these.
   */
  private int[][] dynamicBreaksMarker = new int[100][2];
  /**
   * Cached metrics of paint, reset to null when the paint changes or on invalidate and refilled
   * lazily by getFontMetrics.
   */
  private Paint.FontMetrics fontMetrics;
  /**
   * Number of rows before the -1 terminator in dynamicBreaksMarker; getHeight multiplies it by the
   * line height.
   */
  private int dynamicLineCount = 0;
  /**
   * Largest distance any wrapped line's glyphs reach left of x = 0, taken from negative text-bound
   * lefts; it becomes the negative left edge in getRealBounds.
   */
  private int minimalHorizontalPadding = 0;

  private WorkerSafe workerSafe = new WorkerSafe();

  /**
   * When false, binarySearchSplit pushes a break forward to the next space instead of cutting a
   * word, and calculateStops never shrinks width below the widest wrapped line.
   */
  private boolean allowInWordBreak = true;

  /**
   * When true, calculateStops replaces width with the measured right edge of the widest wrapped
   * line.
   */
  private boolean useRealWidth = false;

  /**
   * Double buffer for the render thread: the main thread writes the next fields under the lock and
   * raises hasNewData, copyToSafeData moves them into the safe fields, and the worker's getters
   * and draw read only the safe fields.
   */
  public static class WorkerSafe {
    private final Lock lock = new ReentrantLock();
    private String safeText;
    private String nextText;
    private int safeWidth;
    private int nextWidth;
    /**
     * Volatile so the worker can test for pending data without taking the lock.
     */
    private volatile boolean hasNewData;
    private final MultiRect nextBounds;
    private final MultiRect safeBounds;
    private int[][] nextDynamicBreaksMarker = new int[100][2];
    private int[][] safeDynamicBreaksMarker = new int[100][2];
    private TextPaint nextPaint;
    private TextPaint safePaint;

    public WorkerSafe() {
      this.nextPaint = new TextPaint();
      this.safePaint = new TextPaint();
      nextText = null;
      safeText = null;
      nextWidth = 0;
      safeWidth = 0;
      this.nextBounds = MultiRect.permanent();
      this.safeBounds = MultiRect.permanent();
      hasNewData = false;
    }

    @MainThread
    protected void setReadyData(MultiRect bounds, int[][] breaksMarker, TextPaint nextPaint, String text, int width) {
      lock.lock();
      nextText = text;
      nextWidth = width;
      // Copies the paint's settings into this object's own TextPaint, so later main-thread edits
      // to the caller's paint reach the worker only through another push.
      this.nextPaint.set(nextPaint);
      nextBounds.set(bounds);
      // Reallocates only when the row count differs. Every row is copied, including the -1
      // terminator, so the worker sees the same line end.
      if (breaksMarker.length != nextDynamicBreaksMarker.length) {
        nextDynamicBreaksMarker = new int[breaksMarker.length][2];
      }
      for (int i = 0; i < breaksMarker.length; i++) {
        System.arraycopy(breaksMarker[i], 0, nextDynamicBreaksMarker[i], 0, 2);
      }
      hasNewData = true;
      lock.unlock();
    }

    @WorkerThread
    public WorkerSafe update() {
      copyToSafeData();
      return this;
    }

    @WorkerThread
    public TextPaint getPaint() {
      return safePaint;
    }

    @WorkerThread
    protected void copyToSafeData() {
      // Without pending data the lock is skipped and the snapshot from the previous update stays
      // in use.
      if (hasNewData) {
        lock.lock();
        safeText = nextText;
        this.safeWidth = nextWidth;
        this.safePaint.set(nextPaint);
        safeBounds.set(nextBounds);
        if (nextDynamicBreaksMarker.length != safeDynamicBreaksMarker.length) {
          safeDynamicBreaksMarker = new int[nextDynamicBreaksMarker.length][2];
        }
        for (int i = 0; i < nextDynamicBreaksMarker.length; i++) {
          System.arraycopy(nextDynamicBreaksMarker[i], 0, safeDynamicBreaksMarker[i], 0, 2);
        }
        hasNewData = false;
        lock.unlock();
      }
    }

    @WorkerThread
    public MultiRect getRealBounds(MultiRect r) {
      r.set(safeBounds);
      return r;
    }

    @WorkerThread
    public MultiRect getRealRectWithBounds() {
      MultiRect rect = MultiRect.obtain();
      getRealBounds(rect);
      rect.addMargin(getTextPadding());

      return rect;
    }

    @WorkerThread
    public float getTextPadding() {
      // One fifth of the line height; for example, top -80 and bottom 20 give height 100 and
      // padding 20.
      return getLineHeight() / 5f;
    }

    @WorkerThread
    public float getLineHeight() {
      Paint.FontMetrics fm = getFontMetrics();
      return fm.bottom - fm.top;
    }

    @WorkerThread
    public Paint.FontMetrics getFontMetrics() {
      return safePaint.getFontMetrics();
    }


    /**
     * Same loop as the main-thread draw, but from the safe copies, so update must have run on this
     * thread first.
     */
    @WorkerThread
    public void draw(Canvas canvas) {

      float x;
      switch (safePaint.getTextAlign()) {
        case LEFT:
          x = 0;
          break;
        case RIGHT:
          x = safeWidth;
          break;
        case CENTER:
          x = safeWidth / 2;
          break;

        default:
          throw new RuntimeException("Paint has not Align align");
      }

      float y = 0;

      float lineHeight = getLineHeight();

      for (int line = 0, length = safeDynamicBreaksMarker.length; line < length && safeDynamicBreaksMarker[line][0] != -1; line++) {
        if (line == 0) {
          y -= getFontMetrics().top;
        }

        int start = safeDynamicBreaksMarker[line][0];
        int end = safeDynamicBreaksMarker[line][1];
        if (end > start && ("" + safeText.charAt(end - 1)).trim().isEmpty()) {
          end--;
        }
        canvas.drawText(safeText, start, end, x, y, safePaint);
        y += lineHeight;
      }
    }
  }


  @MainThread
  public TextInBoundsDrawer() {
    // Passing null makes the other constructor build the default paint.
    this(null);
  }


  @MainThread
  public TextInBoundsDrawer(TextPaint paint) {
    // The default paint is left-aligned at text size 1000, anti-aliased, with subpixel text and
    // hinting off.
    if (paint == null) {
      paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
      paint.setTextSize(1000);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setTypeface(Typeface.DEFAULT);
      paint.setAntiAlias(true);
      paint.setSubpixelText(true);
      paint.setHinting(TextPaint.HINTING_OFF);
    }
    this.paint = paint;
    this.width = 0;
  }

  @WorkerThread
  public WorkerSafe getWorkerSafe() {
    return workerSafe;
  }

  @MainThread
  public TextPaint getPaint() {
    return paint;
  }

  @MainThread
  public void setPaint(TextPaint paint) {
    // Clears the cached metrics so line height follows the new paint, then rewraps at the current
    // width.
    fontMetrics = null;
    this.paint = paint;
    invalidateSize(false);
  }

  @MainThread
  public void invalidate(boolean resetWidth) {
    fontMetrics = null;
    invalidateSize(resetWidth);
  }


  @MainThread
  private void invalidateSize(boolean resetWidth) {
    // Order matters: calculateFitSize measures the fresh newline split, and calculateStops then
    // wraps with whichever width results.
    calculateSplitMarker();
    if (resetWidth) {
      width = calculateFitSize();
    }

    calculateStops();
  }


  public void setUseRealWidth(boolean setRealWidth) {
    this.useRealWidth = setRealWidth;
  }

  public boolean isUseRealWidth() {
    return useRealWidth;
  }

  public void setInWordBreakAllowed(boolean allowInWordBreak) {
    this.allowInWordBreak = allowInWordBreak;
  }

  public boolean isInWordBreakAllowed() {
    return allowInWordBreak;
  }

  @MainThread
  public void pushStateToWorker() {
    // The rect comes from the pool and goes back once setReadyData has used it.
    MultiRect r = MultiRect.obtain();
    getRealBounds(r);
    workerSafe.setReadyData(r, dynamicBreaksMarker, paint, text, getWidth());
    r.recycle();
  }

  @MainThread
  public void setWidth(int width) {
    this.width = width;
    // Rewraps at the new width; calculateStops may still replace width, depending on useRealWidth
    // and allowInWordBreak.
    calculateStops();
  }

  @MainThread
  public int getWidth() {
    return width;
  }

  @MainThread
  public int resetBoundsToFitSize() {
    // Sets width to the widest newline-separated line plus one without rewrapping, so the dynamic
    // breaks stay as they were until the next layout.
    return width = calculateFitSize();
  }

  @MainThread
  public void setText(String text, boolean resetWidth) {
    setText(text, resetWidth, null);
  }

  @MainThread
  public String getText() {
    return text;
  }

  @MainThread
  public void setText(String text, boolean resetWidth, TextPaint paint) {
    // A non-null paint replaces the current one and clears cached metrics. The text is then split
    // and wrapped again either way.
    this.text = text;
    if (paint != null) {
      fontMetrics = null;
      this.paint = paint;
    }
    invalidateSize(resetWidth);
  }

  @MainThread
  public float getHeight() {
    // Uses the line count from the last calculateStops run.
    return dynamicLineCount * getLineHeight();
  }

  @MainThread
  private int[][] calculateSplitMarker() {
    int buildCounter = 0;
    int lastLine = 0;
    for (int i = 0, length = text.length(); i < length; i++) {
      char c = text.charAt(i);
      if (c == '\n') {
        if (buildCounter >= fixedBreaksMarker.length) {
          fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
        }
        fixedBreaksMarker[buildCounter][0] = lastLine;
        fixedBreaksMarker[buildCounter][1] = i;
        lastLine = i + 1;
        buildCounter++;
      }
    }
    if (lastLine < text.length()) {
      if (buildCounter >= fixedBreaksMarker.length) {
        fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
      }
      fixedBreaksMarker[buildCounter][0] = lastLine;
      fixedBreaksMarker[buildCounter][1] = text.length();
      buildCounter++;
    }
    // The terminator needs its own row, so the array grows if the last line used the final slot.
    if (buildCounter >= fixedBreaksMarker.length) {
      fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
    }
    fixedBreaksMarker[buildCounter][0] = -1;

    return fixedBreaksMarker;
  }

  @MainThread
  protected int calculateFitSize() {
    int width = 0;
    int tmp;
    for (int line = 0, length = fixedBreaksMarker.length; line < length && fixedBreaksMarker[line][0] != -1; line++) {
      tmp = measureTextWidth(text, fixedBreaksMarker[line][0], fixedBreaksMarker[line][1]);
      if (width < tmp) {
        width = tmp;
      }
    }
    // Adds one to the widest right edge; empty text yields 1.
    return width + 1;
  }

  @MainThread
  protected void calculateStops() {
    int linePosition = 0;
    int buildCounter = 0;

    dynamicLineCount = 0;

    int start, end, stopPosition;

    for (int line = 0, length = fixedBreaksMarker.length; line < length && fixedBreaksMarker[line][0] != -1; line++) {
      end = fixedBreaksMarker[line][1];
      linePosition = start = fixedBreaksMarker[line][0];

      if (linePosition != end) {
        do {
          stopPosition = binarySearchSplit(text, linePosition, end);
          if (buildCounter >= dynamicBreaksMarker.length) {
            dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
          }
          dynamicBreaksMarker[buildCounter][0] = linePosition;
          dynamicBreaksMarker[buildCounter][1] = stopPosition;
          buildCounter++;
          linePosition = stopPosition;
        } while (linePosition < end);
      } else {
        if (buildCounter >= dynamicBreaksMarker.length) {
          dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
        }
        dynamicBreaksMarker[buildCounter][0] = start;
        dynamicBreaksMarker[buildCounter][1] = end;
        buildCounter++;
      }
    }
    dynamicLineCount = buildCounter;
    if (buildCounter >= dynamicBreaksMarker.length) {
      dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
    }
    dynamicBreaksMarker[buildCounter][0] = -1;

    Rect r = RectRecycler.obtain();
    int realMaxWidth = 0;
    int realMaxLeft = 0;
    for (int line = 0, length = dynamicBreaksMarker.length; line < length && dynamicBreaksMarker[line][0] != -1; line++) {
      // The glyph bounds' right gives each line's visible right edge, and a negative left means
      // glyphs extend left of the origin.
      paint.getTextBounds(text, dynamicBreaksMarker[line][0], dynamicBreaksMarker[line][1], r);
      realMaxWidth = Math.max(realMaxWidth, r.right);
      realMaxLeft = Math.max(realMaxLeft, -r.left);
    }

    // With useRealWidth the measured maximum is kept. Otherwise, in-word breaking keeps the
    // requested width, and word-only breaking widens width to fit a word longer than it.
    if (!useRealWidth) {
      if (allowInWordBreak) {
        realMaxWidth = width;
      } else {
        realMaxWidth = Math.max(realMaxWidth, width);
      }
    }

    width = realMaxWidth;
    RectRecycler.recycle(r);
    minimalHorizontalPadding = Math.max(0, realMaxLeft);
  }

  @MainThread
  public Paint.FontMetrics getFontMetrics() {
    // The local variable lets one read serve both the null test and the return value.
    Paint.FontMetrics fontMetrics = this.fontMetrics;
    if (this.fontMetrics == null) {
      fontMetrics = paint.getFontMetrics();
      this.fontMetrics = fontMetrics;
    }
    return fontMetrics;
  }

  @MainThread
  public float getLineHeight() {
    Paint.FontMetrics fm = getFontMetrics();
    return fm.bottom - fm.top;
  }

  @MainThread
  public void draw(Canvas canvas) {

    // x is the anchor passed to drawText, so RIGHT and CENTER paints align each line on the right
    // edge or the middle of width. CENTER uses integer division; for example, width 101 gives 50.
    float x;
    switch (paint.getTextAlign()) {
      case LEFT:
        x = 0;
        break;
      case RIGHT:
        x = getWidth();
        break;
      case CENTER:
        x = getWidth() / 2;
        break;

      default:
        throw new RuntimeException("Paint has not Align align");
    }

    float y = 0;

    float lineHeight = getLineHeight();

    for (int line = 0, length = dynamicBreaksMarker.length; line < length && dynamicBreaksMarker[line][0] != -1; line++) {
      if (line == 0) {
        // The first baseline sits at -top so line one's ascent starts at y = 0; each later line
        // moves down by bottom - top.
        y -= getFontMetrics().top;
      }

      int start = dynamicBreaksMarker[line][0];
      int end = dynamicBreaksMarker[line][1];
      // A trailing whitespace character, such as the space left at a wrap point, is not drawn.
      if (end > start && ("" + text.charAt(end - 1)).trim().isEmpty()) {
        end--;
      }
      canvas.drawText(text, start, end, x, y, paint);
      y += lineHeight;
    }
  }

  @MainThread
  public synchronized MultiRect getRealBounds(MultiRect r) {
    // Horizontally the bounds run from the left glyph overhang to width; vertically from 0 to the
    // wrapped line count times the line height.
    r.set(
        -minimalHorizontalPadding,// left
        0,// top
        width,// right
        getHeight()// bottom
    );
    return r;
  }

  @MainThread
  public void searchAndSetAspectFit(float aspect) {
    // Text without a space is only searched when in-word breaks are allowed, since otherwise
    // wrapping cannot change its shape; that case falls back to the fit size.
    if (allowInWordBreak || text.trim().contains(" ")) {
      // Binary search for the width whose width/height ratio matches the aspect.
      String text = this.text;
      int textLength = this.text.length();
      int low = 0;
      int last = measureTextWidth(text, 0, textLength);
      int high = last - 1;
      int limit = high << 1;

      // Each probe rewraps at mid through setWidth, then compares mid divided by the resulting
      // height with aspect. A ratio above aspect shrinks the range, and a ratio below it raises
      // low. Once low reaches the single-line width, the loop stops and the final width becomes
      // that width plus one. An exact match lands on mid itself after the increment below.
      while (true) {
        if (low > limit) {
          last = high;
          break;
        }
        int mid = low + ((limit - low) >> 1);
        setWidth(mid);

        float ratio = (float) mid / getHeight();

        if (aspect < ratio) {
          high = mid - 1;
          limit = high;
        } else if (aspect > ratio) {
          low = mid + 1;
          if (low >= last) {
            break;
          }
        } else {
          last = mid - 1;
          break;
        }
      }

      last++;
      setWidth(last);
    } else {
      resetBoundsToFitSize();
    }
  }

  @MainThread
  protected int measureTextWidth(String text, int start, int end) {
    // Measures the right edge of the glyph bounds of text[start, end) with a pooled Rect, returned
    // before the result.
    Rect r = RectRecycler.obtain();
    paint.getTextBounds(text, start, end, r);
    int w = r.right;
    RectRecycler.recycle(r);
    return w;
  }

  @MainThread
  protected int binarySearchSplit(String text, int start, int end) {
    int textLength = end - start;
    int low = 0;
    int high = textLength << 1;
    int split = textLength;

    while (low <= high) {
      int mid = low + ((high - low) >> 1);
      int position = start + mid;
      int measured = measureTextWidth(text, start, position);

      if (width < measured) {
        split = mid - 1;
        high = split;
      } else if (width > measured) {
        low = mid + 1;
        if (position >= end) {
          return end;
        }
      } else {
        split = mid;
        break;
      }
    }

    // Taking at least one character keeps the loop in calculateStops advancing even when a single
    // glyph is wider than width.
    if (split < 1) {
      return start + 1;
    }

    int position = split + start;

    // Guards against a split position past the string's end.
    if (position > text.length()) {
      return text.length();
    }

    // Prefer breaking after the last whitespace before the split position.
    for (int i = position - 1; i > start + 1; i--) {
      // Any whitespace counts. The loop stops above start + 1, so whitespace at start or start + 1
      // is never chosen.
      if (("" + text.charAt(i)).trim().isEmpty()) {
        return i + 1;
      }
    }

    // With no earlier whitespace and in-word breaks off, the line runs past width to just after
    // the next space character, or to end.
    if (!allowInWordBreak) {
      for (; position < end; position++) {
        if (text.charAt(position) == ' ') {
          return position + 1;
        }
      }
      return end;
    }
    return position;
  }

  @MainThread
  protected static int[][] updateSplitArraySize(int[][] currentArray) {
    // Adds 100 rows; the existing row arrays are carried over by reference, not copied.
    int[][] nextSize = new int[currentArray.length + 100][2];
    System.arraycopy(currentArray, 0, nextSize, 0, currentArray.length);
    return nextSize;
  }

  @MainThread
  public MultiRect getRealRectWithBounds() {
    // The MultiRect comes from obtain, and recycling it is left to the caller.
    MultiRect rect = MultiRect.obtain();
    getRealBounds(rect);
    rect.addMargin(getTextPadding());

    return rect;
  }

  @MainThread
  public float getTextPadding() {
    // Matches the worker's padding, one fifth of the main-thread line height, and serves as the
    // margin in getRealRectWithBounds.
    return getLineHeight() / 5f;
  }
}
