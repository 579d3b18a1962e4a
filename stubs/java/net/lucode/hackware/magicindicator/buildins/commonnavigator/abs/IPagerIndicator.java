// Replacement of MagicIndicator (hackware1993/MagicIndicator) for this project: marks the selected title of a CommonNavigator (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
