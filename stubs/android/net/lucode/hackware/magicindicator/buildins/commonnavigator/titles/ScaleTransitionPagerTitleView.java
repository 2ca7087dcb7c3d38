// Stand-in for the MagicIndicator library's ScaleTransitionPagerTitleView, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;
import app.ui.binding.PagerTitleView;

/** A title whose color and size blend between normal (minScale) and selected (full size) as the pager scrolls. */
public class ScaleTransitionPagerTitleView extends TextView implements PagerTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int normalColor, selectedColor;
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * The selected color is set at once here. In the library, ScaleTransitionPagerTitleView
     * inherits an empty onSelected and onDeselected, and its color changes only through onEnter
     * and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        show(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show(enterPercent);
    }

    private void show(float fraction) {
        setTextColor((Integer) evaluator.evaluate(fraction, normalColor, selectedColor));
        float scale = minScale + (1f - minScale) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public int getContentLeft() {
        return (getWidth() - (int) getPaint().measureText(getText().toString())) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) ((getHeight() - (metrics.bottom - metrics.top)) / 2);
    }

    @Override
    public int getContentRight() {
        return getWidth() - getContentLeft();
    }

    @Override
    public int getContentBottom() {
        return getHeight() - getContentTop();
    }
}
