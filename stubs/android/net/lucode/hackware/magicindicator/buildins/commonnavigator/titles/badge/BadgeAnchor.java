// Stand-in for the MagicIndicator library's BadgeAnchor, written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Where a BadgeRule measures from: the title view's edges or centre, or the inner title's content edges. */
public final class BadgeAnchor {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int CONTENT_LEFT = 4;
    public static final int CONTENT_TOP = 5;
    public static final int CONTENT_RIGHT = 6;
    public static final int CONTENT_BOTTOM = 7;
    public static final int CENTER_X = 8;
    public static final int CENTER_Y = 9;

    private BadgeAnchor() {
    }
}
