// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
