/*
 * Seeded weighted coin flip. With falseChance 1 and trueChance 3, next(4) gives 0 to 3, and 1 to 3
 * mean true.
 */
package ly.img.android.pesdk.backend.random

class PseudoBoolRandom(val falseChance: Int = 1, val trueChance: Int = 1) : SeedRandom {
  val pseudoRandom = PseudoRandom()

  override var seed: Long
    get() = pseudoRandom.seed
    set(value) {
      pseudoRandom.seed = value
    }

  fun get(): Boolean {
    return pseudoRandom.next(falseChance + trueChance) >= falseChance
  }

}
