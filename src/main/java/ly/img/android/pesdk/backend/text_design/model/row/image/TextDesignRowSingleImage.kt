/*
 * Draws one image, tinted with the row's text color, as a whole text design row that has no text.
 * The row is built with empty words and dummy attributes, and its height is set after the parent
 * constructor runs. Its layout is a single element covering the text frame, which render fills
 * with the image.
 */
package ly.img.android.pesdk.backend.text_design.model.row.image

import android.graphics.Canvas
import android.graphics.Paint
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import ly.img.android.pesdk.kotlin_extension.drawImage
import ly.img.android.pesdk.kotlin_extension.setTintColorFilter

open class TextDesignRowSingleImage(
    width: Float,
    height: Float,
    protected var image: ImageSource = decorative1,
    protected var drawingModeAspectFit: Boolean = false
) : TextDesignRow(Words(), width, TextDesignAttributes.DUMMY) {

    /**
     * Runs after TextDesignRow's constructor, so the given height overrides size.height as the
     * parent left it.
     */
    init {
        size.height = height
    }

    override fun calculateLayoutElements(): MutableList<TextDesignElement> {
        val rect = MultiRect.obtain(textFrame)
        // The element has empty text; it only records the frame, so the row has exactly one layout
        // element.
        return arrayListOf(TextDesignElement("", rect, font = attributes.font))
    }


    override fun render(canvas: Canvas) {
        val imageSource = image
        val textFrame = textFrame

        // Tints the image with the text color.
        val bitmapPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true

            setTintColorFilter(attributes.textColor)
        }

        // The image fills textFrame directly; drawingModeAspectFit set to true selects the CENTER
        // mode, and otherwise FIT is used.
        canvas.drawImage(
            imageSource,
            textFrame,
            bitmapPaint,
            if (drawingModeAspectFit) {
                ImageDrawMode.CENTER
            } else {
                ImageDrawMode.FIT
            }
        )
    }

    companion object {
        @JvmField
        val decorative1: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_decorative_01)

        @JvmField
        val decorative2: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_decorative_02)

        @JvmField
        val decorative3: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_decorative_05)

        @JvmField
        val decorative4: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_decorative_06)

        @JvmField
        val celebrate1: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_03)

        @JvmField
        val celebrate2: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_04)

        @JvmField
        val celebrate3: ImageSource =
            ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_05)
    }
}
