package ly.img.android.pesdk.backend.text_design.model.background

import ly.img.android.pesdk.backend.model.chunk.MultiRect

/**
 * Particle of [TextDesignParticlesBackground]
 */
data class TextDesignParticle(val frame: MultiRect) {

    /**
     * Get content frame of Particle
     */
    val contentFrame: MultiRect
        get() {
            // The inset is taken from the width only and applied to all four sides. For example, a
            // frame 80 wide loses 8 on each side.
            val inset = frame.width * 0.1f
            // Each read returns a new pooled rect.
            return MultiRect.obtain(frame).apply {
                top += inset
                left += inset
                right -= inset
                bottom -= inset
            }
        }

    /**
     * Call this to check intersection with another [particle]
     */
    internal fun intersect(particle: TextDesignParticle): Boolean {
        return frame.intersect(particle.frame)
    }
}
