/*
 * Runs once the shared player is prepared. If the banner is still visible it launches
 * VideoActivity with the video's position, size and type "video"; otherwise it releases the
 * player. VideoPool.loading is cleared on both paths, so another loader can run afterwards.
 */
package com.alteto.ad;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.ad.util.Logger;

class DoubleVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final DoubleVideoLoader loader;
    private final BannerView banner;
    private final Context context;

    DoubleVideoPreparedListener(DoubleVideoLoader loader, BannerView banner, Context context) {
        this.loader = loader;
        this.banner = banner;
        this.context = context;
    }

    public void onPrepared(MediaPlayer mp) {
        Logger.debug("video", "setDoubleVideoView onPrepared!");
        if (this.banner.getVisibility() == View.VISIBLE) {
            Logger.debug("video", "onPrepared");
            // Position and size come from the VideoPool statics: x and y are passed as strings,
            // and width and height as ints.
            Intent intent = new Intent(this.context, VideoActivity.class);
            intent.putExtra("x", VideoPool.videoX);
            intent.putExtra("y", VideoPool.videoY);
            intent.putExtra("width", VideoPool.videoWidth);
            intent.putExtra("height", VideoPool.videoHeight);
            intent.putExtra("type", "video");
            this.context.startActivity(intent);
            VideoPool.loading = false;
            return;
        }
        Logger.debug("video", "banner is not VISIBLE dont show video");
        VideoPool.mediaPlayer.release();
        VideoPool.loading = false;
    }
}
