package app.ui.binding

import android.graphics.Canvas
import android.graphics.RectF

/**
 * Rect sliders, normalWidth high: normal ones normalWidth wide in normalColor, the selected one
 * checkedWidth wide in checkedColor, sliding toward the next page with the progress (modes 0, 2).
 * Each rect is set in rectF() and handed to draw.
 */
abstract class BaseRectIndicatorDrawer(options: IndicatorOptions) : BaseIndicatorDrawer(options) {
    private val sliderRect = RectF()

    fun rectF(): RectF = sliderRect

    abstract fun draw(canvas: Canvas)

    override fun measureHeight(): Int = maxWidth().toInt()

    override fun drawIndicator(canvas: Canvas) {
        val o = options()
        val count = o.pageSize()
        if (!(count > 1 || o.showForSinglePage() && count == 1)) return
        val cy = IndicatorCalculator.coordinateY(maxWidth())
        paint().color = o.normalColor()
        for (i in 0 until count) {
            if (i == o.currentPosition()) continue
            drawSlider(canvas, IndicatorCalculator.coordinateX(o, maxWidth(), i), cy, o.normalWidth())
        }
        val from = IndicatorCalculator.coordinateX(o, maxWidth(), o.currentPosition())
        val to = IndicatorCalculator.coordinateX(o, maxWidth(), (o.currentPosition() + 1) % count)
        val cx = if (o.slideMode() == 0 || o.slideMode() == 2) from + (to - from) * o.slideProgress() else from
        paint().color = o.checkedColor()
        drawSlider(canvas, cx, cy, o.checkedWidth())
    }

    private fun drawSlider(canvas: Canvas, cx: Float, cy: Float, width: Float) {
        val half = options().normalWidth() / 2
        sliderRect.set(cx - width / 2, cy - half, cx + width / 2, cy + half)
        draw(canvas)
    }
}
