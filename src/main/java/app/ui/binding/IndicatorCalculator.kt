package app.ui.binding

/**
 * Slider centres: the first sits at maxWidth / 2, each next one a normal width plus the gap
 * further right; all share the vertical centre maxWidth / 2.
 */
object IndicatorCalculator {
    fun coordinateX(options: IndicatorOptions, maxWidth: Float, index: Int): Float {
        return maxWidth / 2 + (options.normalWidth() + options.sliderGap()) * index
    }

    fun coordinateY(maxWidth: Float): Float = maxWidth / 2
}
