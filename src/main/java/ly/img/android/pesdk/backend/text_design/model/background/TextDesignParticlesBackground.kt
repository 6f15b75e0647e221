/*
 * Scatters tinted images over the border area of a text design, outside the inset region.
 * Placement happens in a 1000 by 1000 normalized space. Candidate boxes are drawn at random and
 * kept only if they miss the inset area and every box kept so far. Sampling stops at
 * maxParticleCount kept boxes or after 1000 attempts, whichever comes first. Each kept box is then
 * drawn with a randomly picked image and alpha, scaled to the real size. The images, the alpha
 * values and the positions all come from the supplied pseudoRandom.
 */
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.ColorInt

import kotlin.math.roundToInt

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.text_design.model.SizeValue
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import ly.img.android.pesdk.kotlin_extension.drawImage
import ly.img.android.pesdk.kotlin_extension.setTintColorFilter

/**
 * Draws [images] on randomly placed particles.
 * All particles will not intersect each other or the inset area.
 */
open class TextDesignParticlesBackground(
        private val images: List<ImageSource>,
        private val relativeParticleRadius: Float = 0.04f,
        private val maxParticleCount: Int = 50
) : TextDesignBackground {

    /**
     * Lazy and unsynchronized. Every render sets the tint again, and the alpha again for each
     * particle.
     */
    val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    /**
     * Call this to render the background to the [canvas].
     */
    override fun render(canvas: Canvas, size: SizeValue, relativeInsets: MultiRect,
                        @ColorInt color: Int, pseudoRandom: PseudoRandom) {
        // Rendering needs at least one image, because pickNext chooses from this list.
        if (images.isEmpty()) throw RuntimeException("Images are empty!")

        // normalize to 1000
        val one = 1000f
        // The inner region that particles must avoid. Vertical insets are multiplied by
        // size.aspect(). Example: a relative top of 0.1 with an aspect of 0.5 moves the top to 50.
        val drawArea = MultiRect.obtain(0f, 0f, one, one).apply {
            top += (relativeInsets.top * one * size.aspect()).roundToInt()
            left += (relativeInsets.left * one).roundToInt()
            right -= (relativeInsets.right * one).roundToInt()
            bottom -= (relativeInsets.bottom * one * size.aspect()).roundToInt()
        }

        // Define Particle objects, giving up after 1000 attempts
        val particles = ArrayList<TextDesignParticle>()
        var particleCount = 0
        var pseudoRandomLoopCount = 0
        while (particleCount < maxParticleCount) {
            // Counts every attempt, including rejected ones. A crowded border can therefore end up
            // with fewer than maxParticleCount particles.
            if (pseudoRandomLoopCount++ >= 1000) break
            // With the default 0.04 the X radius is 40 units. Center X is drawn from 40..960, so
            // the box stays inside 0..1000. The Y radius is also scaled by the aspect.
            val particleRadius = (one * relativeParticleRadius).roundToInt()
            val particleRadiusY = (one * relativeParticleRadius * size.aspect()).roundToInt()
            val particleCenterX = pseudoRandom.next(particleRadius..(one.roundToInt() - particleRadius))
            val particleCenterY = pseudoRandom.next(particleRadiusY..(one.roundToInt() - particleRadiusY))
            val toAdd = MultiRect.obtain(
                    (particleCenterX - particleRadius).toFloat(),
                    (particleCenterY - particleRadiusY).toFloat(),
                    (particleCenterX + particleRadius).toFloat(),
                    (particleCenterY + particleRadiusY).toFloat())

            // A candidate is added only if it does not intersect the inset region and overlaps no
            // earlier particle.
            if (
                    !toAdd.intersect(drawArea) &&
                    particles.hasNoCollision(toAdd)
            ) {
                particles.add(TextDesignParticle(toAdd))
                particleCount++
            }
        }


        // Draw Particles
        paint.setTintColorFilter(color)
        canvas.save()
        for (particle in particles) {
            val bitmap = pseudoRandom.pickNext(images)
            // Each particle gets a random alpha from 140 to 230.
            paint.alpha = pseudoRandom.next(140..230)
            val contentFrame = particle.contentFrame
                    .scaleSize(size.width / one, size.height / one)
            canvas.drawImage(bitmap, contentFrame, paint, ImageDrawMode.FIT)
            particle.contentFrame.recycle()
        }
        canvas.restore()
    }

    /**
     * Call this to check if [particle] don't intersect with other elements
     *
     * @param particle
     */
    private fun List<TextDesignParticle>.hasNoCollision(particle: MultiRect): Boolean {
        // Compares the candidate with every particle accepted so far and stops at the first
        // overlap.
        for (element in this) {
            if (particle.intersect(element.frame)) return false
        }
        return true
    }

    companion object
}
