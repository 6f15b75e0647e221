/*
 * Draws a seeded integer, both ends included, from the range the supplier returns at each get.
 */
package ly.img.android.pesdk.backend.random

import kotlin.ranges.IntRange

class PseudoRangeRandom(var range: () -> IntRange) : SeedRandom {
  val pseudoRandom = PseudoRandom()

  override var seed: Long
    get() = pseudoRandom.seed
    set(value) {
      pseudoRandom.seed = value
    }

  fun get(): Int {
    return pseudoRandom.next(range())
  }

}
