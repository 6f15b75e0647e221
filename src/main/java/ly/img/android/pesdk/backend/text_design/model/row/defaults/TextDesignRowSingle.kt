/*
 * Lays out all words as a single line of text scaled to fill the row width. The row height is that
 * scaled text height plus the top and bottom insets.
 */
package ly.img.android.pesdk.backend.text_design.model.row.defaults

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.backend.text_design.type.Words

open class TextDesignRowSingle(
    words: Words,
    width: Float,
    attributes: TextDesignAttributes
) : TextDesignRow(words, width, attributes) {

    /**
     * Space reserved above and below the text, zero by default; subclasses can change it to make
     * the row taller.
     */
    protected var imageInsets = MultiRect.permanent(0f, 0f, 0f, 0f)

    override fun calculateLayoutElements(): List<TextDesignElement> {
        val text = words.joined(1).firstOrNull() ?: ""
        if (text.isEmpty()) return arrayListOf()

        val font = DrawableFont(attributes.font)
        val bounds = font.boundsOf(text, 1000f)
        // Example: a text frame 500 wide and bounds 1000 wide give 0.5, so a bounds height of 300
        // becomes 150.
        val scaleToFit = (textFrame.width() / bounds.width)
        bounds.scaleSize(scaleToFit)

        size.apply {
            height =
                bounds.height + imageInsets.top + imageInsets.bottom
        }
        // This local copy shadows the property. It is taken after size.height is updated and is
        // then shifted down by the top inset.
        val textFrame = MultiRect.obtain(textFrame).apply {
            height = size.height
            offset(0f, imageInsets.top)
        }

        return arrayListOf(TextDesignElement(text, textFrame, attributes.font, fixOffset = true))
    }

    companion object
}
