/*
 * Background thread that prepares the shared VideoPool player for a full-screen video.
 * VideoPool.loading ensures only one preparation runs at a time, and DoubleVideoPreparedListener
 * then decides whether to show the video.
 */
package com.alteto.ad;

import android.content.Context;

import com.ad.util.Logger;

class DoubleVideoLoader extends Thread {
    private final BannerView banner;
    private final Context context;

    DoubleVideoLoader(BannerView banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    public void run() {
        Logger.error("video", "isPrepare=" + VideoPool.loading);
        if (!VideoPool.loading) {
            VideoPool.loading = true;
            VideoPool.prepareMediaPlayer();
            VideoPool.mediaPlayer.setOnPreparedListener(new DoubleVideoPreparedListener(this, this.banner, this.context));
        }
    }
}
