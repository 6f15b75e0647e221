package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ly.img.android.pesdk.backend.views.abstracts.ImgLyUIView;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.UnusedBitmapPool;

/**
 * A slider widget
 */
public class SeekSlider extends ImgLyUIView {
  private final static int DEFAULT_RANGE_COLOR = Color.argb(0xFF, 0x33, 0xb5, 0xe5);
  private final int defaultBackgroundColor;
  private final int defaultRangeColor;
  private final float thumbHalfWidth;
  private final float thumbHalfHeight;
  private final float lineHeight;
  private final float padding;
  final RectF lineRect = new RectF();
  private int scaledTouchSlop;
  private float mDownMotionX;
  /**
   * 10 dp of touch distance around the snap point maps exactly onto the snap value.
   */
  private int snapRadiusInPixel = Math.round(10 * uiDensity);
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float absoluteMaxValue;
  private float absoluteMinValue;
  private float normalizedThumbValue = 0;
  /**
   * Overwritten on every ACTION_DOWN before it is read.
   */
  private int mActivePointerId = 255;
  private int steps = -1;
  private Float snapValue = null;
  private float neutralStartPoint = 0;
  private OnSeekBarChangeListener listener;
  private Bitmap thumbImage;
  private Bitmap thumbPressedImage;
  private boolean isThumbPressed;
  private boolean isDragging;

  public SeekSlider(Context context) {
    this(context, null);
  }

  public SeekSlider(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SeekSlider(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekSlider, defStyle, 0);

    Drawable thumb = a.getDrawable(R.styleable.SeekSlider_thumbDrawable);
    if (thumb == null) {
      thumb = getResources().getDrawable(R.drawable.imgly_slider_thumb);
    }

    // The drawable state must be set before each rasterisation. The two bitmaps are fixed here, so
    // later drawable state changes are not shown.
    thumb.setState(ENABLED_STATE_SET);
    thumbImage = drawDrawable(thumb);

    thumb.setState(PRESSED_ENABLED_STATE_SET);
    thumbPressedImage = drawDrawable(thumb);

    absoluteMinValue = a.getFloat(R.styleable.SeekSlider_minValue, -100f);
    absoluteMaxValue = a.getFloat(R.styleable.SeekSlider_maxValue, 100f);

    defaultBackgroundColor = a.getColor(R.styleable.SeekSlider_rangeBackgroundColor, Color.GRAY);
    defaultRangeColor = a.getColor(R.styleable.SeekSlider_selectedRangeBackgroundColor, DEFAULT_RANGE_COLOR);

    a.recycle();

    thumbHalfWidth = 0.5f * thumbImage.getWidth();
    thumbHalfHeight = 0.5f * thumbImage.getHeight();

    lineHeight = 2 * uiDensity;
    // Insets the track by half the thumb width, so the thumb at 0 or 1 stays fully inside the
    // view.
    padding = thumbHalfWidth;
    setFocusable(true);
    setFocusableInTouchMode(true);
    setLayerType(View.LAYER_TYPE_HARDWARE, null);

    ViewConfiguration configuration = ViewConfiguration.get(getContext());
    scaledTouchSlop = configuration.getScaledTouchSlop();
  }

  /**
   * Renders at the drawable's intrinsic size into a bitmap taken from the shared pool.
   */
  public static Bitmap drawDrawable(Drawable drawable) {
    int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
    Bitmap bitmap = UnusedBitmapPool.get().createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    return bitmap;
  }

  @SuppressWarnings("ProhibitedExceptionThrown")
  @Override
  protected void finalize() throws Throwable {
    // Hands both thumb bitmaps back to the pool.
    UnusedBitmapPool.get().recycle(thumbImage).recycle(thumbPressedImage);
    thumbImage = null;
    thumbPressedImage = null;
  }

  /**
   * Set the amount of steps the slider should have.
   *
   * @param steps Amount of steps
   */
  public void setSteps(int steps) {
    this.steps = steps;
  }

  public void setNeutralStartPoint(float neutralStartPoint) {
    this.neutralStartPoint = neutralStartPoint;
  }

  public float getNeutralStartPoint() {
    return neutralStartPoint;
  }

  /**
   * Registers a callback to be invoked when the SeekSlider values change or when the user interacts with the SeekSlider.
   *
   * @param listener The callback that will run
   */
  public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Set the min and max value of the slider
   *
   * @param min Minimum value of the slider
   * @param max Maximum value of the slider
   */
  public void setAbsoluteMinMaxValue(float min, float max) {
    absoluteMinValue = min;
    absoluteMaxValue = max;
  }

  /**
   * Set the only used value in this slider
   *
   * @param max Maximum value of the slider
   */
  public void setMax(float max) {
    absoluteMaxValue = max;
  }

  /**
   * Set the only used min value of the slider
   *
   * @param min Minimum value of the slider
   */
  public void setMin(float min) {
    absoluteMinValue = min;
  }

  /**
   * The only used min value of the slider
   *
   * @return The min value of the slider
   */
  public float getMin() {
    return absoluteMinValue;
  }

  /**
   * The only used max value of the slider
   *
   * @return The max value of the slider
   */
  public float getMax() {
    return absoluteMaxValue;
  }

  /**
   * Returns the current Value of the slider
   *
   * @return Value of the slider
   */
  public float getValue() {
    return normalizedToValue(normalizedThumbValue);
  }

  /**
   * set the current slider values
   *
   * @param value the value to set
   */
  public void setValue(float value) {
    normalizedThumbValue = valueToNormalized(value);
    invalidate();
  }

  /**
   * The value between 0 and 1 of the whole slide range
   *
   * @return A value between 0 and 1 of the slider
   */
  public float getPercentageProgress() {
    return normalizedThumbValue;
  }

  /**
   * Set the percentage progress of the whole slider range
   *
   * @param percentageProgress A value between 0 and 1
   */
  public void setPercentageProgress(float percentageProgress) {
    this.normalizedThumbValue = percentageProgress;
  }

  /**
   * Converts a value of a numerical range to a normalized value between 0 and 1 using the
   * global absolute value min and max as minimum and maximum for the range.
   *
   * @param value The value to convert
   * @return The normalized form of the given value
   */
  private float valueToNormalized(float value) {
    value = MathUtils.clamp(value, absoluteMinValue, absoluteMaxValue);
    if (0f == (absoluteMaxValue - absoluteMinValue)) {
      return 0f;// prevent division by zero, simply return 0.
    } else {
      return (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // With a snap value set, the background line is split at the snap point with a 1 dp gap on
    // each side. The gap is left out when the snap point lies within 2 dp of an end.
    float scale = 1 * uiDensity;
    int snapPoint = normalizedToScreen(valueToNormalized(neutralStartPoint));
    int zero = normalizedToScreen(valueToNormalized(0));
    float end = snapValue != null ? normalizedToScreen(valueToNormalized(snapValue)) : zero;
    int middle = snapPoint;
    int min = normalizedToScreen(valueToNormalized(absoluteMinValue));
    int max = normalizedToScreen(valueToNormalized(absoluteMaxValue));

    lineRect.set(
      padding,
      (int) (0.5f * (getHeight() - lineHeight)),
      end - (snapValue != null && end < max - 2 * scale ? scale : 0),
      (int) (0.5f * (getHeight() + lineHeight))
    );

    // Draw the default backGroundColor line
    paint.setColor(defaultBackgroundColor);
    canvas.drawRect(lineRect, paint);

    lineRect.set(
      end + (snapValue != null && end > min + 2 * scale ? scale : 0),
      (int) (0.5f * (getHeight() - lineHeight)),
      getWidth() - padding,
      (int) (0.5f * (getHeight() + lineHeight))
    );
    canvas.drawRect(lineRect, paint);

    // The highlighted range always runs from the neutral start point to the thumb, in either
    // direction.
    if (middle < normalizedToScreen(normalizedThumbValue)) {
      // Draw the special rang line
      lineRect.left = middle + (snapValue != null && end > min + 2 * scale ? scale : 0);
      lineRect.right = normalizedToScreen(normalizedThumbValue);

    } else {
      lineRect.right = middle - (snapValue != null && end < max - 2 * scale ? scale : 0);
      lineRect.left = normalizedToScreen(normalizedThumbValue);
    }

    // Draw the special rang line
    paint.setColor(defaultRangeColor);
    canvas.drawRect(lineRect, paint);

    //draw sliderthumb
    drawThumb(normalizedToScreen(normalizedThumbValue), isThumbPressed, canvas);
  }

  /**
   * If the width is unspecified, 200 px is used. The height never exceeds the thumb bitmap height.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Try for a width based on our minimum
    int minW = 200;
    int w = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED ?
      View.MeasureSpec.getSize(widthMeasureSpec) : minW;

    int minH = thumbImage.getHeight();
    // Whatever the height ends up being, ensure it's measuredHeight
    int h = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED ?
      Math.min(minH, View.MeasureSpec.getSize(heightMeasureSpec)) : minH;

    setMeasuredDimension(w, h);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    final int action = event.getAction();
    switch (action & MotionEvent.ACTION_MASK) {

      case MotionEvent.ACTION_DOWN:
        // The newest pointer becomes the active one.
        final int mPointerIndex = event.getPointerCount() - 1;
        mActivePointerId = event.getPointerId(mPointerIndex);
        mDownMotionX = event.getX(event.findPointerIndex(mActivePointerId));
        isThumbPressed = evalPressedThumb(mDownMotionX);

        // Touches that miss the thumb are handed to the View default handling and do not move the
        // value.
        if (!isThumbPressed) {
          return super.onTouchEvent(event);
        }
        setPressed(true);
        invalidate();
        onStartTrackingTouch();
        trackTouchEvent(event);
        attemptClaimDrag();
        break;
      case MotionEvent.ACTION_MOVE:
        if (isThumbPressed) {
          if (isDragging) {
            trackTouchEvent(event);
          } else {
            // Only start tracking the touch, if the touch event moves far enough. We do this so that if the
            // user touches the SeekSlider that is embedded in a scrollable layout, where the scrollable layout might be
            // scroll instead between "up" and "down" events.
            final float x = event.getX(event.findPointerIndex(mActivePointerId));
            if (Math.abs(x - mDownMotionX) > scaledTouchSlop) {
              setPressed(true);
              invalidate();
              onStartTrackingTouch();
              trackTouchEvent(event);
              attemptClaimDrag();
            }
          }
          // Reported on every move while the thumb is held, even before the touch slop is crossed.
          if (listener != null) {
            listener.onOnSeekBarValueChange(this, normalizedToValue(normalizedThumbValue));
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (isDragging) {
          trackTouchEvent(event);
          onStopTrackingTouch();
          setPressed(false);
        } else {
          // Touch up when we never crossed the touch slop threshold (see case MotionEvent.ACTION_MOVE above).
          // This is a simple tap, so perform a single adjustment to the SeekSlider.
          onStartTrackingTouch();
          trackTouchEvent(event);
          onStopTrackingTouch();
        }
        isThumbPressed = false;
        invalidate();

        if (listener != null) {
          float value = normalizedToValue(normalizedThumbValue);
          listener.onOnSeekBarValueChange(this, value);
          listener.onOnSeekBarThumbLeaved(this, value);
        }
        break;
      // A new finger takes over tracking from its own position.
      case MotionEvent.ACTION_POINTER_DOWN:
        final int indexPointerDown = event.getPointerCount() - 1;
        mDownMotionX = event.getX(indexPointerDown);
        mActivePointerId = event.getPointerId(indexPointerDown);
        invalidate();
        break;

      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(event);
        invalidate();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (isDragging) {
          onStopTrackingTouch();
          setPressed(false);
        }
        invalidate();
        break;
    }

    return true;
  }

  private boolean evalPressedThumb(float touchX) {
    return isInThumbRange(touchX, normalizedThumbValue);
  }

  void onStartTrackingTouch() {
    isDragging = true;
  }

  private void trackTouchEvent(MotionEvent event) {
    final int pointerIndex = event.findPointerIndex(mActivePointerId);
    final float x = event.getX(pointerIndex);
    setNormalizedValue(screenToNormalized(x));
  }

  private void attemptClaimDrag() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  /**
   * Not clamped. It is the inverse of valueToNormalized only for inputs in 0..1.
   */
  private float normalizedToValue(float normalized) {
    return absoluteMinValue + (normalized) * (absoluteMaxValue - absoluteMinValue);
  }

  void onStopTrackingTouch() {
    isDragging = false;
  }

  /**
   * When the active pointer lifts, tracking moves to pointer index 0, or to index 1 if index 0 was
   * the one lifted.
   */
  private void onSecondaryPointerUp(MotionEvent ev) {
    final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent
      .ACTION_POINTER_INDEX_SHIFT;

    final int pointerId = ev.getPointerId(pointerIndex);
    if (pointerId == mActivePointerId) {
      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      mDownMotionX = ev.getX(newPointerIndex);
      mActivePointerId = ev.getPointerId(newPointerIndex);
    }
  }

  /**
   * A hit is within half the thumb width horizontally. Vertical position is ignored.
   */
  private boolean isInThumbRange(float touchX, float normalizedThumbValue) {
    return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth;
  }

  /**
   * screenToNormalized already caps the value at 1, so only the lower bound is enforced here.
   */
  private void setNormalizedValue(float value) {
    normalizedThumbValue = Math.max(0, value);
    invalidate();
  }

  /**
   * Set the snap value
   *
   * @param snapValue The value the thumb snaps to, or null to disable snapping
   */
  public void setSnapValue(final Float snapValue) {
    this.snapValue = snapValue;
  }

  /**
   * Maps a touch x to 0..1. With a snap value the track has a dead zone of snapRadiusInPixel on
   * each side of the snap point, and both sides are scaled separately. For example, width 440,
   * padding 20, w = 400, snap 0.5, radius 10: sc = 205 snaps to 0.5, and sc = 300 gives 0.5 + (100
   * - 10) / 190 * 0.5 ≈ 0.737.
   */
  private float screenToNormalized(float screenCoord) {
    final float width = getWidth();
    // Padding is the thumb half width, so a view no wider than the thumb has no track to map onto.
    if (width <= 2 * padding) {
      // prevent division by zero, simply return 0.
      return 0;
    } else {
      if (snapValue == null) {
        int w = Math.round(width - 2 * padding);
        return Math.min(1f, Math.max(0f, (screenCoord - padding) / (float) w));
      } else {
        int w = Math.round(width - 2 * padding);
        float sc = screenCoord - padding;

        float normalizedSnapValue = getNormalizedSnapValue();
        float middle = w * normalizedSnapValue;
        float dist = sc - middle;

        if (Math.abs(dist) < snapRadiusInPixel) {
          return normalizedSnapValue;
        }

        // Removes the dead zone from the distance so the value leaves the snap point continuously.
        dist += dist > 0 ? -snapRadiusInPixel : snapRadiusInPixel;

        return Math.min(1f, Math.max(0f, dist > 0 ? normalizedSnapValue + (dist) / (w - middle - snapRadiusInPixel) * (1f - normalizedSnapValue) : normalizedSnapValue + (dist) / (middle - snapRadiusInPixel) * normalizedSnapValue));
      }
    }
  }

  /**
   * The snap value is clamped into the current range, so a snap value outside min..max acts as the
   * nearest end.
   */
  private float getNormalizedSnapValue() {
    return valueToNormalized(MathUtils.clamp(snapValue, absoluteMinValue, absoluteMaxValue));
  }

  /**
   * Inverse of screenToNormalized. With a snap value, values on either side start
   * snapRadiusInPixel away from the snap point. For example, 0.737 gives 20 + 200 + 10 + 0.237 /
   * 0.5 * 190 ≈ 320 px, which is sc = 300.
   */
  private int normalizedToScreen(float normalizedCoord) {
    int w = Math.round(getWidth() - 2 * padding);
    if (snapValue == null) {
      return (int) (padding + normalizedCoord * (w));
    } else {
      float normalizedSnapValue = getNormalizedSnapValue();
      float middle = w * normalizedSnapValue;
      float dist = normalizedCoord - normalizedSnapValue;
      if (dist > 0) {
        return (int) (padding + middle + snapRadiusInPixel + dist / (1f - normalizedSnapValue) * (w - middle - snapRadiusInPixel));
      } else if (dist < 0 && normalizedSnapValue > 0f) {
        return (int) (padding + middle - snapRadiusInPixel + dist / (normalizedSnapValue) * (middle - snapRadiusInPixel));
      } else {
        return (int) (padding + middle);
      }
    }
  }

  /*
   * Draws the "normal" resp. "pressed" thumb image on specified x-coordinate.
   *
   * @param screenCoord The x-coordinate in screen space where to draw the image.
   * @param pressed Is the thumb currently in "pressed" state?
   * @param canvas The canvas to draw upon.
   */
  private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
    // The thumb is centred on screenCoord and on the vertical middle of the canvas.
    canvas.drawBitmap(pressed ? thumbPressedImage : thumbImage, screenCoord - thumbHalfWidth, canvas.getHeight() * 0.5f - thumbHalfHeight, paint);
  }

  public interface OnSeekBarChangeListener {
    void onOnSeekBarValueChange(SeekSlider seekSlider, float value);

    void onOnSeekBarThumbLeaved(SeekSlider seekSlider, float value);
  }
}
