/*
 * Integer indicator style codes: 0 none, 1 swap, 3 worm.
 */
package app.ui.binding

class IndicatorStyles {
    companion object {
        const val STYLE_NONE = 0
        const val STYLE_SWAP = 1
        const val STYLE_WORM = 3
    }
}
