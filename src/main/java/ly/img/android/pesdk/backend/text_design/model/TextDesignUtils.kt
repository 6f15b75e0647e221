/*
 * Scales two objects, keeping their aspect ratios, so they fit a frame together. Each result is a
 * four-value array: first width and height, then second width and height.
 */
package ly.img.android.pesdk.backend.text_design.model

import android.support.annotation.Size

import ly.img.android.pesdk.kotlin_extension.Size2

internal class TextDesignUtils {
    companion object {

        /**
         * Places the objects side by side at one shared height h, where the widths h·w1/h1 +
         * h·w2/h2 add up to frameWidth, so h = W·h1·h2 / (w1·h2 + w2·h1). Example: W = 100, 2×1
         * and 1×1 give 66.7×33.3 and 33.3×33.3.
         */
        @JvmStatic
        @Size(4)
        fun fitTwoInWidth(frameWidth: Float, firstObjWidth: Float, firstObjHeight: Float, secondObjWidth: Float, secondObjHeight: Float): FloatArray {
            val firstProduct = firstObjWidth * secondObjHeight
            val dVals =
                    secondObjWidth * firstObjHeight +
                            firstProduct
            val firstWidth =
                    firstProduct * frameWidth / dVals
            val height =
                    firstObjHeight * secondObjHeight * frameWidth / dVals
            return Size2(
                    firstWidth,
                    height,
                    frameWidth - firstWidth,
                    height)
        }

        /**
         * Stacks the objects at one shared width w, where the heights w·h1/w1 + w·h2/w2 add up to
         * frameHeight. Example: H = 100, 1×2 and 1×1 give 33.3×66.7 and 33.3×33.3.
         */
        @JvmStatic
        @Size(4)
        fun fitTwoInHeight(frameHeight: Float, firstObjWidth: Float, firstObjHeight: Float, secondObjWidth: Float, secondObjHeight: Float): FloatArray {
            val firstProduct = firstObjHeight * secondObjWidth
            val dVals =
                    secondObjHeight * firstObjWidth +
                            firstProduct
            val firstWidth =
                    firstObjWidth * secondObjWidth * frameHeight / dVals
            val firstHeight =
                    firstProduct * frameHeight / dVals
            return Size2(
                    firstWidth,
                    firstHeight,
                    firstWidth,
                    frameHeight - firstHeight)
        }
    }
}
