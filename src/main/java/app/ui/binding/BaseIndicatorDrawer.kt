/*
 * Base for page-indicator drawers that holds the shared options, one anti-aliased Paint and an
 * ArgbEvaluator. It derives the larger and smaller of the normal and checked slider widths. onDraw
 * only forwards to drawIndicator, which subclasses implement along with measureHeight.
 */
package app.ui.binding

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.max
import kotlin.math.min

abstract class BaseIndicatorDrawer(private val indicatorOptions: IndicatorOptions) {
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val evaluator = ArgbEvaluator()

    fun options(): IndicatorOptions = indicatorOptions
    fun paint(): Paint = sliderPaint
    fun argbEvaluator(): ArgbEvaluator? = evaluator
    fun maxWidth(): Float = max(indicatorOptions.normalWidth(), indicatorOptions.checkedWidth())
    fun minWidth(): Float = min(indicatorOptions.normalWidth(), indicatorOptions.checkedWidth())

    fun onDraw(canvas: Canvas) = drawIndicator(canvas)

    protected abstract fun drawIndicator(canvas: Canvas)
    abstract fun measureHeight(): Int
}
