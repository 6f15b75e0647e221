package ly.img.android.pesdk.backend.text_design.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.support.annotation.ColorInt
import android.support.annotation.WorkerThread

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.text_design.layout.TextDesign
import ly.img.android.pesdk.backend.text_design.model.SizeValue
import ly.img.android.pesdk.backend.text_design.model.TextDesignLayoutData
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMasked

/**
 * A renderer to calculate the layout of text-design and draw it in a canvas.
 */
@Suppress("kotlin:S117","kotlin:S100")
class TextDesignRenderer(private val stateHandler: StateHandler) {
    /* private reference to a calculated layout */
    private var layoutData: TextDesignLayoutData? = null
    /** a consist seed to enable same effects*/
    private var seed: Long = 0

    /**
     * To check if a layout is calculated.
     */
    val hasLayout get() = layoutData != null

    /**
     * Calculate a layout of a [TextDesign] with the seed and bound the stateHandler.
     */
    fun createLayout(layout: TextDesign, text: String, seed: Long) {
        this.seed = seed
        layout.bindStateHandler(stateHandler)
        layout.setSeed(seed)
        // Layouts are generated in a fixed 1000-unit input space; drawToCanvas later scales that
        // space down to the real width.
        layoutData = layout.generateLayoutData(text, /* max input constant */ 1000f)
    }

    /**
     * Draw every row of the layout with the passed parameters.
     *
     * @param canvas where the text should be drawn
     * @param destinationWidth the width of the text, height will be generated
     * @param color the text color
     * @param isInverted true draw the text in inverted mode if the row is transparent, else it can
     *          not draw a background because of the transparency
     */
    @WorkerThread
    fun drawToCanvas(canvas: Canvas, destinationWidth: Float, @ColorInt color: Int,
                     isInverted: Boolean) {
        // Example: a destination width of 500 gives scale 0.5, so a row 200 units tall is drawn
        // 100 pixels tall.
        val scale = destinationWidth / 1000f
        val aspect = calculateAspect()
        // Throws if createLayout has not been called, because no layout data exists yet.
        val layoutData = layoutData ?: throw RuntimeException("generate layout first")

        val width = Math.round(destinationWidth).toFloat()
        // Height comes from the layout aspect, so the output keeps the layout proportions.
        // Example: width 500 and aspect 2.5 give height 200.
        val height = Math.round(width / aspect).toFloat()

        val padding = MultiRect.obtain().also { padding ->
            padding.top = layoutData.relativeInsets.top
            padding.left = layoutData.relativeInsets.left
            padding.bottom = layoutData.relativeInsets.bottom
            padding.right = layoutData.relativeInsets.right
        }.scaleSize(1000f)

        /* max input height constant */
        val maxHeight = 1000f
        val paddingTop = padding.top
        val lineSpacing = maxHeight * layoutData.relativeLineSpacing
        var offsetY = paddingTop


        canvas.save()
        try {
            // The background is drawn before the scale is applied, so it uses real pixel sizes and
            // the unscaled relative insets. A fresh PseudoRandom from the same seed keeps its
            // effects repeatable.
            layoutData.background?.render(canvas, SizeValue(width, height), layoutData.relativeInsets,
                    if(isInverted) Color.WHITE else color, PseudoRandom(seed))

            // scales from max input values to real values
            canvas.scale(scale, scale)

            val transformation = Transformation.obtain()
            layoutData.rows.forEach { row ->
                canvas.save()

                // The single Transformation is reused for every row, so it must be reset before
                // each row is set up.
                transformation.reset()
                transformation.postTranslate(padding.left, offsetY)
                // The skew is applied after the translation so that each row is sheared around its
                // own top-left offset.
                transformation.postSkew(0f, row.shearingAngle)

                canvas.concat(transformation)

                row.attributes.textColor = if(isInverted) Color.WHITE else color
                row.attributes.tintColor = if(isInverted) Color.WHITE else color

                if (row is TextDesignRowMasked) {
                    row.backgroundColor = if(isInverted) Color.WHITE else color
                    row.isUsedInInvertedLayout = isInverted
                }

                row.willRender(canvas)

                row.render(canvas)

                row.didRender(canvas)

                canvas.restore()

                // The vertical offset moves by the row height plus line spacing, both in 1000-unit
                // space.
                offsetY += row.size.height + lineSpacing
            }
            transformation.recycle()
        } finally {
            canvas.restore()
        }

        // In inverted mode everything was drawn white. SRC_OUT then fills the text color only
        // where nothing was drawn, which cuts the text out of a solid background.
        if (isInverted) {
            // The rect reaches one pixel past each edge so rounding cannot leave an unfilled
            // border.
            val rect = MultiRect.obtain(-1f,-1f,width+1f,height+1f)
            canvas.drawRect(rect, paint.also { paint ->
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                paint.color = color
            })

            rect.recycle()
        }
    }

    /** The internal cached paint object */
    val paint: Paint by lazy {
        Paint().also {
            it.isFilterBitmap = true
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
        }
    }

    /** calculate the aspect of the generated layout*/
    @WorkerThread
    fun calculateAspect(): Float {
        val size = layoutData?.size ?: throw RuntimeException("generate layout first")
        // The aspect is width over height; a zero height gives an infinite or NaN result.
        return size.width / size.height
    }

    companion object {}
}
