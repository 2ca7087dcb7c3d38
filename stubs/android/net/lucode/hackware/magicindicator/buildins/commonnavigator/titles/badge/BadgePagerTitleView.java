// Stand-in for the MagicIndicator library's BadgePagerTitleView, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import app.ui.binding.BadgeRule;
import app.ui.binding.PagerTitleView;

/** Wraps a title and places an optional badge view by the X and Y rules; selection goes to the inner title. */
public class BadgePagerTitleView extends FrameLayout implements PagerTitleView {
    private PagerTitleView inner;
    private View badgeView;
    private boolean autoCancelBadge;
    private BadgeRule xBadgeRule, yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public PagerTitleView getInnerPagerTitleView() {
        return inner;
    }

    public void setInnerPagerTitleView(PagerTitleView inner) {
        if (this.inner != null) removeView((View) this.inner);
        this.inner = inner;
        // The inner title is added at wrap-content width. The library's BadgePagerTitleView adds
        // it to match the wrapper in both width and height.
        if (inner != null) addView((View) inner, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) removeView(this.badgeView);
        this.badgeView = badgeView;
        if (badgeView != null) addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    /** When true, selecting this title removes its badge. */
    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    public void setXBadgeRule(BadgeRule rule) {
        xBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yBadgeRule = rule;
        requestLayout();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    private int innerLeft() {
        return inner == null ? 0 : ((View) inner).getLeft();
    }

    private int innerTop() {
        return inner == null ? 0 : ((View) inner).getTop();
    }

    @Override
    public int getContentLeft() {
        return inner == null ? 0 : innerLeft() + inner.getContentLeft();
    }

    @Override
    public int getContentTop() {
        return inner == null ? 0 : innerTop() + inner.getContentTop();
    }

    @Override
    public int getContentRight() {
        return inner == null ? getWidth() : innerLeft() + inner.getContentRight();
    }

    @Override
    public int getContentBottom() {
        return inner == null ? getHeight() : innerTop() + inner.getContentBottom();
    }

    private int anchor(BadgeRule rule) {
        switch (rule.getAnchor()) {
            case BadgeAnchor.RIGHT: return getWidth();
            case BadgeAnchor.BOTTOM: return getHeight();
            case BadgeAnchor.CONTENT_LEFT: return getContentLeft();
            case BadgeAnchor.CONTENT_TOP: return getContentTop();
            case BadgeAnchor.CONTENT_RIGHT: return getContentRight();
            case BadgeAnchor.CONTENT_BOTTOM: return getContentBottom();
            case BadgeAnchor.CENTER_X: return getWidth() / 2;
            case BadgeAnchor.CENTER_Y: return getHeight() / 2;
            default: return 0;
        }
    }

    /** The badge's left edge goes to the X rule's anchor plus offset, its top edge to the Y rule's. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null) return;
        int x = xBadgeRule == null ? badgeView.getLeft() : anchor(xBadgeRule) + xBadgeRule.getOffset();
        int y = yBadgeRule == null ? badgeView.getTop() : anchor(yBadgeRule) + yBadgeRule.getOffset();
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }
}
