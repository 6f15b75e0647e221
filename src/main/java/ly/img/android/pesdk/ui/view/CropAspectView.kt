/*
 * Draws a rectangle of a given width-to-height ratio, first filled and then outlined, centred
 * inside the view's padding. The fill and stroke colours come from two optional ColorStateLists
 * read from the layout attributes. drawableStateChanged turns those lists into the current colours
 * for the view's state, and onDraw paints with whatever colours it last resolved. Setting aspect
 * triggers a redraw.
 */
package ly.img.android.pesdk.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.floor

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.ui.transform.R

class CropAspectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Ratio handed to generateCenteredRect with a height of 1, so 2 means twice as wide as tall;
     * the setter invalidates so the next onDraw uses it.
     */
    var aspect: Float = 0.toFloat()
        set(value) {
            field = value
            invalidate()
        }
    private var currentStrokeColor: Int = 0
    private var currentFillColor: Int = 0
    /**
     * Pixels per dp, used to make the outline 1 dp wide.
     */
    private val uiDensity: Float = resources.displayMetrics.density
    val paint: Paint  by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    internal var strokeColorStateList: ColorStateList? = null
    internal var fillColorStateList: ColorStateList? = null

    init {
        setWillNotDraw(false)
        val styled = if (attrs != null) context.theme.obtainStyledAttributes(attrs, R.styleable.CropAspectView, defStyleAttr, 0) else null
        strokeColorStateList = styled?.getColorStateList(R.styleable.CropAspectView_strokeColor)
        fillColorStateList = styled?.getColorStateList(R.styleable.CropAspectView_fillColor)
        // Called once here so the colours are resolved before the first draw; without attrs both
        // lists stay null and both colours stay 0.
        drawableStateChanged()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val state = drawableState
        strokeColorStateList?.let {
            // The previous colour is the fallback, so a state the list does not match keeps the
            // last colour.
            currentStrokeColor = it.getColorForState(state, currentStrokeColor)
        }
        fillColorStateList?.let {
            currentFillColor = it.getColorForState(state, currentFillColor)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.also { paint ->
            paint.color = currentFillColor
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            val uiStrokeWidth = uiDensity * 1f
            // The fill is fitted into the content area shrunk by one stroke width, then shifted by
            // half a stroke. At density 2 and a 100x50 content box, the fill fits 98x48 and moves
            // by floor(padding + 1).
            val drawRect = MultiRect.generateCenteredRect(aspect.toDouble(), 1f.toDouble(), (width - paddingLeft - paddingRight).toDouble() - uiStrokeWidth.toDouble(), (height - paddingTop - paddingBottom).toDouble() - uiStrokeWidth.toDouble())
            drawRect.offset(floor(paddingLeft + uiStrokeWidth / 2.0).toFloat(), floor(paddingTop + uiStrokeWidth / 2.0).toFloat())
            canvas?.drawRect(drawRect, paint)

            paint.color = currentStrokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = uiStrokeWidth
            // The outline uses the full content area; a Paint stroke is centred on the rectangle
            // edge.
            val strokeRect = MultiRect.generateCenteredRect(aspect.toDouble(), 1f.toDouble(), (width - paddingLeft - paddingRight).toDouble(), (height - paddingTop - paddingBottom).toDouble())
            strokeRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            canvas?.drawRect(strokeRect, paint)
        }
    }

    companion object

}
