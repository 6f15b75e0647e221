/*
 * The celebration design with a single default font and banderole rows turned off. Because
 * banderoleRowsVisible is false, randomLayoutRow always builds plain rows, so only the header and
 * footer images decorate the text.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

/**
 * The plain variant of [TextDesignCelebrate]: header and footer images, no banderole rows.
 */
open class TextDesignCelebrateSimple : TextDesignCelebrate {

  override val banderoleRowsVisible: Boolean
    get() = false

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  companion object {
    @JvmField
    var ID = "imgly_text_design_celebrate_simple"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_rasa_regular"
    )

    // A CREATOR of its own makes an unparcelled design come back as this subclass rather than its
    // parent.
    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignCelebrateSimple> = object : Parcelable.Creator<TextDesignCelebrateSimple> {
      override fun createFromParcel(source: Parcel): TextDesignCelebrateSimple = TextDesignCelebrateSimple(source)
      override fun newArray(size: Int): Array<TextDesignCelebrateSimple?> = arrayOfNulls(size)
    }
  }
}
