package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * The light variant of the default text design.
 * Implements the common layout of text specific to the composition of text.
 *
 * The concrete layout of rows is created by [TextDesignRow] objects.
 *
 */
open class TextDesignBlocksLight : TextDesignBlocks {
  companion object {
    @JvmField
    var ID = "imgly_text_design_blocks_light"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
        "imgly_font_summer_font_light"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignBlocksLight> =
        object : Parcelable.Creator<TextDesignBlocksLight> {
          override fun createFromParcel(source: Parcel): TextDesignBlocksLight =
              TextDesignBlocksLight(source)

          override fun newArray(size: Int): Array<TextDesignBlocksLight?> = arrayOfNulls(size)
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
   * @param fonts      The identifier of the text design [FontAsset]
   */
  constructor(
      identifier: String,
      fonts: List<String>
  ) : super(identifier, fonts)

  /**
   * Every masked or unmasked request becomes a plain single row, so this variant never shows
   * banderoles. Rows of three or more words can still become triple rows through randomLayoutRow.
   */
  override fun layoutRow(
      words: Words,
      type: TextMaskType,
      width: Float,
      attributes: TextDesignAttributes
  ): TextDesignRow {
    return TextDesignRowSingle(words, width, attributes)
  }
}
