/*
 * Runs when the shared player finishes preparing. If the banner is still visible it opens the
 * video surface inside the banner; otherwise it releases the player. Either way VideoPool.loading
 * is cleared, so a later loader can start again.
 */
package com.alteto.ad;

import android.media.MediaPlayer;
import android.view.View;

import com.ad.util.Logger;

class BannerVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final BannerVideoLoader loader;
    private final BannerView banner;

    BannerVideoPreparedListener(BannerVideoLoader loader, BannerView banner) {
        this.loader = loader;
        this.banner = banner;
    }

    public void onPrepared(MediaPlayer mp) {
        Logger.error("video", "setBannerVideoview onPrepared!");
        if (this.banner.getVisibility() == View.VISIBLE) {
            this.banner.openVideoBanner();
            VideoPool.loading = false;
            return;
        }
        Logger.error("video", "banner is not VISIBLE dont show video!");
        VideoPool.mediaPlayer.release();
        VideoPool.loading = false;
    }
}
