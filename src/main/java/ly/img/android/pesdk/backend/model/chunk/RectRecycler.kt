/*
 * Keeps up to 80 spare Rect objects so callers can reuse them instead of allocating. obtain takes
 * the first filled slot, or makes a new Rect when none is left, and then sets its coordinates.
 * recycle puts a rect into the first empty slot. Both walk the same array while holding its lock.
 */
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Rect

object RectRecycler {
  private const val REUSE_COUNT = 80
  private val reusePool: Array<Rect?> = Array(REUSE_COUNT) { null }

  @JvmStatic
  fun obtain(left: Int, top: Int, right: Int, bottom: Int): Rect {
    val rect = internalObtain()
    rect.set(left, top, right, bottom)
    return rect
  }

  @JvmStatic
  fun obtain(r: Rect): Rect {
    val rect = internalObtain()
    rect.set(r)
    return rect
  }

  @JvmStatic
  fun obtain(): Rect {
    val rect = internalObtain()
    // Pooled rects keep their old coordinates, so even this empty overload must reset them.
    rect.set(0, 0, 0, 0)
    return rect
  }

  @Synchronized
  private fun internalObtain(): Rect {
    synchronized(reusePool) {
      for (i in 0 until REUSE_COUNT) {
        val value = reusePool[i]
        if (value != null) {
          reusePool[i] = null
          return value
        }
      }
    }
    return Rect()
  }

  @Synchronized
  @JvmStatic
  fun recycle(rect: MultiRect) {
    rect.recycle()
  }

  @Synchronized
  @JvmStatic
  fun recycle(rect: Rect) {
    synchronized(reusePool) {
      for (i in 0 until REUSE_COUNT) {
        val current = reusePool[i]
        // When every slot is full, the rect is simply not kept.
        if (current == null) {
          reusePool[i] = rect
          return
        }
      }
    }
  }
}
