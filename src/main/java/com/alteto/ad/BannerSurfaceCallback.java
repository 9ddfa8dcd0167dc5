package com.alteto.ad;

import android.view.SurfaceHolder;
import android.view.View;

import com.ad.util.Logger;

class BannerSurfaceCallback implements SurfaceHolder.Callback {
	final BannerView host;

    BannerSurfaceCallback(BannerView host) {
		this.host = host;
	}

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger.debug("banner", "surfaceChanged");
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        Logger.debug("banner", "surfaceCreated");

        VideoPool.mediaPlayer.setDisplay(surfaceholder);
        VideoPool.mediaPlayer.start();
        host.webView1.setVisibility(View.GONE);
        host.webView2.setVisibility(View.GONE);
        host.videoShowing = true;
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Logger.debug("banner", "surfaceDestroyed");
    }
}
