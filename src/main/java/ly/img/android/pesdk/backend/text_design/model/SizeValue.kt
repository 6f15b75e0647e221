/*
 * A mutable width and height pair in floats, with component-wise arithmetic operators that each
 * return a new SizeValue and leave both operands unchanged. It also gives the aspect ratio and
 * value-based equality.
 */
package ly.img.android.pesdk.backend.text_design.model

import android.support.annotation.FloatRange
import android.support.annotation.Size

import ly.img.android.pesdk.backend.model.ImageSize

class SizeValue(
        @FloatRange(from = 0.0)
        var width: Float,
        @FloatRange(from = 0.0)
        var height: Float
) {

    /**
     * This is true when either dimension is zero, so a 0×5 size counts as zero.
     */
    fun isZero() = width == ZERO.width || height == ZERO.height

    constructor(@Size(2) size: ImageSize) : this(size.width.toFloat(), size.height.toFloat())

    constructor(@Size(2) size: FloatArray) : this(size[0], size[1])

    operator fun plus(size: SizeValue) = SizeValue(width + size.width, height + size.height)
    operator fun plus(size: Float) = SizeValue(width + size, height + size)
    operator fun minus(size: Float) = SizeValue(width - size, height - size)
    operator fun minus(size: SizeValue) = SizeValue(width - size.width, height - size.height)
    operator fun times(size: SizeValue) = SizeValue(width * size.width, height * size.height)
    operator fun times(size: Float) = SizeValue(width * size, height * size)
    operator fun div(size: SizeValue) = SizeValue(width / size.width, height / size.height)
    operator fun div(size: Float) = SizeValue(width / size, height / size)

    /**
     * Float division does not throw: a zero height gives Infinity, or NaN when the width is also
     * zero.
     */
    fun aspect() = width / height

    override fun toString() = "SizeValue{ width=$width, height=$height }"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SizeValue

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Combines the two float hashes with the usual 31 multiplier, so swapping width and height
     * usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    companion object {
        @JvmField
        val ZERO = SizeValue(0f, 0f)
    }
}
