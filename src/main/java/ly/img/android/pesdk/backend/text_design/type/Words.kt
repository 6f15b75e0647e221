/*
 * Holds a list of words and turns it back into text, either joined with one separator or spread
 * evenly over a requested number of lines. Words are split on single spaces with empty pieces
 * dropped. The case-converted copies use the default locale.
 */
package ly.img.android.pesdk.backend.text_design.type

import android.support.annotation.IntRange

import ly.img.android.pesdk.kotlin_extension.butMax

class Words: ArrayList<String> {
  constructor() : super()
  constructor(size: Int, init: (Int) -> String) : super(size) {
    for (i in 0 until size) {
      add(init(i))
    }
  }

  constructor(size: Int) : super(size)
  constructor(c: Collection<String>?) : super(c)

  override fun contains(element: String): Boolean = super.contains(element)
  override val size: Int
    get() = super.size

  override fun indexOf(element: String): Int = super.indexOf(element)
  override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
  override fun remove(element: String): Boolean = super.remove(element)
  override fun removeAt(index: Int): String = super.removeAt(index)

  fun splitIntoWords(text: String) {
    // Appends to any existing words: "a  b" splits into a, empty and b, and only a and b are kept.
    addAll(text.split(" ").filterNot { it == " " || it == "" })
  }

  fun countNumberOfCharacters(): Int {
    // Counts only the characters inside words, with no separators.
    return sumBy(String::length)
  }

  /**
   * An empty list gives an empty string, and the separator goes only between words.
   */
  fun joined(separator: String): String {
    var charsString = ""
    forEachIndexed { index, s ->
      if (index == 0) {
        charsString = s
      } else {
        charsString += "$separator$s"
      }
    }
    return charsString
  }

  fun joined(@IntRange(from = 1) numberOfLines: Int = 1) : List<String> {
    val words = this
    val returnList = ArrayList<String>(numberOfLines)
    val numberOfWords = words.size


    // numberOfLines must be at least 1, because zero would divide by zero. The first overFlow
    // lines get one extra word: 5 words over 3 lines gives 2, 2 and 1, while 2 words over 3 lines
    // leaves the last line empty.
    val normalSlice = numberOfWords / numberOfLines
    val overFlow = numberOfWords % numberOfLines
    var startWordIndex = 0

    for (i in 0 until numberOfLines) {
      val endWordIndex = (startWordIndex + normalSlice + if (i < overFlow) 1 else 0).butMax(
        numberOfWords
      )
      var line = ""
      for (wordIndex in startWordIndex until endWordIndex) {
        line = line.plus(
          if (wordIndex == startWordIndex) {
            words[wordIndex]
          } else {
            " " + words[wordIndex]
          }
        )
      }

      returnList.add(line)
      startWordIndex = endWordIndex
    }

    return returnList
  }

  fun copyInLowerCase(): Words {
    // Case mapping depends on the device's default locale, so results can differ between devices.
    return Words(size) { this[it].lowercase(java.util.Locale.getDefault()) }
  }

  fun copyInUpperCase(): Words {
    return Words(size) { this[it].uppercase(java.util.Locale.getDefault()) }
  }



}
