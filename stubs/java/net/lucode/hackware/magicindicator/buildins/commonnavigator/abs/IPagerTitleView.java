// Replacement of MagicIndicator (hackware1993/MagicIndicator) for this project: a title of a CommonNavigator (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
