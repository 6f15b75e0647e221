/*
 * Keeps the behaviour inherited from the sunshine design but chooses, pseudo randomly, one of
 * three particle backgrounds and one of three pairs of decorator images. Both pickers are added to
 * seedPool alongside the design's other pseudo random sources. Every read of background or
 * randomDecoratorImages calls get() on its picker again, so the result comes from the picker on
 * each read. Both constructors set all four relative insets to 0.3 after the superclass has run.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.Size

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.random.PseudoListRandom
import ly.img.android.pesdk.backend.random.PseudoRangeRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundBrush
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundCircle
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignParticlesBackgroundTriangle

/**
 * A text design that draws one of several particle backgrounds behind the text.
 */
open class TextDesignParticles : TextDesignSunshine {
  /**
   * Keeps a fixed order of brush, circle and triangle; the background picker reads this list
   * through its lambda.
   */
  internal val backgrounds: List<TextDesignParticlesBackground> = listOf(
      TextDesignParticlesBackgroundBrush(),
      TextDesignParticlesBackgroundCircle(),
      TextDesignParticlesBackgroundTriangle()
  )

  /**
   * Chooses among the three backgrounds above and is registered with seedPool together with the
   * design's other random sources.
   */
  private val pseudoRandomBackground = PseudoListRandom { backgrounds }.alsoAddTo(seedPool)

  // The stored value is kept, but reads always return a pseudo random particle background.
  override var background: TextDesignBackground? = null
    get() = pseudoRandomBackground.get()
    set(value) {
      field = value
    }

  /**
   * The range 0..2 is inclusive, which matches the three branches of the getter below.
   */
  private val pseudoRandomDecoType = PseudoRangeRandom { 0..2 }.alsoAddTo(seedPool)

  /**
   * Each read builds a new two-element array from the current draw; a draw of 1, for example,
   * gives holder images 03 and 04. Any value outside 0..2 reaches the else branch and throws.
   */
  override val randomDecoratorImages: Array<ImageSource>
    @Size(2)
    get() = when (pseudoRandomDecoType.get()) {
      0 -> arrayOf(
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_01),
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_02)
      )
      1 -> arrayOf(
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_03),
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_04)
      )
      2 -> arrayOf(
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_05),
          ImageSource.create(R.drawable.imgly_text_design_particle_holder_06)
      )
      else -> throw RuntimeException("Random out of range")
    }

  override val decorationsVisible = false

  override val decorativeRowsInTheMiddleOnly = true

  @Suppress("unused")
  companion object {
    @JvmField
    var ID = "imgly_text_design_particles"

    @JvmField
    val CREATOR: Parcelable.Creator<TextDesignParticles> = object : Parcelable.Creator<TextDesignParticles> {
      override fun createFromParcel(source: Parcel): TextDesignParticles = TextDesignParticles(source)
      override fun newArray(size: Int): Array<TextDesignParticles?> = arrayOfNulls(size)
    }

    /** Default font identifiers of this design. */
    protected val DEFAULT_FONT_IDENTIFIERS = listOf(
        "imgly_font_permanent_marker",
        "imgly_font_wolesbro",
        "imgly_font_wolesbro",
        "imgly_font_montserrat_light")
  }

  /**
   * Uses ID and the four default font identifiers, in which wolesbro appears twice.
   */
  constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

  /**
   * Load the text design from a parcel
   */
  constructor(parcel: Parcel) : super(parcel) {
    // Runs after the superclass constructor, so these values replace whatever insets that
    // constructor left.
    relativeInsets.run {
      top = 0.3f
      left = 0.3f
      bottom = 0.3f
      right = 0.3f
    }
  }

  /** Create a text design
   *
   */
  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts) {
    // Uses the same 0.3 insets as the parcel constructor, so both ways of creating the design end
    // up alike.
    relativeInsets.run {
      top = 0.3f
      left = 0.3f
      bottom = 0.3f
      right = 0.3f
    }
  }
}
