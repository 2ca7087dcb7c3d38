package app.ui.binding

/**
 * Settings of a page indicator: page count and position, slide progress, slider sizes (px),
 * colors, gap between sliders and the slide mode (0 normal, 2 smooth, 3 worm, 4 scale, 5 swap).
 */
class IndicatorOptions {
    var pageCount = 0
    var showSingle = false
    var position = 0
    var progress = 0f
    var checkedSliderWidth = 0f
    var normalSliderWidth = 0f
    var checkedSliderColor = 0
    var normalSliderColor = 0
    var gap = 0f
    var mode = 0

    fun pageSize() = pageCount
    fun showForSinglePage() = showSingle
    fun currentPosition() = position
    fun slideProgress() = progress
    fun checkedWidth() = checkedSliderWidth
    fun normalWidth() = normalSliderWidth
    fun checkedColor() = checkedSliderColor
    fun normalColor() = normalSliderColor
    fun sliderGap() = gap
    fun slideMode() = mode
}
