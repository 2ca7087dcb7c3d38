// Stand-in for the MagicIndicator library's LinePagerIndicator, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import app.ui.binding.PagerIndicator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A rounded line under the current title that slides between titles as the pager scrolls. */
public class LinePagerIndicator2 extends View implements PagerIndicator {
    /** Line as wide as the whole title view, less xOffset on each side. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line as wide as the title's text, less xOffset on each side. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line of a fixed width centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private List<Position> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode;
    private float xOffset, yOffset, roundRadius;
    private final float lineHeight, lineWidth;
    private int position;
    private float offset;

    public LinePagerIndicator2(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 16 * density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        this.mode = mode;
        invalidate();
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Distance in pixels between the line's bottom and the view's bottom. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Colors by title index (cycled); the line blends them while sliding. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The line follows onPageScrolled, which the navigator also sends when a page is selected at rest.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // As above: nothing depends on the scroll state here.
    }

    @Override
    public void onPositionDataProvide(List<Position> positions) {
        this.positions = new ArrayList<>(positions);
        invalidate();
    }

    private float left(Position p) {
        if (mode == MODE_EXACTLY) return p.centerX() - lineWidth / 2;
        return (mode == MODE_WRAP_CONTENT ? p.contentLeft : p.left) + xOffset;
    }

    private float right(Position p) {
        if (mode == MODE_EXACTLY) return p.centerX() + lineWidth / 2;
        return (mode == MODE_WRAP_CONTENT ? p.contentRight : p.right) - xOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        int from = Math.min(position, positions.size() - 1);
        Position a = positions.get(from);
        Position b = positions.get(Math.min(from + 1, positions.size() - 1));
        if (!colors.isEmpty()) {
            int size = colors.size();
            paint.setColor((Integer) evaluator.evaluate(offset, colors.get(from % size), colors.get((from + 1) % size)));
        }
        float left = left(a) + (left(b) - left(a)) * offset;
        float right = Math.max(left, right(a) + (right(b) - right(a)) * offset);
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
