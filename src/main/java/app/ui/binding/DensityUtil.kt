/*
 * Adds 0.5 before truncating, so 3 dp at density 1.5 gives 5 px.
 */
package app.ui.binding

import android.content.Context

object DensityUtil {
    fun dp2px(context: Context, dp: Double): Int {
        return (dp * context.resources.displayMetrics.density + 0.5).toInt()
    }
}
