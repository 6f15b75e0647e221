/*
 * Draws a row's tinted image either behind its text or, when masked, as a cutout around it.
 * willRender runs before the text is drawn: for unmasked rows it picks black or white text from
 * the background color and paints the image underneath. didRender runs after the base class has
 * drawn, and for masked or inverted rows paints the image with SRC_OUT, so the image survives only
 * where nothing was drawn. imageInsets shrink the frame down to the text area.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.support.annotation.ColorInt

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import ly.img.android.pesdk.kotlin_extension.drawImage
import ly.img.android.pesdk.kotlin_extension.setTintColorFilter

/**
 * Basic Masked Line
 */
open class TextDesignRowMasked(
    words: Words,
    width: Float,
    attributes: TextDesignAttributes,
    protected val image: ImageSource?,
    imageInsets: MultiRect,
    protected val capInsets: Rect? = null,
    @ColorInt var backgroundColor: Int = Color.WHITE
) : TextDesignRowSingle(words, width, attributes) {
  init {
    // The constructor's insets go into the inherited imageInsets, which textFrame here and
    // subclass layout code read.
    this.imageInsets.set(imageInsets)
  }

  var autoAdjustTextColor = true
  var isUsedInInvertedLayout = false
  private var masked = true

  /**
   * Returns a newly obtained rect: frame shrunk by each inset. For example, a frame spanning x
   * 0..200 with left inset 10 and right inset 20 gives x 10..180.
   */
  override val textFrame: MultiRect get() {
    val textFrame = MultiRect.obtain(frame)
    textFrame.top += imageInsets.top
    textFrame.left += imageInsets.left
    textFrame.right -= imageInsets.right
    textFrame.bottom -= imageInsets.bottom
    return textFrame
  }


  fun setMasked(isMasked: Boolean) {
    masked = isMasked
  }

  /**
   * An inverted layout forces masked behaviour even after setMasked(false).
   */
  fun isMasked() = masked || isUsedInInvertedLayout

  override fun textFrame(element: TextDesignElement, fontSize: Float): MultiRect {
    return MultiRect.obtain(super.textFrame(element, fontSize)).also {
      if (isMasked()) {
        // In masked mode the element box moves up by the top inset. For example, a top inset of 12
        // shifts it 12 units up.
        it.offset(0f, -imageInsets.top)
      }
    }
  }

  override fun willRender(canvas: Canvas) {
    // Only unmasked rows overwrite attributes.textColor; masked rows keep whatever color is set.
    if (autoAdjustTextColor && !isMasked()) {
      // a pure white background gets black text
      if (Color.red(backgroundColor) + Color.green(backgroundColor) + Color.blue(backgroundColor) == 765/*3*255*/) {
        // The sum is 765 only when all three channels are 255. Any other color, even
        // (255,255,254), gets white text.
        attributes.textColor = Color.BLACK
      } else {
        attributes.textColor = Color.WHITE
      }
    }
    if (!isMasked() && isUsedInInvertedLayout.not() && image != null) {
      // Unmasked rows paint the tinted image under the text, FIT into frame with capInsets
      // applied.
      canvas.drawImage(
          image,
          frame,
          Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            setTintColorFilter(backgroundColor)
          },
          ImageDrawMode.FIT,
          capInsets
      )
    }

  }

  override fun didRender(canvas: Canvas) {
    super.didRender(canvas)
    if (isMasked() || isUsedInInvertedLayout) {
      if (image != null) {
        canvas.drawImage(
            image,
            frame,
            Paint().apply {
              isAntiAlias = true
              isFilterBitmap = true
              setTintColorFilter(backgroundColor)
              // With SRC_OUT the tinted image is kept only where the canvas is still transparent,
              // so the text already drawn becomes a hole in the image.
              xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            },
            ImageDrawMode.FIT,
            capInsets
        )
      }
    }
  }
}
