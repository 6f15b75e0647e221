package ly.img.android.pesdk.backend.text_design.model

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FontAsset

/**
 * Holds one placed piece of text with its frame and font. The scale can be changed later and
 * starts at 1, and fixOffset defaults to false.
 */
data class TextDesignElement(
        val text: String,
        val frame: MultiRect,
        val font: FontAsset,

        var scale: Float = 1f,
        val fixOffset: Boolean = false
)
