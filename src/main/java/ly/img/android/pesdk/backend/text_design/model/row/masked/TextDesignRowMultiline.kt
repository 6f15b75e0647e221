/*
 * Lays out words[0] as one text element and fits it into the inset frame with a shared
 * TextInBoundsDrawer. calculateLayoutElements builds the element, places it through textFrame, and
 * can grow size.height to the text height plus the vertical insets. textFrame positions the text
 * box by centeredVertically or by alignment; it gets the box size from textBoundsOfElement, which
 * loads the text into the drawer and scales the measured bounds to textScaleFactor of the inset
 * width. render depends on that drawer state, so each element's textFrame call has to come before
 * it is drawn.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.annotation.ColorInt
import android.support.annotation.Size
import android.text.TextPaint

import kotlin.math.min

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text.TextInBoundsDrawer
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.Float3
import ly.img.android.pesdk.kotlin_extension.butMin

/**
 * Basic Masked Line
 */
open class TextDesignRowMultiline(
  words: Words,
  width: Float,
  attributes: TextDesignAttributes,
  image: ImageSource?,
  imageInsets: MultiRect,
  capInsets: Rect? = null,
  @ColorInt backgroundColor: Int,

  var centerOffset: Float = 0f,
  /**
   * Set this to true if you want the TextDesignPage consist by this top level row
   * resize its height to the text height.
   */
  var sizeToFitContent: Boolean = false,
  var textScaleFactor: Float = 0.95f,

  var minimumHeight: Float = 0f,
  var centeredVertically: Boolean = false
) : TextDesignRowMasked(
    words,
    width,
    attributes,
    image,
    imageInsets,
    capInsets,
    backgroundColor
) {

  /**
   * Shared across calls: each textBoundsOfElement call replaces the drawer's text, so it always
   * holds the most recently measured element.
   */
  private val textInBoundsDrawer: TextInBoundsDrawer by lazy {
    TextInBoundsDrawer().apply {
      isInWordBreakAllowed = false
      isUseRealWidth = true
    }
  }

  override fun calculateLayoutElements(): List<TextDesignElement> {
    // Only the first entry is used, and the cast throws if it is not a String.
    val words = words[0] as String
    val textFrame = textFrame
    val font = attributes.font

    val element = TextDesignElement(words, textFrame, font)
    // This override ignores the fontSize argument. The size comes from textBoundsOfElement
    // instead.
    element.frame.set(textFrame(element, 1000f))

    // A height of 1 or less counts as unset. For example, top and bottom insets of 10 with text
    // height 80 give 100.
    if (sizeToFitContent || size.height <= 1) {
      size.height = imageInsets.top + element.frame.height + imageInsets.bottom
    }
    size.height = size.height butMin minimumHeight
    return arrayListOf(element)
  }


  override fun textFrame(element: TextDesignElement, fontSize: Float): MultiRect {
    val textFrame = MultiRect.obtain(frame)
    textFrame.left += imageInsets.left
    textFrame.right -= imageInsets.right

    val textSize = textBoundsOfElement(element)
    // The insets count toward the centering height only when sizing to content.
    val textHeight = if (sizeToFitContent) textSize[1] + imageInsets.top + imageInsets.bottom else textSize[1]

    if (centeredVertically) {
      // For example, frame height 200, textHeight 80 and top inset 10 give top 70.
      textFrame.top = ((frame.height - textHeight) / 2) + imageInsets.top
    } else {
      when (attributes.alignment) {
        // LEFT pins the text to the bottom inset. For example, 200 - 80 - 10 gives a top of 110.
        Paint.Align.LEFT -> textFrame.top = frame.height - textSize[1] - imageInsets.bottom
        Paint.Align.CENTER -> {
          // centerOffset moves the box by a fraction of textHeight; 0.1 with textHeight 80 moves
          // it 8 down. The box is also centered horizontally within the inset width.
          textFrame.top = (frame.height - textHeight) / 2 + centerOffset * textHeight
          textFrame.left += (textFrame.width - textSize[0]) / 2
        }
        Paint.Align.RIGHT -> {
          // RIGHT pins the text to the top inset and to the inset right edge.
          textFrame.top = imageInsets.top
          textFrame.left = textFrame.right - textSize[0]
        }
        else -> throw RuntimeException("Unsupported alignment mode")
      }
    }

    // The box always ends up with exactly the measured, scaled text size.
    textFrame.width = textSize[0]
    textFrame.height = textSize[1]
    return textFrame
  }

  /**
   * Returns scaled width, scaled height and the scale factor, in that order.
   */
  @Size(3)
  protected fun textBoundsOfElement(layoutElement: TextDesignElement): FloatArray {
    val frame = MultiRect.obtain(frame)
    frame.top += imageInsets.top
    frame.left += imageInsets.left
    frame.right -= imageInsets.right
    frame.bottom -= imageInsets.bottom

    textInBoundsDrawer.setText(
        layoutElement.text,
        true,
        textStyleForFont(layoutElement.font)
    )

    // The aspect-matching line layout is searched only when the frame has a real height and is not
    // sizing to content.
    if (frame.height > 1 && !sizeToFitContent) {
      textInBoundsDrawer.searchAndSetAspectFit(frame.aspect.toFloat())
    }
    val bounds = textInBoundsDrawer.getRealBounds(MultiRect.obtain())
    // For example, an inset width of 180, a measured width of 3600 at the 1000px font and
    // textScaleFactor 0.95 give 0.0475, so the scaled width is 171.
    val scaleFactor = frame.width / bounds.width * textScaleFactor

    frame.recycle()

    return Float3(
        bounds.width * scaleFactor,
        bounds.height * scaleFactor,
        scaleFactor
    ).also { bounds.recycle() }
  }


  /**
   * Builds the paint the drawer lays out with: a 1000px size, the attribute alignment and the
   * attribute text color. All final sizing comes from scaling the measured bounds.
   */
  fun textStyleForFont(font: FontAsset): TextPaint {
    val drawAbleFont = DrawableFont(font)
    val paint: TextPaint = TextPaint()
    paint.typeface = drawAbleFont.font
    paint.isAntiAlias = true
    paint.isFilterBitmap = true
    paint.textAlign = Paint.Align.LEFT
    paint.apply {
      textAlign = attributes.alignment
      textSize = 1000f
      color = attributes.textColor
    }

    return paint
  }


  override fun render(canvas: Canvas) {
    for (element in elements) {

      // Calling textFrame here reloads this element into the shared drawer, so the bounds below
      // and the draw call match it.
      val targetFrame = textFrame(element, 1000f)
      val bounds = textInBoundsDrawer.getRealBounds(MultiRect.obtain())
      // The smaller ratio keeps the text inside both dimensions. Because textFrame sizes the box
      // as bounds times one factor, both ratios normally agree.
      val scaleFactor = min(targetFrame.width / bounds.width, targetFrame.height / bounds.height)

      canvas.save()

      canvas.translate(targetFrame.left, targetFrame.top)
      canvas.scale(scaleFactor, scaleFactor)
      // This translation comes after the scale, so the bounds offset is applied in unscaled text
      // units.
      canvas.translate(bounds.left, bounds.top)

      textInBoundsDrawer.draw(canvas)

      canvas.restore()
      bounds.recycle()
    }
  }
}
