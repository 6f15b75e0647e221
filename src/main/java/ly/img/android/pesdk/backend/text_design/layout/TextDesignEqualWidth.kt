package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignEqualWidthBackground

/**
 * A text design whose rows, in upper case, all take the full width, framed by one of the
 * [TextDesignEqualWidthBackground] presets in the insets around them.
 */
open class TextDesignEqualWidth : TextDesign {

  /**
   * Joining seedPool makes the background choice reproducible for a seed.
   */
  private val pseudoRandomBackground = PseudoListRandom { TextDesignEqualWidthBackground.backgrounds.asList() }.alsoAddTo(seedPool)

  // Reads always return the background picked for the seed.
  override var background: TextDesignBackground? = null
    get() = pseudoRandomBackground.get()
    set(value) {
      // The value is kept in the field, but the getter returns the seed's pick and never reads it.
      field = value
    }

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  init {
    // The insets leave room for the image bands of the background on every side.
    relativeLineSpacing = 1f / 60f
    relativeInsets.top = 0.12f
    relativeInsets.left = 0.12f
    relativeInsets.bottom = 0.12f
    relativeInsets.right = 0.12f
  }

  override fun modifiedText(inputText: String): String {
    // Upper case follows the default locale. In a Turkish locale, for example, "i" becomes "İ"
    // rather than "I".
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  companion object {
    @JvmField
    var ID = "imgly_text_design_equal_width"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_panton_light_caps",
      "imgly_font_panton_light_italic_caps"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignEqualWidth> = object : Parcelable.Creator<TextDesignEqualWidth> {
      override fun createFromParcel(source: Parcel): TextDesignEqualWidth = TextDesignEqualWidth(source)
      override fun newArray(size: Int): Array<TextDesignEqualWidth?> = arrayOfNulls(size)
    }
  }
}
