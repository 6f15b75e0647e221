package ly.img.android.pesdk.backend.random

import java.util.HashSet

/**
 * A source of pseudo random values whose sequence starts anew from its [seed].
 */
interface SeedRandom {
  var seed: Long
}

/**
 * Returns the receiver so a generator can be created and registered in one expression; the set
 * keeps each instance once.
 */
fun <A : SeedRandom> A.alsoAddTo(pool: HashSet<SeedRandom>): A {
  pool.add(this)
  return this
}
