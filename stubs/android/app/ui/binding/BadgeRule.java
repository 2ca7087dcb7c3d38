// Stand-in for MagicIndicator's BadgeRule, written for this project.
package app.ui.binding;

public final class BadgeRule {
    private final int anchor;
    private final int offset;

    /** anchor: a BadgeAnchor constant; offset: pixels added to the anchor's coordinate. */
    public BadgeRule(int anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public int getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
