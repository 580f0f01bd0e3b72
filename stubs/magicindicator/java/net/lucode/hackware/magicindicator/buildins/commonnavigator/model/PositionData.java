// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// where one title stands in the strip, its bounds and its content (bounds less padding).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, top, right, bottom;
    public int contentLeft, contentTop, contentRight, contentBottom;

    public int horizontalCenter() {
        return left + (right - left) / 2;
    }
}
