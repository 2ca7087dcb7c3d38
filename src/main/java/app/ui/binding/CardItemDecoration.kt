/*
 * Computes each card's offsets from its span index so that the outer edges and the inner gaps both
 * equal the dp spacing converted to px.
 */
package app.ui.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cards of a 2-column grid; full-width rows (load more) get none.
 */
class CardItemDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without grid layout params keep zero offsets.
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 2
        if (lp.spanSize >= span) return
        val space = (spacingDp * view.resources.displayMetrics.density).toInt()
        val column = lp.spanIndex
        // For span 2 and 8 px, column 0 gets left 8 and right 4, and column 1 gets left 4 and
        // right 8. Each inner gap is 4+4=8.
        outRect.left = space - column * space / span
        outRect.right = (column + 1) * space / span
        // Only adapter positions below span, the first row, get top space; later rows rely on the
        // bottom space of the row above.
        outRect.top = if (parent.getChildAdapterPosition(view) < span) space else 0
        outRect.bottom = space
    }
}
