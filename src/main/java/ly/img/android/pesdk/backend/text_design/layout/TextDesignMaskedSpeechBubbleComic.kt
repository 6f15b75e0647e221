/*
 * Configures a comic variant of the speech bubble design. It keeps the parent's random mask,
 * alignment and minimum-height handling, uppercases the text, and picks only from two bubble row
 * types with its own ID and font.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * The comic variant of the speech bubble design: upper case text in the larger bubbles.
 */
open class TextDesignMaskedSpeechBubbleComic : TextDesignMaskedSpeechBubble {

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * Restores an instance through the parent's parcel constructor; CREATOR calls it.
   */
  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  /**
   * Upper-casing uses the default locale, so the result depends on the device setting.
   */
  override fun modifiedText(inputText: String): String {
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  /**
   * The words play no part; each seed picks from the two comic bubbles.
   */
  override fun rowTypes(words: Words): List<RowType> = possibleRowTypes

  companion object {
    @JvmField
    var ID = "imgly_text_design_masked_speech_bubble_comic"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_bungee_inline"
    )

    /**
     * The parent's pseudo-random picker draws from this list instead of the three plain bubbles.
     */
    private val possibleRowTypes = listOf(
      RowType.speechBubble4,
      RowType.speechBubble5
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> = object : Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> {
      // Returns this subclass so a parcelled comic design is not restored as a plain speech
      // bubble.
      override fun createFromParcel(source: Parcel): TextDesignMaskedSpeechBubbleComic = TextDesignMaskedSpeechBubbleComic(source)
      override fun newArray(size: Int): Array<TextDesignMaskedSpeechBubbleComic?> = arrayOfNulls(size)
    }
  }
}
