/*
 * Produces a repeatable integer sequence: each next() stores its result as the new seed. The
 * range, bool, float and pick helpers all derive from next().
 */
package ly.img.android.pesdk.backend.random

import android.support.annotation.IntRange

class PseudoRandom(override var seed: Long = System.nanoTime()) : SeedRandom {

  // Park-Miller minimal standard generator, computed with Schrage's method
  fun next(): Int {
    // Only the seed's low 32 bits are used, and 0 or 2147483647 become 1.
    val intSeed = seed.toInt().let { if (it == 0 || it == 2147483647) 1 else it }
    val div = intSeed / 127773
    val mod = intSeed % 127773 * 16807 - div * 2836
    val pos = if (mod > 0) mod else mod + 2147483647
    // catch for int min value
    val savePos = if (pos == -1) 2147483646 else pos

    seed = savePos.toLong()
    return savePos
  }

  fun next(@IntRange(from = 1) range: Int): Int = next() % range
  fun next(range: kotlin.ranges.IntRange): Int = next(range.first, range.last)
  fun next(from: Int = 0, @IntRange(from = 1) to: Int): Int {
    // Both ends are inclusive: from 3 to 5 gives next(3) + 3, so 3, 4 or 5.
    return next(to - from + 1) + from
  }

  fun nextBool() = next(2) == 0
  fun nextFloat() = next() / 2.1474836E9f

  fun <T> pickNext(from: Array<T>): T {
    return from[next(from.size)]
  }

  fun <T> pickNext(from: List<T>): T {
    return from[next(from.size)]
  }

  companion object {
  }
}
