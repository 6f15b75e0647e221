/*
 * Upper-cases the input text and builds each row as an unmasked multiline row. Each row's
 * alignment comes from the pseudo random alignment source. Rows get no image, and the attributes'
 * tint color becomes each row's background. The companion holds the identifier, the parcel creator
 * and the single default font that the no-argument constructor uses.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A masked text design that shows the text in upper case,
 * with a pseudo random alignment for each row.
 */
open class TextDesignMultiline : TextDesignMasked {

  /**
   * The superclass changes are applied first, then the text is upper-cased with the device's
   * default locale, so the result can differ between locales.
   */
  override fun modifiedText(inputText: String): String {
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  override fun randomLayoutRow(
    words: Words,
    index: Int,
    width: Float,
    attributes: TextDesignAttributes
  ): TextDesignRow {
    // Writes into the attributes object passed in, so the caller sees the chosen alignment after
    // this returns; the !! throws if the source yields null.
    attributes.alignment = pseudoRandomAlignment.get()!!
    // The row is built with a null image and an empty inset rect, and the attributes' tint color
    // is passed as its background color.
    val rowMultiline = TextDesignRowMultiline(
        words,
        width,
        attributes,
        image = null, imageInsets = MultiRect.obtainEmpty(), backgroundColor = attributes.tintColor
    )
    // The text color is kept as given instead of being adjusted automatically, and masking is
    // switched off for this row.
    rowMultiline.autoAdjustTextColor = false
    rowMultiline.setMasked(false)

    return rowMultiline
  }

  protected override val squareLayout: Boolean = false

  @Suppress("unused")
  companion object {
    @JvmField
    var ID = "imgly_text_design_multiline"

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignMultiline> = object : Parcelable.Creator<TextDesignMultiline> {
      override fun createFromParcel(source: Parcel): TextDesignMultiline = TextDesignMultiline(source)
      override fun newArray(size: Int): Array<TextDesignMultiline?> = arrayOfNulls(size)
    }

    /** Default font identifiers of this design. */
    private val DEFAULT_FONT_IDENTIFIERS = listOf(
        "imgly_font_abril_fatface_regular"
    )

    /**
     * Holds the three Paint alignments: left, center and right.
     */
    private val VALID_ALIGNMENTS = arrayOf(
        Paint.Align.LEFT,
        Paint.Align.CENTER,
        Paint.Align.RIGHT
    )

  }

  /**
   * Uses the design ID and the single default font identifier.
   */
  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * Load the text design from a parcel
   */
  constructor(parcel: Parcel) : super(parcel)

  /**
   * Create a text design
   */
  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)
}
