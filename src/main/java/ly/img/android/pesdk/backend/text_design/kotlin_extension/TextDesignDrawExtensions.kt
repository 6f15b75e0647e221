package ly.img.android.pesdk.backend.text_design.kotlin_extension

import android.graphics.Canvas
import android.graphics.Paint

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

fun Canvas.drawTextAccurateInFrame(text: String, paint: Paint, frame: MultiRect, fixOffset: Boolean = false) {
  save()
  val font = DrawableFont(paint.typeface)
  // Bounds are measured at the paint's text size, and the scale maps that width onto the frame. Bounds 500
  // wide and a frame 100 wide give 0.2.
  val originBounds = font.boundsOf(str = text, fontSize = paint.textSize, alignment = paint.textAlign)
  val scale = frame.width / originBounds.width

  translate(frame.left, frame.top)
  scale(scale, scale)
  // Moves the bounds' top-left onto the frame origin; otherwise the baseline sits at the frame
  // top.
  if (fixOffset) {
    translate(-originBounds.left, -originBounds.top)
  }
  drawText(text, 0f, 0f, paint)
  restore()
}
