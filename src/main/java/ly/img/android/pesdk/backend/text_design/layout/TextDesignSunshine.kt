/*
 * Lays out text as an upper-cased block of rows and adds random decorations. One text row per
 * layout pass may become an image row between two decorator images, and a 25-high image row is
 * added above and below all rows unless decorationsVisible is false. generateLayoutData clears the
 * one-image-row flag before each pass. lineCount, saved in modifiedLines, is what randomLayoutRow
 * uses to find the last line. Every random choice comes from a generator added to seedPool.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.Size
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.PseudoRangeRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.image.TextDesignRowImage
import ly.img.android.pesdk.backend.text_design.model.row.image.TextDesignRowSingleImage
import ly.img.android.pesdk.backend.text_design.type.Words

open class TextDesignSunshine : TextDesign {

  constructor() : this(TextDesignSunshine.ID, TextDesignSunshine.DEFAULT_FONT_IDENTIFIERS)

  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  @Suppress("unused")
  constructor(parcel: Parcel) : super(parcel)

  /**
   * This runs after the superclass constructor in each constructor path, so these values replace
   * any the superclass set, including when restored from a Parcel.
   */
  init {
    relativeLineSpacing = 0.033333335f
    relativeInsets.top = 0f
    relativeInsets.left = 0.3f
    relativeInsets.bottom = 0f
    relativeInsets.right = 0.3f
  }

  /**
   * Picks by character count. For 0..3 or 4 characters fonts whose ids are in the matching list
   * are left out (all fonts are used if none remain), and rows cycle through them by index. With
   * the defaults and a 4-character row, the list is [permanent_marker, wolesbro, wolesbro], so
   * row 4 (4 % 3 = 1) gets wolesbro.
   */
  override fun fontForRow(index: Int, words: Words): FontAsset {
    val lengthOfThisWord = words.countNumberOfCharacters()
    return when (lengthOfThisWord) {
      in 0..3 -> fonts.filterNot { TextDesignSunshine.INVALID_FONTS_IF_LESS_THEN_4_CHARS.contains(it.id) }
      4 -> fonts.filterNot { TextDesignSunshine.INVALID_FONTS_IF_LESS_THEN_5_CHARS.contains(it.id) }
      else -> fonts.asList()
    }.ifEmpty { fonts.asList() }.let { it[index % it.size] }
  }

  override fun modifiedText(inputText: String): String {
    // Upper-casing uses the device's default locale, so the same input can give different letters
    // on devices with different locales.
    return super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())
  }

  /**
   * Set by modifiedLines and read by randomLayoutRow. It only matches the current text once
   * modifiedLines has run for that text.
   */
  private var lineCount = 0

  override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> {
    lineCount = inputLines.size
    return inputLines
  }

  protected open val decorationsVisible: Boolean
    get() = true

  override fun generateLayoutData(text: String, width: Float): TextDesignLayoutData {
    // This is reset so that each layout pass can again make one image row. Without it, only the
    // first pass on this instance could ever make one.
    decorativeRowCreated = false
    return super.generateLayoutData(text, width)
  }

  protected open val decorativeRowsInTheMiddleOnly: Boolean
    get() = false

  /**
   * An image row is made when this returns false, not true.
   */
  val pseudoRandomUseImageRow = PseudoBoolRandom().alsoAddTo(seedPool)
  private var decorativeRowCreated = false
  override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {

    // Case is forced per font: permanent_marker rows in upper case, wolesbro rows in lower case,
    // others unchanged.
    val lineWords = when (attributes.font.id) {
      "imgly_font_permanent_marker" -> words.copyInUpperCase()
      "imgly_font_wolesbro" -> words.copyInLowerCase()
      else -> words
    }

    // This is true for the first and last line only when decorativeRowsInTheMiddleOnly is set.
    // With lineCount 3, only index 1 can become an image row.
    val randomDecoratorInTheMiddleAppeared = decorativeRowsInTheMiddleOnly && (index == 0 || index == lineCount - 1)
    // At most one image row is made per pass. Once decorativeRowCreated is set, all later rows are
    // single rows, and a pass may end with no image row at all.
    return if (!pseudoRandomUseImageRow.get() && !decorativeRowCreated && !randomDecoratorInTheMiddleAppeared) {
      decorativeRowCreated = true
      // The getter draws a new random value on each read, so it is read once to keep both images
      // from the same pair.
      val decoratorImages = randomDecoratorImages
      TextDesignRowImage(lineWords, width, attributes, decoratorImages[0], decoratorImages[1])
    } else {
      TextDesignRowSingle(lineWords, width, attributes)
    }
  }

  private val pseudoRandomRowType = PseudoListRandom { TextDesignSunshine.DECORATIVES }.alsoAddTo(seedPool)
  open override fun layoutRows(lines: ArrayList<Words>, width: Float): MutableList<TextDesignRow> {
    val layoutRows = super.layoutRows(lines, width).toMutableList()
    if (!this.decorationsVisible) return layoutRows

    // These are two separate draws from the four DECORATIVES, so the header and footer may be the
    // same image.
    val headerImageSource = pseudoRandomRowType.get()
    val footerImageSource = pseudoRandomRowType.get()

    val headerEffectRow = TextDesignRowSingleImage(
      width,
      25f,
      headerImageSource
    ).also { it.layout() }

    val footerEffectRow = TextDesignRowSingleImage(
      width,
      25f,
      footerImageSource
    ).also { it.layout() }

    // The header goes at index 0 and the footer at the end, so the result has two more rows than
    // super returned.
    layoutRows.add(0, headerEffectRow)
    layoutRows += footerEffectRow
    return layoutRows
  }

  private val pseudoRandomLineDecorativeType = PseudoRangeRandom { 0..1 }.alsoAddTo(seedPool)
  protected open val randomDecoratorImages: Array<ImageSource>
    @Size(2)
    get() = when (pseudoRandomLineDecorativeType.get()) {
      0 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_03),
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_04)
      )
      1 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_07),
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_08)
      )
      else -> throw RuntimeException("RandomOutOfRange")
    }

  companion object {
    @Suppress("unused")
    @JvmField
    var ID = "imgly_text_design_sunshine"
    /**
     * wolesbro is listed twice, so with the index-cycling in fontForRow it is used for two rows in
     * every four when all fonts are allowed.
     */
    private val DEFAULT_FONT_IDENTIFIERS = listOf("imgly_font_permanent_marker", "imgly_font_wolesbro", "imgly_font_wolesbro", "imgly_font_montserrat_light")
    private val INVALID_FONTS_IF_LESS_THEN_5_CHARS = listOf("imgly_font_montserrat_light")
    private val INVALID_FONTS_IF_LESS_THEN_4_CHARS = listOf("imgly_font_montserrat_light", "imgly_font_wolesbro")

    internal val DECORATIVES = listOf(
      TextDesignRowSingleImage.decorative1,
      TextDesignRowSingleImage.decorative2,
      TextDesignRowSingleImage.decorative3,
      TextDesignRowSingleImage.decorative4
    )

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<TextDesignSunshine> {
      override fun createFromParcel(source: Parcel) = TextDesignSunshine(source)
      override fun newArray(size: Int): Array<TextDesignSunshine?> = arrayOfNulls(size)
    }
  }
}
