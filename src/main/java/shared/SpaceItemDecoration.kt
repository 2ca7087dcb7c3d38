/*
 * Gives every item the same inset on all four sides, converted from dp to whole pixels, so
 * neighbouring cells end up two insets apart.
 */
package shared

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing (in dp) around each grid cell. */
class SpaceItemDecoration(private val spaceDp: Int = 4) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}
