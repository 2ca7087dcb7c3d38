/*
 * getItemOffsets reserves 1 px below each row except the last. onDraw then paints a 1 px rectangle
 * in that color at each attached child's bottom edge, spanning the child's left to right bounds.
 */
package app.ui.binding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A 1px gray divider under each row but the last. */
class InviteItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Compares the adapter position with state.itemCount - 1. With 5 items, positions 0 to 3
        // get 1 px and position 4 gets 0.
        outRect.bottom = if (parent.getChildAdapterPosition(view) < state.itemCount - 1) 1 else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Iterates attached children only, so the lines drawn follow what is currently laid out.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
        }
    }
}
