// Stand-in for MagicIndicator's IPagerTitleView (with the measurable content bounds), written for this project.
package app.ui.binding;

public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** Content (text) bounds in the title view's own coordinates. */
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
