// Stand-in for the Banner widget library (not served by any registry): told the position of a tapped banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
