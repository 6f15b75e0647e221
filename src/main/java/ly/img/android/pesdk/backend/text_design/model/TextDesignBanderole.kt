/*
 * Describes a background image with text laid over it. It pairs an image source with a font id and
 * with insets, given as fractions, that place the text rectangle inside the image. The class is
 * Parcelable: writeToParcel writes the image, then the font id, then the insets, and the Parcel
 * constructor reads them back in that same order. The companion object holds four ready-made
 * presets and the CREATOR that Android uses to rebuild instances.
 */
package ly.img.android.pesdk.backend.text_design.model

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.R
import ly.img.android.pesdk.kotlin_extension.KParcelable

data class TextDesignBanderole constructor(
        internal val image: ImageSource,
        internal val fontId: String,
        private val relativeInsets: MultiRect
) : KParcelable {

    /**
     * The reads must stay in the same order as the writes in writeToParcel. Each `!!` throws if
     * the parcel holds null for that field.
     */
    constructor(p: Parcel) : this(
            image = p.readParcelable(ImageSource::class.java.classLoader)!!,
            fontId = p.readString()!!,
            relativeInsets = p.readParcelable(MultiRect::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, 0)
        dest.writeString(fontId)
        dest.writeParcelable(relativeInsets, 0)
    }

    /**
     * Gets a MultiRect from the stored fractional insets and passes the width to scaleSize.
     * TextDesignLayoutData likewise multiplies every inset, top and bottom included, by the width
     * alone.
     */
    fun insets(width: Float): MultiRect =
            MultiRect.obtain(relativeInsets).scaleSize(width)

    companion object {
        @JvmField
        val small = TextDesignBanderole(
                fontId = "imgly_font_campton_bold",
                image = ImageSource.create(R.drawable.imgly_text_design_asset_banderole_small),
                // the relative insets for the text rectangle to the background image size
                relativeInsets = MultiRect.obtain().also {
                    // Wide side insets of 0.2 on each side leave only the middle 60% of the width
                    // for text.
                    it.top = 0.05F
                    it.left = 0.2F
                    it.bottom = 0.05F
                    it.right = 0.2F
                }
        )

        @JvmField
        val rectangle = TextDesignBanderole(
                fontId = "imgly_font_campton_bold",
                image = ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
                // the relative insets for the text rectangle to the background image size
                relativeInsets = MultiRect.obtain().also {
                    // The plain background uses an even 0.05 inset on all four sides.
                    it.top = 0.05F
                    it.left = 0.05F
                    it.bottom = 0.05F
                    it.right = 0.05F
                }
        )

        // These are the same insets as small, but with a different font and image.
        @JvmField
        val celebrate1 = TextDesignBanderole(
                fontId = "imgly_font_rasa_500",
                image = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_01),
                // the relative insets for the text rectangle to the background image size
                relativeInsets = MultiRect.obtain().also {
                    it.top = 0.05F
                    it.left = 0.2F
                    it.bottom = 0.05F
                    it.right = 0.2F
                }
        )

        @JvmField
        val celebrate2 = TextDesignBanderole(
                fontId = "imgly_font_rasa_500",
                image = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_02),
                // the relative insets for the text rectangle to the background image size
                relativeInsets = MultiRect.obtain().also {
                    it.top = 0.05F
                    it.left = 0.2F
                    it.bottom = 0.05F
                    it.right = 0.2F
                }
        )

        // Parcelable needs a static CREATOR field. @JvmField exposes it as a real static field
        // instead of through an accessor.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextDesignBanderole> {
            override fun createFromParcel(source: Parcel) = TextDesignBanderole(source)
            override fun newArray(size: Int) = arrayOfNulls<TextDesignBanderole>(size)
        }
    }
}
