package ly.img.android.pesdk.backend.text_design.model.background

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.text_design.R

/**
 * A particle background of brush images.
 */
class TextDesignParticlesBackgroundBrush : TextDesignParticlesBackground(
    listOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_01),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_02),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_03),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_04),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_05),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_06),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_07),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_08),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_09),
        ImageSource.create(R.drawable.imgly_text_design_particle_brush_10)
    )
)
