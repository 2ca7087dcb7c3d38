package com.wq.tgmj.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose start drawable stays next to the text: with horizontally centred gravity the
 * drawable and the text are centred together as one block.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val centred = gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL

    init {
        if (centred) gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.START
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (!centred || drawable == null) return super.onDraw(canvas)
        val content = paint.measureText(text.toString()) + compoundDrawablePadding + drawable.bounds.width()
        canvas.save()
        canvas.translate((width - paddingLeft - paddingRight - content) / 2f, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
