package com.ad.listener;

/**
 * Told by AdManager how the SDK start went, and asked by the banner web views to show or hide the
 * banner.
 */
public interface AdListener {
    void onInitSuccess();

    void onInitFailure();

    void requestLoad();

    void showNoAdBanner();

    void showView();

    void hideView();
}
