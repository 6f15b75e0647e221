/*
 * Configures a square badge variant of the speech bubble design. The inherited randomLayoutRow
 * picks one of the four badge row types for each seed and centres the text. Because squareLayout
 * is true, the row height is set equal to its width instead of using the row type's minimum height
 * ratio. The text is upper-cased after the parent's own modification.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A masked text design that puts the whole text, centred and in upper case, into a square badge
 * picked at random for every seed.
 */
open class TextDesignMaskedBadge : TextDesignMaskedSpeechBubble {

  /**
   * Uses the current value of ID and the single default font when an instance is created.
   */
  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * Rebuilds the design from a parcel; this is the path CREATOR takes.
   */
  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  /**
   * With true, a row 300 wide ends up 300 high, whatever height the text needs.
   */
  override val squareLayout: Boolean
    get() = true

  override fun alignment(): Paint.Align = Paint.Align.CENTER

  override fun modifiedText(inputText: String): String {
    // Upper-casing follows the default locale, so the same text can come out differently under
    // different device locales.
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  /**
   * The words are ignored; the choice is always among the four badges.
   */
  override fun rowTypes(words: Words): List<RowType> = possibleRowTypes

  companion object {
    @JvmField
    var ID = "imgly_text_design_masked_badge"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_ultra"
    )

    private val possibleRowTypes = listOf(
      RowType.badge1,
      RowType.badge2,
      RowType.badge3,
      RowType.badge4
    )

    /**
     * Lets Android recreate this exact subclass from a parcel, not its parent.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignMaskedBadge> = object : Parcelable.Creator<TextDesignMaskedBadge> {
      override fun createFromParcel(source: Parcel): TextDesignMaskedBadge = TextDesignMaskedBadge(source)
      override fun newArray(size: Int): Array<TextDesignMaskedBadge?> = arrayOfNulls(size)
    }
  }
}
