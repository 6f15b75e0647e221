/*
 * Picks a seeded element from the array the supplier returns, calling the supplier on every get.
 */
package ly.img.android.pesdk.backend.random

class PseudoArrayRandom<T>(var list: () -> Array<T>) : SeedRandom {
  val pseudoRandom = PseudoRandom()

  override var seed: Long
    get() = pseudoRandom.seed
    set(value) {
      pseudoRandom.seed = value
    }

  fun get(): T {
    return pseudoRandom.pickNext(list())
  }

}
