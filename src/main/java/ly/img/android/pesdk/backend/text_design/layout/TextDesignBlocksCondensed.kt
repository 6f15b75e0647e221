package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * The narrow variant of the default text design.
 * Implements the common layout of text specific to the composition of text.
 *
 * The concrete layout of rows is created by [TextDesignRow] objects.
 *
 * Compared to the default [TextDesignBlocks] this design applies the same
 * font to each row of the text.
 *
 */
open class TextDesignBlocksCondensed : TextDesignBlocks {
    companion object {
        @JvmField
        var ID = "imgly_text_design_blocks_condensed"

        private val DEFAULT_FONT_IDENTIFIERS = listOf(
            "imgly_font_ostrich_sans_heavy",
            "imgly_font_ostrich_sans_bold",
            "imgly_font_ostrich_sans_black"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignBlocksCondensed> = object : Parcelable.Creator<TextDesignBlocksCondensed> {
            override fun createFromParcel(source: Parcel): TextDesignBlocksCondensed = TextDesignBlocksCondensed(source)
            override fun newArray(size: Int): Array<TextDesignBlocksCondensed?> = arrayOfNulls(size)
        }
    }

    /**
     * Creates the text design with its default identifier and fonts.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    /**
     * Parcel serialization constructor.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Convenience Constructor to initiate a text design with one, two or more fonts.
     *
     * @param identifier The unique identifier for this text design
     * @param fonts     The identifier of the text design [FontAsset]
     */
    constructor(identifier: String,
                fonts: List<String>)
        : super(identifier, fonts)

    var exclusiveFont: FontAsset = FontAsset.SYSTEM_FONT

    /**
     * One font is drawn per layout before rows are built, so every row of the same text shares it.
     */
    override fun generateLayoutData(text: String, width: Float): TextDesignLayoutData {
        // The cast assumes the font random yields FontAsset values.
        exclusiveFont = pseudoFontRandom.get() as FontAsset
        return super.generateLayoutData(text, width)
    }

    /**
     * Ignores the row index and words so that all rows use the font chosen in generateLayoutData.
     */
    override fun fontForRow(index: Int, words: Words): FontAsset {
        return exclusiveFont
    }

    /**
     * Masking is never applied here: every row that the base class would mask becomes a plain
     * single row, and hasMaskedText is never set. Triple rows can still be chosen by
     * randomLayoutRow.
     */
    override fun layoutRow(words: Words,
                           type: TextMaskType,
                           width: Float,
                           attributes: TextDesignAttributes): TextDesignRow {
        return TextDesignRowSingle(words, width, attributes)
    }
}
