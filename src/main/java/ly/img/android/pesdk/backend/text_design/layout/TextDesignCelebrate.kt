/*
 * Lays out text as rows between a header and a footer decoration image, with at most one row per
 * layout drawn as a masked banderole. generateLayoutData clears the banderole flag before the base
 * layout runs. Each time randomLayoutRow is asked for a row, a pseudo random boolean decides
 * whether that row becomes the banderole, until one has been made. layoutRows then wraps the base
 * rows with two decorative image rows, each a separate pick from three images.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.TextDesignBanderole
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.image.TextDesignRowSingleImage
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMasked
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.requireAssetById

/**
 * A festive text design: the rows stand between a header and a footer image, and at most one row
 * is cut out of a celebration banderole.
 */
open class TextDesignCelebrate : TextDesign {

  /**
   * False leaves out the banderole rows.
   */
  protected open val banderoleRowsVisible: Boolean
    get() = true

  private val pseudoRandomUseBanderole = PseudoBoolRandom().alsoAddTo(seedPool)
  private val pseudoRandomBanderole = PseudoListRandom { BANDEROLES }.alsoAddTo(seedPool)
  private val pseudoRandomDecorative = PseudoListRandom { DECORATIVES }.alsoAddTo(seedPool)

  /**
   * Reset for every layout, so a text gets at most one banderole row.
   */
  private var banderoleRowCreated = false

  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  constructor(parcel: Parcel) : super(parcel)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  init {
    relativeLineSpacing = 1f / 60f
    relativeInsets.top = 0f
    relativeInsets.left = 0.1f
    relativeInsets.bottom = 0f
    relativeInsets.right = 0.1f
  }

  override fun generateLayoutData(text: String, width: Float): TextDesignLayoutData {
    // Without this reset, a design reused for another text would never make a banderole after its
    // first one.
    banderoleRowCreated = false
    return super.generateLayoutData(text, width)
  }

  override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {
    // && stops at the first false, so the boolean is drawn only while banderoles are visible and
    // none exists yet in this layout.
    return if (banderoleRowsVisible && !banderoleRowCreated && pseudoRandomUseBanderole.get()) {
      banderoleRowCreated = true
      // The banderole supplies its own font id, image and insets. Its font is looked up in
      // assetConfig and replaces the attributes passed in, with the text centred.
      val banderole = pseudoRandomBanderole.get()
      val banderoleFont = assetConfig.requireAssetById(FontAsset::class, banderole.fontId)
      // The masked row gets the banderole image and the insets worked out for this row's width.
      TextDesignRowMasked(words, width,
          TextDesignAttributes(banderoleFont, alignment = Paint.Align.CENTER),
          banderole.image, banderole.insets(width))
    } else {
      // Every other row, including every row after the banderole, is a plain single row with the
      // given attributes.
      TextDesignRowSingle(words, width, attributes)
    }
  }

  /**
   * The header and the footer are drawn independently and may be the same image.
   */
  override fun layoutRows(lines: ArrayList<Words>, width: Float): MutableList<TextDesignRow> {
    // toMutableList yields a fresh list that can take the two extra rows, whatever list the base
    // returns.
    val layoutRows = super.layoutRows(lines, width).toMutableList()

    // Header and footer each take the next decorative pick, header first, and both are laid out at
    // 25f before joining the list.
    val headerRow = TextDesignRowSingleImage(width, 25f, pseudoRandomDecorative.get()).also { it.layout() }
    val footerRow = TextDesignRowSingleImage(width, 25f, pseudoRandomDecorative.get()).also { it.layout() }

    // Index 0 puts the header above every text row, and += puts the footer below them all.
    layoutRows.add(0, headerRow)
    layoutRows += footerRow
    return layoutRows
  }

  companion object {
    @JvmField
    var ID = "imgly_text_design_celebrate"

    private val DEFAULT_FONT_IDENTIFIERS = listOf(
      "imgly_font_petit_formal_script",
      "imgly_font_rasa_regular"
    )

    private val BANDEROLES = listOf(
      TextDesignBanderole.celebrate1,
      TextDesignBanderole.celebrate2
    )

    private val DECORATIVES = listOf(
      TextDesignRowSingleImage.celebrate1,
      TextDesignRowSingleImage.celebrate2,
      TextDesignRowSingleImage.celebrate3
    )

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignCelebrate> = object : Parcelable.Creator<TextDesignCelebrate> {
      // Rebuilds through the Parcel constructor, so a parcelled design comes back as this class.
      override fun createFromParcel(source: Parcel): TextDesignCelebrate = TextDesignCelebrate(source)
      override fun newArray(size: Int): Array<TextDesignCelebrate?> = arrayOfNulls(size)
    }
  }
}
