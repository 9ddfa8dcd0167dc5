package com.ad.listener;

/**
 * The host's listener of a BannerView: loaded, failed and closed.
 */
public interface BannerViewListener {
    void onLoaded();

    void onError(String message);

    void onClosed();
}
