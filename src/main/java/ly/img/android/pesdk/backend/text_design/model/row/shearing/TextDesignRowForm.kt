/*
 * Draws a decorative filled shape inside a text-design row's frame instead of text. The shape is
 * either a full rectangle or two bands, one in the top third and one in the bottom third. In the
 * band variants, one band can be drawn as a row of dots. calculateLayoutElements gives one
 * empty-text element over textFrame. render rebuilds both bands from frame on every call.
 */
package ly.img.android.pesdk.backend.text_design.model.row.shearing

import android.graphics.Canvas
import android.graphics.Paint

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A small helper row type to draw some basic row form
 */
class TextDesignRowForm(width: Float, height: Float, shearingAngle: Float, type: FormType )
    : TextDesignRow (Words(), width, TextDesignAttributes.DUMMY){
    /** The type one of the 4 @FormType properties*/
    protected var type: FormType = type
    /** the internal cached paint object*/
    val paint: Paint by lazy {
        Paint().also {
            it.isFilterBitmap = true
            it.isAntiAlias = true
            it.color = attributes.textColor
            it.style = Paint.Style.FILL
        }
    }

    init {
        // The renderer reads size.height to advance its vertical offset between rows, and uses
        // shearingAngle as the skew for this row.
        size.height = height
        this.shearingAngle = shearingAngle
    }

    /**
     * @return A list contains only one element that uses an empty text and over all bounds.
     */
    override fun calculateLayoutElements(): List<TextDesignElement> = arrayListOf(
            TextDesignElement("", textFrame, attributes.font)
    )

    /**
     * draw the defined form
     */
    override fun render(canvas: Canvas) {
        // The lazy paint keeps the color it was built with, and the renderer changes textColor
        // just before render, so the color is copied again here.
        paint.color = attributes.textColor
        // Example: frame top 0, height 30 gives bands 0–10 and 20–30, leaving the middle third
        // empty.
        val lowerHeight = frame.height/3
        val lowerRect = MultiRect.obtain().also { rect ->
            rect.top = frame.top
            rect.left = frame.left
            rect.right = rect.left+frame.width
            rect.bottom = rect.top+lowerHeight
        }
        val upperRect = MultiRect.obtain().also { rect ->
            rect.top = frame.top+lowerHeight*2
            rect.left = frame.left
            rect.right = rect.left+frame.width
            rect.bottom = rect.top+lowerHeight
        }

        when(type) {
            FormType.rect -> canvas.drawRect(frame, paint)
            FormType.doubleRect -> {
                canvas.drawRect(lowerRect, paint)
                canvas.drawRect(upperRect, paint)
            }
            FormType.doubleRectFirstPunctuated -> {
                fillRectHorizontalPunctuated(lowerRect, canvas)
                canvas.drawRect(upperRect, paint)
            }
            FormType.doubleRectSecondPunctuated -> {
                canvas.drawRect(lowerRect, paint)
                fillRectHorizontalPunctuated(upperRect, canvas)
            }
        }
    }
    /** Calculate circles to fill the rect*/
    private fun fillRectHorizontalPunctuated(rect: MultiRect, canvas: Canvas) {
        // Half the band height, passed to drawCircle as the radius.
        val circleDiameter = rect.height/2
        // Example: a band from 0 to 100 wide and 10 high gives centers at 5, 25, 45, 65 and 85,
        // stepping 20 while below 95.
        var left = rect.left+circleDiameter
        val right = rect.right-circleDiameter
        val y = rect.centerY()

        // Nothing is drawn when the band is no wider than twice the value above.
        while (left < right) {
            canvas.drawCircle(left, y, circleDiameter, paint)
            left = left+circleDiameter*4
        }
    }

    /** the types of rendered forms*/
    enum class FormType {
        rect, doubleRect, doubleRectFirstPunctuated, doubleRectSecondPunctuated
    }
}
