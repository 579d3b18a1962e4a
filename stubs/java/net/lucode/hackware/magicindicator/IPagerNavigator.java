// Replacement of MagicIndicator (hackware1993/MagicIndicator) for this project: what a MagicIndicator drives.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
