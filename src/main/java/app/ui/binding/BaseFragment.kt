/*
 * Base fragment offering empty onSelected and onFirstVisible hooks for subclasses, plus a smooth
 * scroller that snaps its target item to the start edge both vertically and horizontally.
 */
package app.ui.binding

import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller

open class BaseFragment : Fragment() {
    open fun onSelected(index: Int) {}
    open fun onFirstVisible() {}

    class AnySnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            val i = displayMetrics.densityDpi
            // Returns milliseconds per pixel as 10 over density dpi, so at 480 dpi a 1000-pixel
            // scroll takes about 21 ms.
            return 10.0f / i.toFloat()
        }

         override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

         override fun getHorizontalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }


    }
}
