package com.alteto.ad;

import android.view.View;

import com.ad.listener.BannerListener;
import com.ad.util.Logger;

class Banner2Listener implements BannerListener {

    final BannerView host;

    Banner2Listener(BannerView host) {
        this.host = host;
    }

    @Override
    public void onLoaded() {
        Logger.debug("banner", "banner2 onLoaded");
        host.webView2.setVisibility(View.VISIBLE);
        host.webView1.setVisibility(View.GONE);
        host.webView2.startTimer();
        host.activeBanner = 2;
        host.closed = false;
    }

    @Override
    public void onError(String msg) {
        host.notifyError(msg);
        host.closeBanner();
        host.closed = true;
    }
}
