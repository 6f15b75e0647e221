/*
 * Lays out and draws a text row flanked by one or two images tinted in the text color. imageSize
 * fits the images and the first character's bounds into the row frame. textFrame narrows the
 * inherited text area by that size, and calculateLayoutElements appends image rectangles after the
 * inherited elements. render relies on that order: element 0 is the text, element 1 the left image
 * and element 2 the optional right image.
 */
package ly.img.android.pesdk.backend.text_design.model.row.image

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.kotlin_extension.drawTextAccurateInFrame
import ly.img.android.pesdk.backend.text_design.model.SizeValue
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.TextDesignUtils
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import ly.img.android.pesdk.kotlin_extension.drawImage
import ly.img.android.pesdk.kotlin_extension.setTintColorFilter

open class TextDesignRowImage(
    words: Words,
    width: Float,
    attributes: TextDesignAttributes,
    var leftImage: ImageSource? = null,
    var rightImage: ImageSource? = null,
    var imagePosition: ImagePosition = ImagePosition.left
) : TextDesignRowSingle(words, width, attributes) {

    enum class ImagePosition {
        left,
        right
    }

    /**
     * Returns one image's width and the shared height. Both images are sized from leftImage, so
     * the right image's own size is never read. With two images, imageCount is 2, so a block twice
     * the left image's width is fitted with the text into frame.width, and wH[0] is then halved
     * back to one image.
     */
    val imageSize: SizeValue
        get() {
            val leftSize = leftImage?.size ?: ImageSize.ZERO

            // When the words give no first character, the left image's own size is returned
            // unfitted, or zero if there is no leftImage.
            val char = words.joined(1).firstOrNull()
            if (char != null) {
                // Measure the bounds of the first text part.
                val textFont = DrawableFont(attributes.font)
                val rect = textFont.boundsOf(char, 1000f)

                val imageCount = (if (rightImage != null) 2 else 1).toFloat()

                val wH = TextDesignUtils.fitTwoInWidth(
                    frame.width,
                    leftSize.width * imageCount,
                    leftSize.height.toFloat(),

                    rect.width,
                    rect.height
                )
                return SizeValue(wH[0] / imageCount, wH[1])
            }
            return SizeValue(leftSize)
        }

    override val textFrame: MultiRect
        get() {
            val rect = MultiRect.obtain(super.textFrame)
            val imageSize = this.imageSize

            // A single left image insets the left edge by one image width, a single right image
            // leaves the frame as it is, and two images inset both edges.
            if (rightImage == null) {
                if (imagePosition == ImagePosition.left) {
                    rect.left += imageSize.width
                }
            } else {
                rect.left += imageSize.width
                rect.right -= imageSize.width
            }
            return rect
        }

    override fun calculateLayoutElements(): MutableList<TextDesignElement> {
        val elements = super.calculateLayoutElements().toMutableList()

        val imgRect = MultiRect.obtain()
        imgRect.top = frame.top
        imgRect.left = frame.left

        val imageSize = imageSize

        imgRect.right = imgRect.left + imageSize.width
        imgRect.bottom = imgRect.top + imageSize.height

        // Only a lone right image is pushed past the text area's width; with two images this first
        // rectangle stays at the frame's left edge.
        if (rightImage == null && imagePosition == ImagePosition.right) {
            imgRect.left += textFrame.width
        }

        elements.add(TextDesignElement("stickerClock", imgRect, attributes.font))

        if (rightImage != null) {
            // With an empty inherited list there is no width to align to, so no right rectangle is
            // added.
            val firstElement = elements.firstOrNull()
            if (firstElement != null) {
                val rightImgRect = MultiRect.obtain(imgRect)
                // The x offset moves the copy so it ends at the first element's width; it keeps
                // the left image's top.
                rightImgRect.offset(firstElement.frame.width - rightImgRect.width, 0f)
                elements.add(
                    TextDesignElement(
                        "stickerClock",
                        rightImgRect,
                        attributes.font
                    )
                )
            }
        }
        return elements
    }


    override fun render(canvas: Canvas) {
        val textElement = elements[0]
        val imageElements = elements[1]
        // save/restore brackets only the text drawing, so the images below are drawn on the canvas
        // state from before it.
        canvas.save()

        val text = textElement.text
        val font = DrawableFont(textElement.font)

        // Prepare the text paint
        val textPaint = TextPaint().apply {
            typeface = font.font
            isAntiAlias = true
            isFilterBitmap = true
            textAlign = Paint.Align.LEFT
        }.also { paint ->
            paint.textAlign = attributes.alignment
            paint.textSize = 1000f
            paint.color = attributes.textColor
        }

        canvas.drawTextAccurateInFrame(
            text,
            textPaint,
            textFrame(textElement, 1000f),
            true
        )
        canvas.restore()

        val bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isFilterBitmap = true

        bitmapPaint.setTintColorFilter(attributes.textColor)

        leftImage?.let { leftDrawable ->
            val rect = MultiRect.obtain(imageElements.frame)
            canvas.drawImage(
                leftDrawable,
                rect,
                bitmapPaint,
                ImageDrawMode.FIT
            )
            rect.recycle()
        }
        if (elements.size > 2) {
            val textElementRight = elements[2]
            // This moves the stored element frame so the right image starts at the text element's
            // right edge on every render, keeping its top.
            textElementRight.frame.offsetTo(elements[0].frame.right, textElementRight.frame.top)
            rightImage?.let { rightDrawable ->

                val rect = MultiRect.obtain(textElementRight.frame)
                canvas.drawImage(
                    rightDrawable,
                    rect,
                    bitmapPaint,
                    ImageDrawMode.FIT
                )
                rect.recycle()
            }
        }
    }
}
