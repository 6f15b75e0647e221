package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.butMin

/**
 * A masked text design that puts the whole text into one speech bubble, picked at random for
 * every seed. The bubble grows with the text, down to the least height of its row type.
 */
open class TextDesignMaskedSpeechBubble : TextDesignMasked {

  /**
   * Whether the text is cut out of the bubble; random for every seed.
   */
  protected open val isMasked: Boolean
    get() = pseudoRandomIsMasked.get()

  /**
   * The alignment of the text in the bubble; random for every seed.
   */
  protected open fun alignment(): Paint.Align = alignment

  /**
   * The row types that the bubble is picked from.
   */
  protected open fun rowTypes(words: Words): List<RowType> = possibleRowTypes

  /**
   * Off here, so the height follows the text but never drops below width × the row type's
   * minimumHeightRatio.
   */
  override val squareLayout: Boolean
    get() = false

  /**
   * Both random sources join the seed pool, so a new seed gives a new bubble and a new mask
   * choice.
   */
  private val pseudoRandomRowType = PseudoRandom().alsoAddTo(seedPool)

  private val pseudoRandomIsMasked = PseudoBoolRandom().alsoAddTo(seedPool)

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  override fun randomLayoutRow(
    words: Words,
    index: Int,
    width: Float,
    attributes: TextDesignAttributes
  ): TextDesignRow {
    // The row type is picked before the alignment is set, and the alignment is written into the
    // attributes before the row is built from them.
    val rowType = pseudoRandomRowType.pickNext(rowTypes(words))
    attributes.alignment = alignment()
    // For example, at width 400 and a ratio of 0.5, a row 150 high is raised to 200 and one 260
    // high stays 260. With a square layout the height is simply the width.
    val textDesignRow = TextDesignRowMultiline(
      words,
      width,
      attributes,
      rowType.image,
      rowType.insets(width),
      rowType.capInsets,
      -1,
      0f,
      sizeToFitContent = rowType.sizeToFitContent
    )
    // The bubble keeps at least the least height of its type, relative to its width.
    textDesignRow.size.height = if (squareLayout) textDesignRow.size.width else
      textDesignRow.size.height.butMin(textDesignRow.size.width * rowType.minimumHeightRatio)
    // Masking is set after the size is final.
    textDesignRow.setMasked(isMasked)
    return textDesignRow
  }

  companion object {
    @JvmField
    var ID = "imgly_text_design_masked_speech_bubble"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_handycheera_regular",
      "imgly_font_amberlight"
    )

    /**
     * Subclasses that override rowTypes draw from their own list instead of this one.
     */
    private val possibleRowTypes = listOf(
      RowType.speechBubble1,
      RowType.speechBubble2,
      RowType.speechBubble3
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubble> = object : Parcelable.Creator<TextDesignMaskedSpeechBubble> {
      override fun createFromParcel(source: Parcel): TextDesignMaskedSpeechBubble = TextDesignMaskedSpeechBubble(source)
      override fun newArray(size: Int): Array<TextDesignMaskedSpeechBubble?> = arrayOfNulls(size)
    }
  }
}
