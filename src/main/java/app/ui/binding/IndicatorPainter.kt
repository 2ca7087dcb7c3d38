/*
 * Paints a page indicator: a dot in the normal color and size for every page, then a highlight for
 * the current page drawn by the animation that slideMode picks. Each animation reads the current
 * position and slide progress from options and takes dot centers from IndicatorCalculator. Every
 * shape is shifted 3 pixels right and down, matching the 6 pixels measureHeight adds.
 */
package app.ui.binding

import android.graphics.Canvas
import android.graphics.RectF

class IndicatorPainter(indicatorOptions: IndicatorOptions) :
    BaseIndicatorDrawer(indicatorOptions) {

    /**
     * The worm animation reuses this rectangle, so drawing allocates no new rectangle per frame.
     */
    private val rect = RectF()

    override fun drawIndicator(canvas: Canvas) {
        val count = options().pageSize()
        // && binds tighter than ||, so several pages always draw, a single page draws only when
        // showForSinglePage is on, and zero pages never draw.
        if (count > 1 || options().showForSinglePage() && count == 1) {
            drawBaseDots(canvas)
            drawSelectedByType(canvas)
        }
    }

    override fun measureHeight(): Int {
        return maxWidth().toInt() + 6
    }

    private fun drawCircle(canvas: Canvas, x: Float, y: Float, radius: Float) {
        val y1 = y + 3f
        val x1 = x + 3f
        canvas.drawCircle(x1, y1, radius, paint())
    }

    private fun drawSlideIndicator(canvas: Canvas) {
        val selectPosition = options().currentPosition()
        // The target wraps, so from the last page the dot slides toward page 0.
        val selectingPosition = (selectPosition + 1) % options().pageSize()

        val unselectedX =
            IndicatorCalculator.coordinateX(options(), maxWidth(), selectPosition)
        val cy = IndicatorCalculator.coordinateY(maxWidth())
        val selectedX =
            IndicatorCalculator.coordinateX(options(), maxWidth(), selectingPosition)

        // Linear interpolation: moving from x 10 toward 30 at progress 0.25 gives cx 15.
        val cx = unselectedX + (selectedX - unselectedX) * options().slideProgress()
        val indicatorWidth = options().checkedWidth().toFloat()
        val radius = indicatorWidth / 2

        drawCircle(canvas, cx, cy, radius)
    }

    private fun drawSwapIndicator(canvas: Canvas) {
        val selectedPosition = options().currentPosition()

        val selectingPercent = options().slideProgress()

        val selectedX =
            IndicatorCalculator.coordinateX(options(), maxWidth(), selectedPosition)
        val cy = IndicatorCalculator.coordinateY(maxWidth())

        var cx: Float
        var color: Int

        // select swap and show
        cx = selectedX
        // The current dot fades from the checked to the normal color as progress rises and keeps
        // the normal radius.
        color =
            argbEvaluator()?.evaluate(selectingPercent, options().checkedColor(), options().normalColor()) as Int
        paint().color = color
        val radius = options().normalWidth() / 2f
        drawCircle(canvas, cx, cy, radius)

        //  select swap and showing
        color =
            argbEvaluator()?.evaluate(
                1 - selectingPercent,
                options().checkedColor(),
                options().normalColor()
            ) as Int
        paint().color = color
        val isCurrentLastItem = selectedPosition == options().pageSize() - 1
        // The incoming dot sits one pitch (gap plus dot width) to the right, or at dot 0 when the
        // current page is last. Its color runs from normal to checked.
        cx = if (isCurrentLastItem) {
            IndicatorCalculator.coordinateX(options(), maxWidth(), 0)
        } else {
            selectedX + options().sliderGap() + options().normalWidth()
        }
        val radius2 = options().checkedWidth().toFloat() / 2f
        drawCircle(canvas, cx, cy, radius2)
    }

    private fun drawBaseDots(canvas: Canvas) {
        val radius: Float = options().normalWidth().toFloat() / 2
        paint().color = options().normalColor()
        val number = options().pageSize()
        for (i in 0 until number) {
            val cx = IndicatorCalculator.coordinateX(options(), maxWidth(), i)
            val cy = IndicatorCalculator.coordinateY(maxWidth())
            drawCircle(canvas, cx, cy, radius)
        }
    }

    private fun drawScaleIndicator(canvas: Canvas) {
        val selectPosition = options().currentPosition()
        val selectingPercent = options().slideProgress()
        val selectedX = IndicatorCalculator.coordinateX(options(), maxWidth(), selectPosition)
        val cy = IndicatorCalculator.coordinateY(maxWidth())
        var color: Int
        val radius: Float

        // scale
        if (selectingPercent < 1) {
            // The current dot shrinks while progress is below 1. With checked width 8 and normal
            // width 4, the radius goes from 4 to 2 and is 3 at progress 0.5.
            val maxRadius: Float = options().checkedWidth().toFloat() / 2
            val minRadius: Float = options().normalWidth().toFloat() / 2

            color = argbEvaluator()?.evaluate(
                selectingPercent,
                options().checkedColor(),
                options().normalColor()
            ) as Int
            paint().color = color
            radius = maxRadius - (maxRadius - minRadius) * selectingPercent
            drawCircle(canvas, selectedX, cy, radius)
        }


        // scale reverse
        val isLastItem = selectPosition == options().pageSize() - 1
        // On the last page the growing circle sits at x = maxWidth / 2, with a radius rising from
        // minWidth/2 to maxWidth/2.
        if (isLastItem) {
            color =
                argbEvaluator()?.evaluate(
                    selectingPercent,
                    options().normalColor(),
                    options().checkedColor()
                ) as Int
            paint().color = color

            val minDx = minWidth().toFloat()
            val maxDx = maxWidth().toFloat()
            val dx = minDx / 2f + (maxDx / 2f - minDx / 2f) * selectingPercent
            val cx = maxWidth() / 2f
            drawCircle(canvas, cx, cy, dx)
        } else {
            // Otherwise the next dot grows from the normal to the checked radius, and it is
            // skipped at progress 0.
            if (selectingPercent > 0) {
                color = argbEvaluator()?.evaluate(
                    selectingPercent,
                    options().normalColor(),
                    options().checkedColor()
                ) as Int
                paint().color = color
                val cx =
                    selectedX + options().sliderGap() + options().normalWidth()
                val maxRadius = options().checkedWidth() / 2f
                val minRadius = options().normalWidth() / 2f
                val radius2 =  minRadius + (maxRadius - minRadius) * selectingPercent
                drawCircle(canvas, cx, cy, radius2)
            }
        }
    }

    private fun drawSelectedByType(canvas: Canvas) {
        // Slide and worm draw with this checked color unchanged, while swap and scale overwrite it
        // for each circle. Modes not listed draw no highlight.
        paint().color = options().checkedColor()

        when (options().slideMode()) {
            0, 2 -> drawSlideIndicator(canvas)
            3 -> drawWormIndicator(canvas)
            4 -> drawScaleIndicator(canvas)
            5 -> drawSwapIndicator(canvas)
            else -> {}
        }
    }

    private fun drawWormIndicator(canvas: Canvas) {
        val radius = options().normalWidth()

        val selectingPercent = options().slideProgress()
        val spaceDiameter = options().sliderGap() + options().normalWidth()
        val selectPosition = options().currentPosition()
        val selectedX = IndicatorCalculator.coordinateX(options(), maxWidth(), selectPosition)


        // The left edge stays put until progress 0.5 and then moves two spacings per unit of
        // progress. The right edge moves that way before 0.5 and then stops one spacing ahead.
        // With gap 12 and width 8 (spacing 20), progress 0.25 gives left selectedX and right
        // selectedX + 17, and progress 0.75 gives left selectedX + 10 and right selectedX + 27.
        val selectLeftBarX = ((selectingPercent - 0.5f) * spaceDiameter * 2).coerceAtLeast(0f) + selectedX
        val selectRightBarX = selectedX + (selectingPercent * spaceDiameter * 2).coerceAtMost(
            spaceDiameter
        ) + options().normalWidth() / 2f + 3

        // Top at 3 and bottom at normalWidth + 3 make the bar one dot width tall, and its corners
        // are rounded by that same value.
        rect.set(
            selectLeftBarX - options().normalWidth() / 2f + 3,
            3f,
            selectRightBarX,
            radius + 3
        )

        canvas.drawRoundRect(rect, radius, radius, paint())
    }
}
