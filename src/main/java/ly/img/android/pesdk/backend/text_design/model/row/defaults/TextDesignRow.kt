/*
 * Base class for one row of a text design. It keeps the words, the fixed width and the attributes,
 * and its size starts with zero height. Subclasses produce the positioned elements and set
 * size.height as a side effect. The elements are computed lazily on first use, or again through
 * layout(). render then draws each element with a 1000-size paint into the frame given by
 * textFrame(element, fontSize).
 */
package ly.img.android.pesdk.backend.text_design.model.row.defaults

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.kotlin_extension.drawTextAccurateInFrame
import ly.img.android.pesdk.backend.text_design.model.SizeValue
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.backend.text_design.type.Words

abstract class TextDesignRow(
    val words: Words,
    val width: Float,
    var attributes: TextDesignAttributes
) {
    var shearingAngle = 0f
    var size: SizeValue = SizeValue(width = width, height = 0f)

    /**
     * A new rect is built from the current size on every read. Before any layout, its height is 0.
     */
    protected open val frame
        get() = MultiRect.obtain(0f, 0f, size.width, size.height)

    protected open val textFrame
        get() = MultiRect.obtain(frame)

    protected abstract fun calculateLayoutElements(): List<TextDesignElement>
    protected var elements: List<TextDesignElement> = emptyList()
        get() {
            // The result is cached only when it is non-empty, so rows that yield no elements
            // recompute on every access.
            if (field.isEmpty())
                field = calculateLayoutElements()

            return field
        }

    open fun render(canvas: Canvas) {
        elements.forEach { element ->
            canvas.save()
            val text = element.text
            val font = DrawableFont(element.font)
            // This matches the 1000 reference size the subclasses use when measuring bounds.
            val fontSize: Float = 1000f
            val textPaint = TextPaint().apply {
                typeface = font.font
                isAntiAlias = true
                isFilterBitmap = true
                textAlign = Paint.Align.LEFT
            }.apply {
                // This overrides the LEFT set just above, so the final alignment always comes from
                // attributes.
                textAlign = attributes.alignment
                textSize = fontSize
                color = attributes.textColor
            }

            canvas.drawTextAccurateInFrame(
                text,
                textPaint,
                textFrame(element, fontSize),
                element.fixOffset
            )
            canvas.restore()
        }
    }

    fun layout() {
        // This forces a fresh calculation, which also refreshes size.height in the subclasses that
        // set it.
        elements = calculateLayoutElements()
    }

    /**
     * By default this returns a copy of the element's frame and ignores fontSize; subclasses can
     * override it to adjust the drawing frame.
     */
    open fun textFrame(element: TextDesignElement, fontSize: Float): MultiRect = MultiRect.obtain(element.frame)

    open fun willRender(canvas: Canvas) {
    }

    open fun didRender(canvas: Canvas) {
    }

    companion object
}
