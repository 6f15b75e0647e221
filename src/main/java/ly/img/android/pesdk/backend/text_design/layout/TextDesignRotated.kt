/*
 * Upper-cases the text, shears every text row by -0.1 and frames the rows with two form rows, one
 * above and one below. layoutRows takes the rows the superclass builds, lays out the two form rows
 * and inserts them at the ends. The form types come from a pseudo random picker that is registered
 * with seedPool. Both constructors set a small line spacing and an inset on the top only.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import ly.img.android.pesdk.backend.random.PseudoArrayRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm
import ly.img.android.pesdk.backend.text_design.type.Words

open class TextDesignRotated : TextDesign {

  /**
   * Picks from all FormType constants.
   */
  private val pseudoRandomRowType = PseudoArrayRandom { TextDesignRowForm.FormType.values() }.alsoAddTo(seedPool)

  /**
   * The superclass changes are applied first, then the text is upper-cased with the device's
   * default locale.
   */
  override fun modifiedText(inputText: String): String {
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  /**
   * index is not used, so every text row gets the same -0.1f shear whatever its position.
   */
  override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {
    return TextDesignRowSingle(words, width, attributes).apply {
      shearingAngle = -0.1f
    }
  }

  override fun layoutRows(lines: ArrayList<Words>, width: Float): MutableList<TextDesignRow> {
    // Copied into a mutable list so that rows can be inserted at both ends.
    val listRows = super.layoutRows(lines, width).toMutableList()

    // Top
    val topFormType = pseudoRandomRowType.get()!!
    // The top type is drawn before the bottom one in two separate get() calls, so the two forms
    // may differ or match. Each form gets the full width, a fixed 30f and the same -0.1f that the
    // text rows use as their shearing angle.
    val topRowForm = TextDesignRowForm(width, 30f, -0.1f, topFormType)
    // Each form row is laid out right away, before it is added to the text rows.
    topRowForm.layout()

    // Bottom
    val bottomFormType = pseudoRandomRowType.get()!!
    val bottomRowForm = TextDesignRowForm(width, 30f, -0.1f, bottomFormType)
    bottomRowForm.layout()

    // For example, three text rows from the superclass become five, with the top form at index 0
    // and the bottom form at index 4.
    listRows.add(0, topRowForm)
    listRows.add(bottomRowForm)

    return listRows
  }

  @Suppress("unused")
  companion object {
    @JvmField
    var ID = "imgly_text_design_rotated"

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignRotated> = object : Parcelable.Creator<TextDesignRotated> {
      override fun createFromParcel(source: Parcel): TextDesignRotated = TextDesignRotated(source)
      override fun newArray(size: Int): Array<TextDesignRotated?> = arrayOfNulls(size)
    }

    /** Default font identifiers of this design. */
    private val DEFAULT_FONT_IDENTIFIERS = listOf(
        "imgly_font_campton_bold")
  }

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * Load the text design from a parcel
   */
  constructor(parcel: Parcel) : super(parcel) {
    // 1f / 120f is about 0.0083. Only the top inset is nonzero, at 0.1, and these values replace
    // what the superclass constructor left.
    relativeLineSpacing = 1f / 120f
    relativeInsets.run {
      top = 0.1f
      left = 0f
      bottom = 0f
      right = 0f
    }
  }

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts) {
    // Sets the same spacing and insets as the parcel constructor.
    relativeLineSpacing = 1f / 120f
    relativeInsets.run {
      top = 0.1f
      left = 0f
      bottom = 0f
      right = 0f
    }
  }
}
