/*
 * Background thread that starts preparing the shared VideoPool player for an in-banner video,
 * unless a preparation is already under way, and hands the prepared event to
 * BannerVideoPreparedListener.
 */
package com.alteto.ad;

class BannerVideoLoader extends Thread {
    private final BannerView banner;

    BannerVideoLoader(BannerView banner) {
        this.banner = banner;
    }

    public void run() {
        if (!VideoPool.loading) {
            VideoPool.loading = true;
            VideoPool.prepareMediaPlayer();
            VideoPool.mediaPlayer.setOnPreparedListener(new BannerVideoPreparedListener(this, this.banner));
        }
    }
}
