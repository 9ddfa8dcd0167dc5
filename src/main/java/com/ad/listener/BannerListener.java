package com.ad.listener;

/**
 * Told when a banner page has loaded or failed.
 */
public interface BannerListener {
    void onLoaded();

    void onError(String message);
}
