// Stand-in for MagicIndicator's IPagerIndicator, written for this project.
package app.ui.binding;

import java.util.List;

public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Position> positions);

    /** Bounds of one title and of its content, in the coordinates of the indicator's parent. */
    final class Position {
        public int left, top, right, bottom, contentLeft, contentTop, contentRight, contentBottom;

        public int centerX() {
            return (left + right) / 2;
        }
    }
}
