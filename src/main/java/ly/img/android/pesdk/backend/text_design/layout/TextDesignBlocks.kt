package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.PseudoRangeRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.TextDesignBanderole
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.block.TextDesignRowTriple
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMasked
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.requireAssetById

/**
 * The default text design class.
 * Implements the common layout of text specific to the composition of text.
 *
 * The concrete layout of rows is created by [TextDesignRow] objects.
 *
 */
open class TextDesignBlocks : TextDesign {
    companion object {
        @JvmField
        var ID = "imgly_text_design_blocks"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
            "imgly_font_campton_bold"
        )

        private val DEFAULT_BANDEROLES = listOf(
            TextDesignBanderole.rectangle,
            TextDesignBanderole.small
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignBlocks> = object : Parcelable.Creator<TextDesignBlocks> {
            override fun createFromParcel(source: Parcel): TextDesignBlocks = TextDesignBlocks(source)
            override fun newArray(size: Int): Array<TextDesignBlocks?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcel serialization constructor.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // The parcel constructor repeats the insets and line spacing of the convenience
        // constructor, so a restored design lays out text exactly like a freshly created one.
        relativeInsets.set(0f, 0f, 0f, 0f)
        relativeLineSpacing = 2 / 240f
        // Reads banderoles in the same position writeToParcel writes them, right after the
        // superclass data; the two must stay in the same order.
        banderoles = parcel.createTypedArrayList(TextDesignBanderole.CREATOR)!!
    }

    /**
     * Draws 0, 1 or 2; only 0 selects a masked row, so short rows are masked about one time in
     * three.
     */
    private val pseudoRandomRowTypeLessThan3Words = PseudoRangeRandom { 0..2 }.alsoAddTo(seedPool)
    private val pseudoRandomRowTypeMoreThan3Words = PseudoRangeRandom { 0..3 }.alsoAddTo(seedPool)
    /**
     * The lambda reads banderoles when a value is drawn, so it sees the list assigned later in the
     * constructor body.
     */
    private val pseudoRandomBanderoles = PseudoListRandom { banderoles }.alsoAddTo(seedPool)

    /**
     * The type of the mask.
     */
    protected enum class TextMaskType {
        /**
         * The row back ground has no special mask.
         */
        noMask,
        /**
         * The row back ground has a special mask for the text
         *
         * @see [TextDesignRowMasked]
         */
        masked
    }

    /**
     * The banderoles used for this text design layout
     */
    protected lateinit var banderoles: List<TextDesignBanderole>


    /**
     * Set by the first masked row of a layout and cleared at the start of every generateLayoutData
     * call, so each layout has at most one masked row.
     */
    protected var hasMaskedText: Boolean = false
    override var background: TextDesignBackground? = null

    /**
     * Creates the text design with its default identifier, fonts and banderoles.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS, DEFAULT_BANDEROLES)

    /**
     * Convenience Constructor to initiate a text design with one, two or more fonts.
     *
     * @param identifier The unique identifier for this text design
     * @param fonts the font identifiers
     * @param banderoles The banderoles used for this text design layout
     */
    constructor(identifier: String,
                fonts: List<String>,
                banderoles: List<TextDesignBanderole> = DEFAULT_BANDEROLES)
        : super(identifier, fonts) {
        relativeInsets.set(0f, 0f, 0f, 0f)
        relativeLineSpacing = 2 / 240f
        this.banderoles = banderoles
    }

    /**
     * Writes the banderoles after the superclass data, matching the read order of the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest?.writeTypedList(banderoles)
    }

    override fun modifiedText(inputText: String): String {
        // All text in this design is rendered in upper case, after whatever changes the superclass
        // applies.
        return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
    }

    override fun generateLayoutData(text: String, width: Float): TextDesignLayoutData {
        // Reset before layout starts so a masked row from an earlier layout does not block masking
        // in this one.
        hasMaskedText = false
        return super.generateLayoutData(text, width)
    }

    override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {
        // Rows with fewer than three words never use the triple layout; they choose only between
        // masked and unmasked.
        return if (words.size < 3) {
            val maskType = when (pseudoRandomRowTypeLessThan3Words.get()) {
                0 -> TextMaskType.masked
                1 -> TextMaskType.noMask
                2 -> TextMaskType.noMask
                else -> throw RuntimeException("Random out of range")
            }
            layoutRow(words, maskType, width, attributes)
        } else when (pseudoRandomRowTypeMoreThan3Words.get()) {
            0 -> TextDesignRowTriple(words, width, attributes, TextDesignRowTriple.Orientation.left)
            1 -> TextDesignRowTriple(words, width, attributes, TextDesignRowTriple.Orientation.right)
            2 -> layoutRow(words, TextMaskType.masked, width, attributes)
            3 -> TextDesignRowSingle(words, width, attributes)
            else -> throw RuntimeException("Random out of range")
        }
    }

    /**
     * The might be overwritten by children objects
     * to alter the generation of a [TextDesignRow].
     * <p/>
     *
     * @param words       The words that should be layout as [TextDesignRow].
     * @param type       The type of row.
     * @param width       The available width as float
     * @param attributes The [TextDesignAttributes] for the words.
     * @return The generated [TextDesignRow].
     */
    protected open fun layoutRow(words: Words,
                        type: TextMaskType,
                        width: Float,
                        attributes: TextDesignAttributes): TextDesignRow {
        // A masked request after a masked row already exists falls through to a plain single row.
        return when {
        // Only one text row with Mask is allowed.
            type == TextMaskType.masked && !hasMaskedText -> {
                hasMaskedText = true
                // The banderole decides the font, background image and insets of the masked row;
                // the caller's attributes are ignored for it.
                val banderole: TextDesignBanderole = pseudoRandomBanderoles.get()
                // The banderole font id must resolve to a FontAsset in the asset config, or
                // requireAssetById fails.
                val banderoleFont = assetConfig.requireAssetById(FontAsset::class, banderole.fontId)
                TextDesignRowMasked(words, width,
                        TextDesignAttributes(banderoleFont, alignment = Paint.Align.CENTER),
                        banderole.image, banderole.insets(width))

            }

            else -> TextDesignRowSingle(words, width, attributes)
        }
    }
}
