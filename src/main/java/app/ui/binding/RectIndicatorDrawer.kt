/*
 * Indicator drawer that fills the base class's rectangle with its paint.
 */
package app.ui.binding

import android.graphics.Canvas

class RectIndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseRectIndicatorDrawer(indicatorOptions) {
    override fun draw(canvas: Canvas) {
        canvas.drawRect(rectF(), paint())
    }
}
