// Stand-in for MagicIndicator's ViewPagerHelper, written for this project.
package app.ui.binding

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

object IndicatorBinder {
    /** Makes the indicator follow the pager; binding the same indicator again replaces the old link. */
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.removeOnPageChangeListener(indicator)
        viewPager.addOnPageChangeListener(indicator)
        indicator.onPageSelected(viewPager.currentItem)
    }
}
