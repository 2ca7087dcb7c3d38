// Stand-in for the MagicIndicator library's CommonNavigator, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import app.ui.binding.NavigatorAdapter;
import app.ui.binding.PagerIndicator;
import app.ui.binding.PagerTitleView;
import java.util.ArrayList;
import java.util.List;

/** Titles in a horizontal scroll strip with the adapter's indicator drawn over them. */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titles;
    private final List<PagerIndicator.Position> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };
    private NavigatorAdapter adapter;
    private PagerIndicator indicator;
    /**
     * The scroll pivot is the only layout setting in this stub. The library's CommonNavigator also
     * offers adjust mode, follow-touch, smooth-scroll and skim-over settings.
     */
    private float scrollPivotX = 0.5f;
    private int current;
    private int scrollState;
    private float shownPosition;
    private boolean snapped;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Titles and indicator are rebuilt at once here. The library's CommonNavigator builds them
     * when it is attached to a MagicIndicator, and this stub has no attach call.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        build();
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    /** Where the current title sits in the visible width while scrolling: 0 = left edge, 1 = right edge. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public PagerTitleView getPagerTitleView(int index) {
        return (PagerTitleView) titles.getChildAt(index);
    }

    private void build() {
        titles.removeAllViews();
        if (indicator != null) content.removeView((View) indicator);
        indicator = null;
        positions.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i),
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter != null) indicator = adapter.getIndicator(getContext());
        if (indicator != null) content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = Math.max(0, Math.min(current, count - 1));
        select();
        show(current, 0f, 0);
        requestLayout();
    }

    /**
     * Scroll callbacks are dropped while snapped, so the indicator jumps to a newly selected page.
     * The library's CommonNavigator passes every scroll on to its indicator, which follows the
     * settling scroll.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snapped) show(position, positionOffset, positionOffsetPixels);
    }

    /** A selected page shows at once; the pager's settling scroll that follows is then skipped until it rests or is dragged. */
    public void onPageSelected(int position) {
        current = position;
        select();
        if (indicator != null) indicator.onPageSelected(position);
        show(position, 0f, 0);
        snapped = scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state != ViewPager.SCROLL_STATE_SETTLING) snapped = false;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) show(current, 0f, 0);
    }

    private void select() {
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == current) getPagerTitleView(i).onSelected(i, count);
            else getPagerTitleView(i).onDeselected(i, count);
        }
    }

    private void show(int position, float offset, int offsetPixels) {
        int count = titles.getChildCount();
        if (count == 0) return;
        boolean leftToRight = position + offset >= shownPosition;
        shownPosition = position + offset;
        for (int i = 0; i < count; i++) {
            if (i == position) getPagerTitleView(i).onLeave(i, count, offset, leftToRight);
            else if (i == position + 1) getPagerTitleView(i).onEnter(i, count, offset, leftToRight);
            else getPagerTitleView(i).onLeave(i, count, 1f, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, offset, offsetPixels);
        scrollTitles();
    }

    private void scrollTitles() {
        if (positions.isEmpty()) return;
        int position = Math.min((int) shownPosition, positions.size() - 1);
        float offset = shownPosition - position;
        int from = positions.get(position).centerX();
        int to = positions.get(Math.min(position + 1, positions.size() - 1)).centerX();
        scrollView.scrollTo((int) (from + (to - from) * offset - scrollView.getWidth() * scrollPivotX), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            PagerTitleView t = (PagerTitleView) v;
            PagerIndicator.Position p = new PagerIndicator.Position();
            p.left = titles.getLeft() + v.getLeft();
            p.top = titles.getTop() + v.getTop();
            p.right = p.left + v.getWidth();
            p.bottom = p.top + v.getHeight();
            p.contentLeft = p.left + t.getContentLeft();
            p.contentTop = p.top + t.getContentTop();
            p.contentRight = p.left + t.getContentRight();
            p.contentBottom = p.top + t.getContentBottom();
            positions.add(p);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        scrollTitles();
    }
}
