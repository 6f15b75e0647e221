package ly.img.android.pesdk.backend.text_design.model.background

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.text_design.R

/**
 * A particle background of circle images.
 */
class TextDesignParticlesBackgroundCircle : TextDesignParticlesBackground(
    listOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_01),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_02),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_03),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_04),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_05),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_06),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_07),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_08),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_09),
        ImageSource.create(R.drawable.imgly_text_design_particle_circle_10)
    )
)
