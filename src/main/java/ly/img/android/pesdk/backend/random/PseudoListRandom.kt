/*
 * Picks a seeded element from the list the supplier returns, calling the supplier on every get.
 */
package ly.img.android.pesdk.backend.random

class PseudoListRandom<T>(var list: () -> List<T>) : SeedRandom {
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
