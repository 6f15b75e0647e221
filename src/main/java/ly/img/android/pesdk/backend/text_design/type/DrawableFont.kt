/*
 * Measures text and builds paints for a single typeface. The measuring methods share one lazily
 * built TextPaint and set its text size, and in some cases its alignment, before each query. The
 * paint keeps the last caller's settings, and because its lazy is unsynchronized it should be used
 * from one thread at a time. createTextPaint returns a fresh paint instead, and the companion adds
 * letter spacing by inserting scaled spaces into a spannable.
 */
package ly.img.android.pesdk.backend.text_design.type

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ScaleXSpan

import kotlin.LazyThreadSafetyMode

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RectRecycler
import ly.img.android.pesdk.backend.model.config.FontAsset

class DrawableFont(val font: Typeface) {

  constructor(font: FontAsset) : this(font.typeface)

  val paint by lazy(LazyThreadSafetyMode.NONE) {
    TextPaint().apply {
      typeface = font
      isAntiAlias = true
      isFilterBitmap = true
      textAlign = Paint.Align.LEFT
    }
  }

  /**
   * Reads the metrics for the given size from the shared paint, which keeps that size afterwards.
   */
  fun fontMetrics(fontSize: Float): Paint.FontMetrics = paint.run {
    textSize = fontSize
    textAlign = Paint.Align.LEFT
    fontMetrics
  }

  /**
   * params runs after the defaults, so it can override the typeface, anti-aliasing or alignment.
   */
  fun createTextPaint(params: Paint.() -> Unit = {}): TextPaint {
    return TextPaint().apply {
      typeface = font
      isAntiAlias = true
      isFilterBitmap = true
      textAlign = Paint.Align.LEFT
      params()
    }
  }

  fun approximatelyBoundsOf(str: String, fontSize: Float,
                            destinationRect: Rect = RectRecycler.obtain()): Rect {
    return paint.run {
      textSize = fontSize
      textAlign = Paint.Align.LEFT
      // Fills the caller's rect, or one taken from RectRecycler by default, with the glyph bounds
      // for a baseline starting at the origin.
      getTextBounds(str, 0, str.length, destinationRect)

      destinationRect
    }
  }

  fun boundsOf(str: String, fontSize: Float,
               destinationRect: MultiRect = MultiRect.obtain(), lineSpacing: Float = 1f, alignment: Paint.Align = Paint.Align.LEFT): MultiRect {
    return paint.run {
      textSize = fontSize
      this.textAlign = alignment
      // Builds the outline at 0,0 so the bounds are relative to the baseline start, and reuses the
      // one shared path across calls.
      getTextPath(str, 0, str.length, 0f, 0f, dummyMeasurePath)
      dummyMeasurePath.computeBounds(destinationRect, true)
      // Only the height is scaled, so a 20-unit box with lineSpacing 1.5 becomes 30 units tall.
      if (lineSpacing != 1f) {
        destinationRect.height *= lineSpacing
      }
      destinationRect
    }
  }

  fun widthOf(str: String, size: Float): Float = paint.run {
    textSize = size
    measureText(str)
  }

  val dummyMeasurePath by lazy(LazyThreadSafetyMode.NONE) {
    Path()
  }

  companion object {

    /**
     * Inserts a horizontally scaled no-break space between every pair of characters.
     */
    @JvmStatic
    fun letterSpaceSpanable(text: CharSequence, letterSpace: Float): Spannable {
      val spannableBuilder by lazy { SpannableStringBuilder(text) }
      // A SpannableStringBuilder argument is modified in place, while any other text is copied
      // first.
      val spannable = text as? SpannableStringBuilder ?: spannableBuilder

      // Walks from the end so each insert leaves the smaller indices valid: "abc" gets a space at
      // 2 and then at 1, giving a, space, b, space, c. Text shorter than two characters gets no
      // spaces.
      for (i in spannable.length - 1 downTo 1) {
        spannable.insert(i, "\u00A0").setSpan(ScaleXSpan(letterSpace), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      return spannable
    }
  }

}
