/*
 * Holds the result of laying out text design rows at a fixed width. The size getter adds up the
 * row heights, the line gaps and the vertical insets. The spacing and the insets are fractions
 * that are multiplied by that width.
 */
package ly.img.android.pesdk.backend.text_design.model

import android.graphics.RectF

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words

class TextDesignLayoutData internal constructor(
        internal val text: String,
        internal val lines: ArrayList<Words>,
        internal val relativeInsets: MultiRect,
        internal var relativeLineSpacing: Float,
        internal val rows: List<TextDesignRow>,
        internal var background: TextDesignBackground?,

        private val width: Float
) {

    /**
     * Worked example: rows of height 30 and 40, spacing 0.1, width 200 and top and bottom insets
     * of 0.05. That gives 70 + 1·0.1·200 = 90, plus 10 + 10, for a size of 200×110. The height is
     * computed again on each access.
     */
    internal val size: SizeValue
        get() {
            // one gap less than there are rows
            val gapCount = rows.size - 1

            // add all line heights to the overall height
            var height = 0f
            for (row in rows) {
                height += row.size.height
            }

            // sums the gaps between all lines
            height += gapCount * relativeLineSpacing * width

            val insets = RectF(relativeInsets.left * width, relativeInsets.top * width, relativeInsets.right * width, relativeInsets.bottom * width)
            height += insets.top + insets.bottom

            return SizeValue(width, height)
        }
}
