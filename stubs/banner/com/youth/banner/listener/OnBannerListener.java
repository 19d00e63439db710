// Stand-in for com.youth.banner.listener.OnBannerListener of Banner (youth5201314), which no
// registry serves: told which image of a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position index of the tapped image in the list given to setImages */
    void OnBannerClick(int position);
}
