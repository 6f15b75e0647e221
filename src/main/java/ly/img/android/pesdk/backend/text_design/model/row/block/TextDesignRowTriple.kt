/*
 * Lays out three text pieces as one row: two pieces stacked in one column and the third in a
 * column beside them. Each piece is measured at a 1000-unit reference size. The stacked pair is
 * fitted into that height, then the pair and the single piece are fitted side by side into the row
 * width. The resulting height is written back into size.
 */
package ly.img.android.pesdk.backend.text_design.model.row.block

import kotlin.jvm.JvmField
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement
import ly.img.android.pesdk.backend.text_design.model.TextDesignUtils
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.scaleAll

class TextDesignRowTriple(
    words: Words,
    width: Float,
    attributes: TextDesignAttributes,
    var orientation: Orientation = Orientation.left
) : TextDesignRow(words, width, attributes) {
    enum class Orientation {
        right, left
    }

    override fun calculateLayoutElements(): List<TextDesignElement> {
        // An empty list makes the base class's lazy elements getter run this again on every
        // access.
        if (words.size <= 0) return arrayListOf()

        val strings = words.joined(3)
        // With right, the first joined string becomes the single column, and strings 1 and 2 form
        // the stacked pair.
        val (first, center, last) = when (orientation) {
            TextDesignRowTriple.Orientation.left -> arrayOf(
                strings[0],
                strings[1],
                strings[2]
            )
            TextDesignRowTriple.Orientation.right -> arrayOf(strings[1], strings[2], strings[0])
        }
        val boundsArray = DrawableFont(attributes.font).let { font ->
            arrayOf(
                font.boundsOf(first, 1000f),
                font.boundsOf(center, 1000f),
                font.boundsOf(last, 1000f)
            )
        }

        val fitFirstCenter = boundsArray.let { arrayOfRect ->
            val width = arrayOfRect[0].width
            val height = arrayOfRect[0].height
            val width1 = arrayOfRect[1].width
            val height1 = arrayOfRect[1].height
            // Keeps RELATIVE_OFFSET_BETWEEN_ROWS of the reference height free for the vertical
            // gap. With 0.05, the pair shares 950 of 1000 units.
            val frameHeight = 1000f - 1000f * RELATIVE_OFFSET_BETWEEN_ROWS
            TextDesignUtils.fitTwoInHeight(
                frameHeight,
                width,
                height,
                width1,
                height1
            )
        }

        // Treats the stacked pair as one block, using the first piece's fitted width and the full
        // 1000 height. Indices 0–1 are then read as the pair's width and height, and indices 2–3
        // as the single piece's.
        val fitLastHeight = boundsArray.let { arrayOfRect ->
            val width = fitFirstCenter[0]
            val pairHeight = 1000f
            val width1 = arrayOfRect[2].width
            val height1 = arrayOfRect[2].height
            val width3 = size.width
            val frameWidth = width3 - width3 * RELATIVE_OFFSET_BETWEEN_COLUMNS
            TextDesignUtils.fitTwoInWidth(
                frameWidth,
                width,
                pairHeight,
                width1,
                height1
            )
        }

        // Scales all four values so the first piece's width matches the width granted to the pair.
        // For example, 600 fitted and 300 granted gives a factor of 0.5.
        fitFirstCenter.scaleAll(fitLastHeight[0] / fitFirstCenter[0])

        // offsetX: left edge of the stacked pair, offsetY: left edge of the single column
        var offsetX = 0f
        var offsetY = 0f
        // Example with size.width 500: the gap is 10. For left with a pair width of 300, the
        // single column starts at 310. For right with a single width of 180, the pair starts at
        // 190 and offsetY stays 0.
        when (orientation) {
            TextDesignRowTriple.Orientation.left -> {
                val firstWidth = fitLastHeight[0]
                offsetX = 0f
                offsetY = firstWidth + offsetX + size.width * RELATIVE_OFFSET_BETWEEN_COLUMNS
            }
            TextDesignRowTriple.Orientation.right -> {
                offsetX = fitLastHeight[2]
                offsetX += offsetY + size.width * RELATIVE_OFFSET_BETWEEN_COLUMNS
            }
        }

        val frames = arrayOf(
            MultiRect.obtain().apply {
                left = offsetX
                top = 0f
                right = left + fitFirstCenter[0]
                bottom = top + fitFirstCenter[1]
            },
            MultiRect.obtain().apply {
                left = offsetX
                // The center piece starts below the first piece, plus a row gap.
                top = fitFirstCenter[1] + fitLastHeight[1] * RELATIVE_OFFSET_BETWEEN_ROWS
                right = left + fitFirstCenter[2]
                bottom = top + fitFirstCenter[3]
            },
            MultiRect.obtain().apply {
                left = offsetY
                top = 0f
                right = left + fitLastHeight[2]
                bottom = top + fitLastHeight[3]
            }
        )

        // Example: a pair height of 200 with a 0.05 offset gives a row height of 210.
        size.height = fitLastHeight[1] + fitLastHeight[1] * RELATIVE_OFFSET_BETWEEN_ROWS
        return ArrayList(listOf(first, center, last).mapIndexed { i, s ->
            TextDesignElement(
                text = s,
                frame = frames[i],
                font = attributes.font,
                fixOffset = true
            )
        })
    }

    /**
     * These are mutable statics, so changing them affects every later layout of every triple row.
     */
    companion object {
        /** Value from 0 ... 1 -> Percentage of the max size */
        @JvmField var RELATIVE_OFFSET_BETWEEN_COLUMNS = 0.020f

        /** Value from 0 ... 1 -> Percentage of the max size */
        @JvmField var RELATIVE_OFFSET_BETWEEN_ROWS = 0.050f
    }

}
