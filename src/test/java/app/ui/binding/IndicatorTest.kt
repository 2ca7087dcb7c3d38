/*
 * Checks the draw calls of IndicatorPainter and RectIndicatorDrawer by running them on a recording
 * Canvas and comparing each call as text. Options default to three pages, slider widths 20 and 10,
 * gap 5, blue for normal and red for checked. The cases vary the slide mode, position and
 * progress.
 */
package app.ui.binding

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.wq.tgmj.TestSupport
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndicatorTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestSupport.server }
    }

    /**
     * Only circle, round-rect and rect draws are recorded, each as a string of its geometry and
     * paint colour, so whole lists can be compared with assertEquals.
     */
    class Rec : Canvas() {
        val ops = mutableListOf<String>()
        override fun drawCircle(x: Float, y: Float, r: Float, p: Paint) { ops += "c$x,$y,$r,${p.color}" }
        override fun drawRoundRect(r: RectF, rx: Float, ry: Float, p: Paint) { ops += "rr$r,$rx,$ry,${p.color}" }
        override fun drawRect(r: RectF, p: Paint) { ops += "r$r,${p.color}" }
    }

    private val n = 0xFF0000FF.toInt()
    private val k = 0xFFFF0000.toInt()
    /**
     * Expected blends use the same ArgbEvaluator; ev(.25f, k, n) is a quarter of the way from
     * checked to normal.
     */
    private fun ev(f: Float, a: Int, b: Int) = ArgbEvaluator().evaluate(f, a, b) as Int
    /**
     * Expected circles sit at y 13 and rects span y 5 to 15, so only x, size and colour vary
     * between cases.
     */
    private fun c(x: Float, r: Float, col: Int) = "c$x,13.0,$r,$col"
    private fun r(l: Float, rt: Float, col: Int) = "r${RectF(l, 5f, rt, 15f)},$col"
    private fun o(mode: Int, pos: Int = 0, p: Float = 0f, count: Int = 3, single: Boolean = false) = IndicatorOptions().apply {
        pageCount = count; showSingle = single; position = pos; progress = p; this.mode = mode
        checkedSliderWidth = 20f; normalSliderWidth = 10f; checkedSliderColor = k; normalSliderColor = n; gap = 5f
    }
    private fun dots(o: IndicatorOptions) = Rec().also { IndicatorPainter(o).onDraw(it) }.ops
    private fun rects(o: IndicatorOptions) = Rec().also { RectIndicatorDrawer(o).onDraw(it) }.ops

    @Test
    fun painterDrawsEachSlideMode() {
        // Normal dots come first at x 13, 28 and 43, which is 15 apart (width 10 plus gap 5), each
        // with radius 5; each case's list is what its mode draws on top.
        val base = listOf(c(13f, 5f, n), c(28f, 5f, n), c(43f, 5f, n))
        // Mode 0 slides linearly: position 1 at progress 0.25 puts the checked dot at 28 + 0.25 ×
        // 15 = 31.75.
        val cases = listOf(
            o(0, 1, .25f) to listOf(c(31.75f, 10f, k)),
            o(2, 2, .5f) to listOf(c(28f, 10f, k)),
            o(1, 1, .5f) to listOf(),
            o(3, 0, .75f) to listOf("rr${RectF(15.5f, 3f, 33f, 13f)},10.0,10.0,$k"),
            o(3, 1, .25f) to listOf("rr${RectF(23f, 3f, 40.5f, 13f)},10.0,10.0,$k"),
            o(4, 0, .25f) to listOf(c(13f, 8.75f, ev(.25f, k, n)), c(28f, 6.25f, ev(.25f, n, k))),
            o(4, 2, .25f) to listOf(c(43f, 8.75f, ev(.25f, k, n)), c(13f, 6.25f, ev(.25f, n, k))),
            o(4, 0, 0f) to listOf(c(13f, 10f, k)),
            o(4, 0, 1f) to listOf(c(28f, 10f, k)),
            o(5, 0, .25f) to listOf(c(13f, 5f, ev(.25f, k, n)), c(28f, 10f, ev(.75f, k, n))),
            o(5, 2, .25f) to listOf(c(43f, 5f, ev(.25f, k, n)), c(13f, 10f, ev(.75f, k, n))),
        )
        for ((opts, selected) in cases) assertEquals("mode ${opts.mode}", base + selected, dots(opts))
        // A single page draws nothing unless showSingle is set, and zero pages draw nothing even
        // with it.
        assertEquals(listOf<String>(), dots(o(0, count = 1)))
        assertEquals(listOf<String>(), dots(o(0, count = 0, single = true)))
        assertEquals(listOf(c(13f, 5f, n), c(13f, 10f, k)), dots(o(0, count = 1, single = true)))
        assertEquals(26, IndicatorPainter(o(0)).measureHeight())
    }

    @Test
    fun rectDrawerSlidesTheCheckedRect() {
        assertEquals(listOf(r(20f, 30f, n), r(35f, 45f, n), r(7.5f, 27.5f, k)), rects(o(0, 0, .5f)))
        assertEquals(listOf(r(5f, 15f, n), r(35f, 45f, n), r(15f, 35f, k)), rects(o(3, 1, .5f)))
        assertEquals(listOf<String>(), rects(o(0, count = 1)))
        assertEquals(20, RectIndicatorDrawer(o(0)).measureHeight())
    }
}
