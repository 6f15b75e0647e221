/*
 * Sets up a masked speech-bubble text design with masking always on and centered alignment. Every
 * row chooses among three watercolor row types, whatever its words are. The default constructor
 * uses this class's ID and font list, and CREATOR rebuilds the design from a Parcel.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.type.Words

open class TextDesignWatercolor : TextDesignMaskedSpeechBubble {

  override val isMasked: Boolean get() = true

  override fun alignment(): Paint.Align {
    return Paint.Align.CENTER
  }

  constructor() : this(TextDesignWatercolor.ID, TextDesignWatercolor.DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  /**
   * The words are ignored: every row gets the same three candidates.
   */
  override fun rowTypes(words: Words): List<RowType> = TextDesignWatercolor.possibleRowTypes

  companion object {
    @Suppress("unused")
    @JvmField
    var ID = "imgly_text_design_watercolor"
    /**
     * wolesbro appears twice in this list, so it fills two of the three entries.
     */
    private val DEFAULT_FONT_IDENTIFIERS = listOf("imgly_font_permanent_marker", "imgly_font_wolesbro", "imgly_font_wolesbro")
    private val possibleRowTypes = listOf(
      RowType.watercolor1,
      RowType.watercolor2,
      RowType.watercolor3
    )

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<TextDesignWatercolor> {
      override fun createFromParcel(source: Parcel) = TextDesignWatercolor(source)
      override fun newArray(size: Int): Array<TextDesignWatercolor?> = arrayOfNulls(size)
    }
  }

}
