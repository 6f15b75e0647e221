/*
 * Holds the font, colors, alignment and line spacing that text-design rows read to lay out and
 * draw their text.
 */
package ly.img.android.pesdk.backend.text_design.model.config

import android.graphics.Color
import android.graphics.Paint
import kotlin.jvm.JvmField
import ly.img.android.pesdk.backend.model.config.FontAsset

/**
 * textColor defaults to the tintColor passed in; changing tintColor later does not update it.
 */
data class TextDesignAttributes(
    var font: FontAsset,
    var tintColor: Int = Color.WHITE,
    var textColor: Int = tintColor,
    var alignment: Paint.Align = Paint.Align.LEFT,
    var lineSpacing: Float = 1f
                               ) {
    companion object {
        @JvmField
        val DUMMY = TextDesignAttributes(FontAsset("", ""))
    }
}
