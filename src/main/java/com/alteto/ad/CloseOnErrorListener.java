/*
 * Banner listener for VideoActivity that closes the activity on any load error and ignores
 * successful loads.
 */
package com.alteto.ad;

import com.ad.listener.BannerListener;

class CloseOnErrorListener implements BannerListener {
    final VideoActivity activity;

    CloseOnErrorListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onError(String errorMsg) {
        this.activity.finish();
    }
}
