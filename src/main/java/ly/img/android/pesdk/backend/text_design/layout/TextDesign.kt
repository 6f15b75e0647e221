package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.random.PseudoArrayRandom
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.SeedRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.butMax
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.kotlin_extension.requireAssetById
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * A [TextDesign] describes how a text with attributes should translate into an image.
 *
 *
 * A [TextDesign] must be initialised once before use by the [TextDesign.bindStateHandler] callback.
 */
abstract class TextDesign : AbstractAsset, Parcelable {

    /**
     * Global background that will be drawn on all generated layouts
     */
    protected open var background: TextDesignBackground? = null

    /**
     * The relative line spacing will be added to the default render line spacing of the line
     */
    protected var relativeLineSpacing = 0f

    /**
     * The [stateHandler] is a reference. Do not keep a reference of any class that contains a [stateHandler]
     * in subclasses.
     *
     * @see bindStateHandler
     */
    protected var stateHandler: StateHandler? = null
        get() = field ?: throw RuntimeException("You have to call bindStateHandler before you can render the layout")

    /**
     * Contains a list of font identifiers
     */
    protected var fontIdentifiers: List<String> = emptyList()

    /**
     * Contains a list of all fonts
     */
    protected open val fonts: Array<FontAsset> by lazy {
        // This is resolved lazily on first access. From that point the assetConfig is needed, so
        // bindStateHandler must have been called, or the stateHandler getter throws.
        Array(fontIdentifiers.size) {
            assetConfig.requireAssetById(FontAsset::class, fontIdentifiers[it])
        }
    }

    /**
     * A set that contains [SeedRandom] that have to be resetet during a reset of the design
     */
    protected val seedPool: HashSet<SeedRandom> = HashSet()

    /**
     * This is used to randomize some parameters.
     * It uses the [seed] to reproduce the same random numbers.
     */
    val pseudoFontRandom: PseudoArrayRandom<FontAsset> = PseudoArrayRandom<FontAsset> { fonts }.alsoAddTo(seedPool)
    /*
     * This is used to randomize some parameters.
     * It uses the [seed] to reproduce the same random numbers.
     */
    private val pseudoLineNumberRandom = PseudoRandom().alsoAddTo(seedPool)
    /*
     * This is used to randomize some parameters.
     * It uses the [seed] to reproduce the same random numbers.
     */
    private val pseudoWordsPerLineRandom = PseudoRandom().alsoAddTo(seedPool)

    /**
     * This is the insets to the edge in a relative ui the values are between 0 and 1.
     * The insets represent the left top right and bottom of the view and will be applied between the
     * background and the text content.
     */
    protected val relativeInsets: MultiRect = MultiRect.permanent()

    /**
     * Keep in mind that you must not have a reference to anything which keeps a reference of the
     * [stateHandler].
     */
    protected val assetConfig: AssetConfig by lazy(LazyThreadSafetyMode.NONE) {
        // The getter already throws if nothing has been bound. The lazy value is not thread-safe
        // and is cached after the first call.
        stateHandler!!.getStateModel(AssetConfig::class.java)
    }

    constructor(identifier: String, fontIdentifiers: List<String>) : super(identifier) {
        this.fontIdentifiers = fontIdentifiers
    }

    /**
     * All subclasses report TextDesign as their config type.
     */
    override fun getConfigType(): Class<out AbstractAsset> {
        return TextDesign::class.java
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the font identifiers in the same position that writeToParcel writes them, after
        // the superclass data.
        fontIdentifiers = parcel.createStringArrayList()!!
    }

    /**
     * Every random source in the pool gets the same seed, so the same seed and text reproduce the
     * same line split and font choice.
     */
    fun setSeed(seed: Long) {
        seedPool.forEach {
            it.seed = seed
        }
    }

    /**
     * This sets the stateHandler, which is needed to resolve the fonts through the [assetConfig].
     */
    fun bindStateHandler(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }

    /**
     * Generates the layout based on a text
     *
     * @param text is the text that should be lined and rendered
     * @param width is the width of the layout
     * @return the final layout
     */
    open fun generateLayoutData(text: String, width: Float): TextDesignLayoutData {
        // The order matters. The text is normalised first, then split into lines and short lines
        // are merged, and only then do subclasses get to modify the lines.
        val modifiedTextString = modifiedText(text)

        val validLines = validTextLines(modifiedTextString)

        val modifiedLines = modifiedLines(validLines)


        // The row width excludes the relative insets, which are fractions of the full width. For
        // example, a width of 1000 with left 0.1 and right 0.05 gives 850.
        val layoutRows = layoutRows(modifiedLines, width - (relativeInsets.left * width) - (relativeInsets.right * width))

        return TextDesignLayoutData(
                modifiedTextString,
                modifiedLines,
                relativeInsets,
                relativeLineSpacing,
                layoutRows,
                background,
                width)
    }

    /**
     * Maybe allowed characters has to be removed from the [textLines]. Or a custom [TextDesignRow]
     * can support newlines. Than it can be useful to insert them into the list.
     *
     * @param inputText is the original text
     * @return the text that should be lined.
     */
    protected open fun modifiedText(inputText: String): String {
        // Newlines and tabs become spaces, so the only line breaks come from the computed word
        // distribution.
        return inputText
                .replace('\n', ' ')
                .replace('\t', ' ')
    }

    /**
     * The minimum number of lines for the given [Words]. If this is overridden it is recommended to
     * override [maximumNumberOfLines] too.
     *
     * @param words that will be used in the text design
     * @return the minimum number of lines.
     */
    protected open fun minimumNumberOfLines(words: Words): Int {
        // A square-root split gives a roughly square block. For example, 9 words give 3 lines and
        // 10 words give 4 lines.
        return ceil(sqrt(words.size.toDouble())).toInt()
    }

    /**
     * The maximum number of lines for the given [Words]. If this is overridden it is recommended to
     * override [minimumNumberOfLines] too.
     *
     * @param words that will be used in the text design
     * @return the maximum number of lines.
     */
    protected open fun maximumNumberOfLines(words: Words): Int {
        return words.size
    }

    /**
     * @param words that will be used in the text design
     * @return a [Int] that indicates the count of ines that will be generated
     */
    private fun calculatedNumberOfLines(words: Words): Int {
        val min = minimumNumberOfLines(words)

        // Min
        var targetLines = min

        // Randomize lines if there are at least 4 words
        if (words.size >= 4) {
            // With at least four words, zero up to 40% of the minimum (at least one) extra lines
            // are added. For example, 10 words give a minimum of ceil(sqrt(10)) = 4, so 4 +
            // next(0..1) lines, capped by maximumNumberOfLines.
            val randomPlus = pseudoLineNumberRandom.next(0..(min * 0.4f).butMin(1f).toInt())
            targetLines += randomPlus
        }

        // Check if we go beyond maximumNumberOfLines
        targetLines = targetLines.butMax(maximumNumberOfLines(words))
        return targetLines
    }


    /**
     * Keep in mind that one new [TextDesignRow] is needed for each line.
     *
     * @param lines a list of lines as [Words] arrays.
     * @param width is a [Float] representing the maximum width of a [TextDesignRow]
     */
    protected open fun layoutRows(lines: ArrayList<Words>, width: Float): List<TextDesignRow> {
        // Each row is laid out immediately after it is created. The font for a row is drawn from
        // pseudoFontRandom in row order, so the result depends on that order.
        return lines.mapIndexed { index, words ->
            randomLayoutRow(
                    words,
                    index,
                    width,
                    TextDesignAttributes(fontForRow(index, lines[index]))).also {
                it.layout()
            }
        }
    }

    /**
     * Override this to have a completely cutom TextRow.
     *
     * @param words that will be wrapped within the [TextDesignRow]
     * @param index is a [Int] that indicates the row number of this [TextDesignRow]
     * @param width is a [Float] representing the maximum width of a [TextDesignRow]
     * @return a [TextDesignRow]
     */
    protected open fun randomLayoutRow(
            words: Words,
            index: Int,
            width: Float,
            attributes: TextDesignAttributes)
            : TextDesignRow {
        return TextDesignRowSingle(words, width, attributes)
    }

    /**
     * This methode randomly determines the number of words per line. Each line gets at least one word.
     *
     * @param numberOfLines this is the number of lines the input text should be splitted.
     * @return the number of words for each line
     */
    private fun randomizedNumberOfWordsPerLine(numberOfLines: Int, numberOfWords: Int): IntArray {
        // Zero lines are only allowed for zero words. Otherwise there would be no slot to put the
        // words in.
        if (numberOfLines == 0 && numberOfWords > 0) throw IllegalArgumentException("zero lines by more then zero words")

        // Every line starts with one word, and each remaining word goes to a randomly chosen line.
        // The counts therefore always sum to numberOfWords, provided numberOfLines is not larger
        // than numberOfWords. For example, 5 lines and 8 words give 3 random increments.
        val wordsPerLine = IntArray(numberOfLines)
        wordsPerLine.fill(1)

        for (i in numberOfLines until numberOfWords) {
            val insertionIndex = pseudoWordsPerLineRandom.next(numberOfLines)
            wordsPerLine[insertionIndex]++
        }
        return wordsPerLine
    }

    /**
     * This methode and [randomizedNumberOfWordsPerLine] will splitt an input string into lines. Each
     * word is a element and will be collected on one TextLine which is a Words object.
     *
     * @param words [Words] object of the input text that should be splitted into lines
     * @param numberOfWordsPerLine the number of words for each line
     * @return the text lines
     */
    private fun textLines(words: Words, numberOfWordsPerLine: IntArray): ArrayList<Words> {
        val out = ArrayList<Words>()
        var from = 0
        numberOfWordsPerLine.forEach { numWords ->
            val to = (from + numWords).butMax(words.size)
            out.add(Words(words.subList(from, to)))
            from = to
        }
        return out
    }

    /**
     * This methode and [randomizedNumberOfWordsPerLine] will splitt an input string into lines. Each
     * word is a element and will be collected on one TextLine which is a Words object.
     *
     * @param textString this is the input text that should be splitted
     * @return the text lines
     */
    private fun textLines(textString: String): ArrayList<Words> {
        val words = Words()
        words.splitIntoWords(textString)
        return textLines(words, randomizedNumberOfWordsPerLine(calculatedNumberOfLines(words), words.size))
    }

    /**
     * Splits the input text into lines and merges lines with less than three characters into the
     * shorter neighbour line.
     *
     * @param text this is the input text that should be splitted
     * @return the text lines
     */
    protected open fun validTextLines(text: String): ArrayList<Words> {
        val lines = textLines(text)

        // Repeats until a pass finds no line under three characters or only one line is left. Each
        // pass merges at most one short line, because the loop stops at a second short line after
        // the first is found.
        var removeIndex: Int
        do {
            removeIndex = -1
            // Search for line that are less then three chars
            var index = 0
            for (line in lines) {
                if (line.countNumberOfCharacters() < 3) {
                    if (removeIndex > -1) break

                    removeIndex = index
                }
                index++
            }

            if (removeIndex > -1) {
                val firstLine = lines.getOrNull(removeIndex - 1)
                val secondLine = lines.getOrNull(removeIndex + 1)

                // A missing neighbour counts as Int.MAX_VALUE, so a short first line merges
                // forward and a short last line merges backward. If both neighbours are missing,
                // which can only happen when the list has a single line, the comparison is false
                // and the null-safe call on secondLine means nothing is added.
                val firstLineLength = firstLine?.countNumberOfCharacters() ?: Int.MAX_VALUE
                val secondLineLength = secondLine?.countNumberOfCharacters() ?: Int.MAX_VALUE

                // On a tie the short line merges into the following line, prepended at index 0 so
                // the word order is kept.
                val oneLowerThenTwo = firstLineLength < secondLineLength
                if (oneLowerThenTwo) {
                    firstLine?.addAll(lines.removeAt(removeIndex))
                } else {
                    secondLine?.addAll(0, lines.removeAt(removeIndex))
                }
            }

        } while (removeIndex > -1 && lines.size > 1)

        return lines
    }

    /**
     * Overwrite this method to be able to apply line specific font.
     */
    protected open fun fontForRow(index: Int, words: Words): FontAsset {
        // The default picks a seeded random font from fonts, independent of index and words.
        return pseudoFontRandom.get()
    }

    /**
     * Overwrite this method to be able to analyse the lines and then for example remove words that
     * are already used in some previous line.
     */
    protected open fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> {
        return inputLines
    }


    //******************************** Parcelable implementation ******************** Start ************
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // This must stay after super.writeToParcel to match the read order in the Parcel
        // constructor.
        dest?.writeStringList(fontIdentifiers)
    }

    companion object
    //************************************* Parcelable implementation ************************** End ************

}
