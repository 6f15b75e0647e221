/*
 * A variant of the equal-width design that differs only in its ID and default font list. Layout,
 * upper-casing and background all come from the parent.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

/**
 * The bold variant of [TextDesignEqualWidth].
 */
open class TextDesignEqualWidthFat : TextDesignEqualWidth {

  /**
   * ID and DEFAULT_FONT_IDENTIFIERS resolve to this class's companion, so the parent's ID and
   * fonts are not used here.
   */
  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  companion object {
    @JvmField
    var ID = "imgly_text_design_equal_width_fat"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_panton_black_caps",
      "imgly_font_panton_black_italic_caps"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignEqualWidthFat> = object : Parcelable.Creator<TextDesignEqualWidthFat> {
      // Rebuilding through this class's Parcel constructor keeps the subclass type after
      // unparcelling.
      override fun createFromParcel(source: Parcel): TextDesignEqualWidthFat = TextDesignEqualWidthFat(source)
      override fun newArray(size: Int): Array<TextDesignEqualWidthFat?> = arrayOfNulls(size)
    }
  }
}
