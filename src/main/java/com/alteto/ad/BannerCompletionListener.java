package com.alteto.ad;

import android.media.MediaPlayer;

class BannerCompletionListener implements MediaPlayer.OnCompletionListener {
    final BannerView host;

    BannerCompletionListener(BannerView host) {
        this.host = host;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        host.closeVideoBanner();
    }
}
