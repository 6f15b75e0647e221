package ly.img.android.pesdk.kotlin_extension

/**
 * The value, but at least [min].
 */
infix fun Float.butMin(min: Float): Float = if (this < min) min else this

/**
 * The value, but at most [max].
 */
infix fun Int.butMax(max: Int): Int = if (this > max) max else this

/**
 * Multiplies every value of the array by [scale], in place.
 *
 * @return the same array
 */
fun FloatArray.scaleAll(scale: Float): FloatArray {
    for (i in indices) {
        // This changes the receiver itself, so every holder of the array sees the scaled values.
        this[i] *= scale
    }
    return this
}

/**
 * Two sizes in one array: width and height of the first, then of the second.
 */
@Suppress("FunctionName")
fun Size2(firstWidth: Float, firstHeight: Float, secondWidth: Float, secondHeight: Float): FloatArray =
    floatArrayOf(firstWidth, firstHeight, secondWidth, secondHeight)

/**
 * Three values in one array.
 */
@Suppress("FunctionName")
fun Float3(first: Float, second: Float, third: Float): FloatArray = floatArrayOf(first, second, third)
