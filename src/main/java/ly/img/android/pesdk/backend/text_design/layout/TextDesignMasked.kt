/*
 * Defines a text design that lowercases the input, merges all lines into one, and lays that text
 * out as a multiline row drawn over a box background image, square by default. The row's alignment
 * and its masked flag come from two pseudo-random generators, each added to seedPool when the
 * design is built. layoutRows lets the superclass do the layout and then makes the first row
 * square again. Each row is built in randomLayoutRow, which reads its background image, insets and
 * height rule from a RowType. RowType stores insets as fractions of the row width and scales them
 * for each row.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.random.PseudoArrayRandom
import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.butMin

/**
 * The class is open so subclasses can override alignment and squareLayout, which are the two
 * values that change how rows are laid out here.
 */
open class TextDesignMasked : TextDesign {

    // ==== Constants ================================-============================================
    companion object {
        /**
         * This is the identifier that the no-argument constructor passes on. Because it is a
         * mutable var, changing it affects only designs created afterwards.
         */
        @JvmField
        var ID: String = "imgly_text_design_masked"

        /**
         * These are the fonts used by the no-argument constructor. The list holds a single
         * identifier.
         */
        private val DEFAULT_FONT_IDENTIFIERS = listOf(
            "imgly_font_galano_grotesque_bold"
        )

        /**
         * Rebuilds an instance through the Parcel constructor, which hands all reading to the
         * superclass.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMasked> = object : Parcelable.Creator<TextDesignMasked> {
            override fun createFromParcel(source: Parcel) = TextDesignMasked(source)
            override fun newArray(size: Int): Array<TextDesignMasked?> = arrayOfNulls(size)
        }

        /**
         * This is the pool that pseudoRandomAlignment draws from, and it holds all three
         * Paint.Align values.
         */
        private val VALID_ALIGNMENTS = arrayOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT)
    }

    // ==== Attributes ===============================================-==============================
    /**
     * The currently randomly selected Alignment.
     * It is randomized for every design you created.
     */
    protected open val alignment: Paint.Align
        get() = pseudoRandomAlignment.get()

    /**
     * The Pseudo-Random-Number-Generator that is responsible for the random alignment
     * of this TextDesign.
     */
    val pseudoRandomAlignment: PseudoArrayRandom<Paint.Align> =
        PseudoArrayRandom<Paint.Align> { VALID_ALIGNMENTS }.alsoAddTo(seedPool)

    /**
     * The Pseudo-Random-Number-Generator that is responsible for the random masked-state
     * of this TextDesign.
     */
    private val pseudoRandomIsMasked = PseudoBoolRandom().alsoAddTo(seedPool)

    // ==== Methods ======================================================-=========================

    override fun modifiedText(inputText: String): String {
        return super.modifiedText(inputText).lowercase(java.util.Locale.getDefault())
    }

    // All input lines are merged into a single line.
    override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> {
        // Each line's words are joined with spaces, and then the lines are joined with spaces too.
        // For example, [["a","b"],["c"]] becomes one Words built with a single element, "a b c".
        // An empty input gives one empty string.
        return arrayListOf(Words(1) { inputLines.joinToString(" ") { it.joinToString(" ") } })
    }

    /**
     * Only the first row's height is reset to its width, and only after the superclass layout has
     * run. Any later rows keep the size they were given.
     */
    override fun layoutRows(lines: ArrayList<Words>, width: Float): List<TextDesignRow> {
        val list = super.layoutRows(lines, width)

        list.firstOrNull()?.let {
            if (squareLayout) {
                it.size.height = it.size.width
            }
        }
        return list
    }

    /**
     * When this is true, rows ignore minimumHeightRatio and their height is set equal to their
     * width.
     */
    protected open val squareLayout: Boolean get() = true

    /**
     * Uses the default ID and the default font list.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    constructor(parcel: Parcel) : super(parcel)

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * Every row uses RowType.box, whatever its index. The chosen alignment is written into the
     * attributes object that is passed in, so the caller's instance is changed.
     */
    override fun randomLayoutRow(
        words: Words,
        index: Int,
        width: Float,
        attributes: TextDesignAttributes
    ): TextDesignRow {
        val rowType = RowType.box
        attributes.alignment = alignment
        val textDesignRow = TextDesignRowMultiline(
            words,
            width,
            attributes,
            rowType.image,
            rowType.insets(width),
            rowType.capInsets,
            -1,
            0f
        )
        // With a width of 200, a square layout sets the height to 200. Otherwise the height is
        // bounded below by width × minimumHeightRatio. That is 0 for box, so a box row keeps its
        // measured height.
        textDesignRow.size.height = if (squareLayout) textDesignRow.size.width else
            textDesignRow.size.height.butMin(textDesignRow.size.width * rowType.minimumHeightRatio)
        // The masked flag for each row is taken from pseudoRandomIsMasked when that row is built.
        textDesignRow.setMasked(pseudoRandomIsMasked.get())
        return textDesignRow
    }

    /**
     * Describes a background asset for a row. minimumHeightRatio is a fraction of the row width,
     * capInsets is handed to the row unchanged, and relativeInsets holds fractions of the width,
     * not pixels.
     */
    data class RowType(
        internal val image: ImageSource,
        internal val minimumHeightRatio: Float = 0f,
        internal val sizeToFitContent: Boolean = true,
        internal val capInsets: Rect = Rect(),
        private val relativeInsets: MultiRect
    ) {
        /**
         * Scales a pooled copy of relativeInsets by the row width, so the stored fractions are
         * never changed. For box, a width of 300 gives insets of 30 on each side.
         */
        internal fun insets(width: Float): MultiRect = MultiRect.obtain(relativeInsets).scaleSize(width)
        // ==== Types ====================================================-===========================
        companion object {
            // This is the only RowType that randomLayoutRow uses. It has equal 0.1 insets on all
            // sides, no minimum height ratio and an empty capInsets.
            internal var box = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.1f
                    left = 0.1f
                    right = 0.1f
                    bottom = 0.1f
                }
            )


            // The four badge types share the same insets and differ only in their image. The top
            // inset is larger than the bottom inset.
            internal var badge1 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_badge1),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.30f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            internal var badge2 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_badge2),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.30f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            internal var badge3 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_badge3),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.30f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            internal var badge4 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_badge4),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.30f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )

            // This entry sets capInsets explicitly and leaves minimumHeightRatio at 0, so a
            // non-square row keeps its measured height.
            internal var speechBubble1 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small2),
                capInsets = Rect(171, 57, 51, 123),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.04f
                    left = 0.07f
                    right = 0.07f
                    bottom = 0.120f
                }
            )
            // Uses the same relative insets as speechBubble1 but a different image and a different
            // capInsets rectangle.
            internal var speechBubble2 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble3),
                capInsets = Rect(105, 6, 15, 87),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.04f
                    left = 0.07f
                    right = 0.07f
                    bottom = 0.120f
                }
            )
            // The second positional argument sets minimumHeightRatio to 0.7. A non-square row that
            // is 100 wide is therefore at least 70 tall.
            internal var speechBubble3 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small),
                0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.168f
                    left = 0.164f
                    right = 0.164f
                    bottom = 0.227f
                }
            )
            // Also uses a minimum height ratio of 0.7, with a bottom inset of about 0.29 of the
            // width.
            internal var speechBubble4 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble4),
                0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.12480023f
                    left = 0.2f
                    right = 0.200f
                    bottom = 0.29120052f
                }
            )
            // Has the largest insets of these types. With a width of 100, the text gets left and
            // right insets of 27 and a bottom inset of 45.
            internal var speechBubble5 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble5),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.28f
                    left = 0.27f
                    right = 0.27f
                    bottom = 0.45f
                }
            )

            // The watercolor types all use a minimum height ratio of 0.7 and differ only in their
            // image and insets.
            internal var watercolor1 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01),
                0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.20f
                    left = 0.25f
                    right = 0.25f
                    bottom = 0.2f
                }
            )
            // Its bottom inset of 0.30 is much larger than its top inset of 0.08.
            internal var watercolor2 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02),
                0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.08f
                    left = 0.25f
                    right = 0.25f
                    bottom = 0.30f
                }
            )
            // With a width of 100, this gives insets of 10 at the top, 20 on each side and 15 at
            // the bottom.
            internal var watercolor3 = RowType(
                ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03),
                0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.10f
                    left = 0.20f
                    right = 0.20f
                    bottom = 0.15f
                }
            )
        }
    }
}
