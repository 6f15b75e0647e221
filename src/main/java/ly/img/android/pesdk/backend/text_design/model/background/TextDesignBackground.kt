package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.support.annotation.ColorInt

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.text_design.model.SizeValue

/**
 * Background of a text design.
 */
interface TextDesignBackground {
    /**
     * Call this to render the background to the [canvas].
     */
    fun render(canvas: Canvas, size: SizeValue, relativeInsets: MultiRect,
               @ColorInt color: Int, pseudoRandom: PseudoRandom)
}
