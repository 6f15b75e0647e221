/*
 * Draws up to four images along the edges of a frame of the given size, each inside a strip whose
 * depth is that side's inset times a per-side fill rate. The relative insets are first scaled by
 * the width to get sizes in frame units. One lazily created Paint is tinted with the requested
 * color and reused for each image, and each image is drawn centered in its strip. Sides whose
 * image is null are skipped, so their fill rates have no effect. The companion object holds four
 * ready-made configurations.
 */
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.backend.text_design.model.SizeValue
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import ly.img.android.pesdk.kotlin_extension.drawImage
import ly.img.android.pesdk.kotlin_extension.setTintColorFilter

/**
 * Draw background with images on each side of frame.
 */
class TextDesignEqualWidthBackground(val topImage: ImageSource? = null,
                                     val leftImage: ImageSource? = null,
                                     val rightImage: ImageSource? = null,
                                     val bottomImage: ImageSource? = null,
                                     val topImageFillRate: Float = 1.0f,
                                     val leftImageFillRate: Float = 1.0f,
                                     val rightImageFillRate: Float = 1.0f,
                                     val bottomImageFillRate: Float = 1.0f
) : TextDesignBackground {

    /**
     * Preset configurations. Where the left and right sides use the same drawable, both edges show
     * the same image. In the third preset the left and right images are null, so its left and
     * right fill rates of 1.0 are never used.
     */
    companion object {
        val backgrounds = arrayOf(
                TextDesignEqualWidthBackground(
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_1),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_2),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background1_3),
                        topImageFillRate = 0.8f,
                        leftImageFillRate = 0.6f,
                        rightImageFillRate = 0.6f,
                        bottomImageFillRate = 0.8f
                ),
                TextDesignEqualWidthBackground(
                        null,
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_1),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background2_2),
                        bottomImageFillRate = 0.6f,
                        leftImageFillRate = 0.6f,
                        rightImageFillRate = 0.6f
                ),
                TextDesignEqualWidthBackground(
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_1),
                        bottomImage = ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background3_2),
                        leftImageFillRate = 1.0f,
                        rightImageFillRate = 1.0f,
                        topImageFillRate = 0.6f,
                        bottomImageFillRate = 0.6f
                ),
                TextDesignEqualWidthBackground(
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_1),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_3),
                        ImageSource.create(R.drawable.imgly_xib_image_text_design_equal_width_background4_2),
                        topImageFillRate = 0.1f,
                        bottomImageFillRate = 0.6f,
                        leftImageFillRate = 0.6f,
                        rightImageFillRate = 0.6f
                )
        )
    }


    /**
     * Created on first use without synchronization, which assumes this instance is rendered from
     * one thread. The tint is set again at the start of every render, so a color from an earlier
     * call does not carry over.
     */
    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isFilterBitmap = true
            isAntiAlias = true
        }
    }

    /**
     * Call this to render the background to the [canvas].
     */
    override fun render(canvas: Canvas, size: SizeValue, relativeInsets: MultiRect,
                        color: Int, pseudoRandom: PseudoRandom) {
        // All four insets, top and bottom included, are scaled by size.width and not by the
        // height.
        val sizedInsets = MultiRect.obtain(relativeInsets).scaleSize(size.width)
        val frame = MultiRect.obtain(0f, 0f, size.width, size.height)
        // One scratch rect serves all four sides. Each block resets it to the full frame before
        // narrowing it, so a side never inherits the previous side's bounds.
        val tempRect = MultiRect.obtain()
        // The tint is applied once here and affects all four images drawn below.
        paint.setTintColorFilter(color)

        topImage?.let {
            tempRect.apply {
                set(frame)
                // Keeps the full width but cuts the height to a top strip. Example: a scaled top
                // inset of 50 with a fill rate of 0.8 gives a strip from y 0 to y 40.
                bottom = top + sizedInsets.top * topImageFillRate
            }
            canvas.drawImage(it, tempRect, paint, ImageDrawMode.CENTER)
        }
        leftImage?.let {
            tempRect.apply {
                set(frame)
                // A strip at the left edge with the full frame height and a width of the scaled
                // left inset times leftImageFillRate.
                right = left + sizedInsets.left * leftImageFillRate
            }
            canvas.drawImage(it, tempRect, paint, ImageDrawMode.CENTER)
        }
        rightImage?.let {
            tempRect.apply {
                set(frame)
                // The strip is measured back from the right edge. Example: frame width 500, scaled
                // right inset 50, rate 0.6 gives x 470 to 500.
                left = right - sizedInsets.right * rightImageFillRate
            }
            canvas.drawImage(it, tempRect, paint, ImageDrawMode.CENTER)
        }
        bottomImage?.let {
            tempRect.apply {
                set(frame)
                // The strip is measured up from the bottom edge, so its top sits at the frame
                // height minus the scaled bottom inset times the rate.
                top = bottom - sizedInsets.bottom * bottomImageFillRate
            }
            canvas.drawImage(it, tempRect, paint, ImageDrawMode.CENTER)
        }

        // Returns the pooled rects. They must not be used after these calls.
        sizedInsets.recycle()
        tempRect.recycle()
    }
}
