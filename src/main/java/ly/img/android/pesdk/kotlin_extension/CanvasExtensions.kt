package ly.img.android.pesdk.kotlin_extension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.support.annotation.ColorInt
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import kotlin.math.min

/**
 * How an image is drawn into a frame.
 */
enum class ImageDrawMode {
    /**
     * The image fills the frame exactly; with cap insets, only its middle parts stretch.
     */
    FIT,
    /**
     * The image keeps its aspect and is as large as fits, centred in the frame.
     */
    CENTER
}

/**
 * Draws the image into the frame.
 *
 * @param capInsets the left, top, right and bottom borders of the image, in its pixels, that keep
 * their size when the image is drawn with [ImageDrawMode.FIT] (they shrink only if the frame is
 * smaller than they are); null to stretch the whole image
 */
fun Canvas.drawImage(image: ImageSource, frame: MultiRect, paint: Paint, drawMode: ImageDrawMode, capInsets: Rect? = null) {
    val bitmap = image.getBitmap() ?: return
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    // An empty bitmap or frame draws nothing. Letting it through would make the scale divisions
    // below give infinity or NaN.
    if (width <= 0f || height <= 0f || frame.width() <= 0f || frame.height() <= 0f) return

    when (drawMode) {
        ImageDrawMode.CENTER -> {
            // For example, a 200x100 image in a 100x100 frame gets scale min(0.5, 1) = 0.5. It is
            // drawn 100x50 with top = centerY - 25.
            val scale = min(frame.width() / width, frame.height() / height)
            val left = frame.centerX() - width * scale / 2f
            val top = frame.centerY() - height * scale / 2f
            drawBitmap(bitmap, null, RectF(left, top, left + width * scale, top + height * scale), paint)
        }
        ImageDrawMode.FIT -> if (capInsets == null) {
            drawBitmap(bitmap, null, frame, paint)
        } else {
            // One scale for both axes shrinks all caps evenly once a frame side is smaller than
            // its two insets, e.g. 20 + 20 in a 30-wide frame gives 0.75, so each cap is 15.
            // coerceAtLeast(1) keeps zero insets from dividing by zero.
            val capScale = min(1f, min(
                frame.width() / (capInsets.left + capInsets.right).coerceAtLeast(1),
                frame.height() / (capInsets.top + capInsets.bottom).coerceAtLeast(1)
            ))
            val sourceX = floatArrayOf(0f, capInsets.left.toFloat(), width - capInsets.right, width)
            val sourceY = floatArrayOf(0f, capInsets.top.toFloat(), height - capInsets.bottom, height)
            val targetX = floatArrayOf(frame.left, frame.left + capInsets.left * capScale, frame.right - capInsets.right * capScale, frame.right)
            val targetY = floatArrayOf(frame.top, frame.top + capInsets.top * capScale, frame.bottom - capInsets.bottom * capScale, frame.bottom)
            val source = Rect()
            val target = RectF()
            // This is a 3x3 grid. Corners keep their size, edge cells stretch along one axis and
            // the middle cell along both.
            for (row in 0..2) {
                for (column in 0..2) {
                    source.set(sourceX[column].toInt(), sourceY[row].toInt(), sourceX[column + 1].toInt(), sourceY[row + 1].toInt())
                    target.set(targetX[column], targetY[row], targetX[column + 1], targetY[row + 1])
                    // A cell is empty when its insets are zero or the caps meet. Empty cells are
                    // skipped.
                    if (!source.isEmpty && !target.isEmpty) {
                        drawBitmap(bitmap, source, target, paint)
                    }
                }
            }
        }
    }
}

/**
 * Makes the paint draw images in the colour, with their own alpha.
 */
fun Paint.setTintColorFilter(@ColorInt color: Int) {
    // The paint colour fills wherever the image has alpha, and transparent parts stay transparent.
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
