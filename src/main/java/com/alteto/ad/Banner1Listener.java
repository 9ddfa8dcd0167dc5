package com.alteto.ad;

import android.view.View;

import com.ad.listener.BannerListener;
import com.ad.util.Logger;

class Banner1Listener implements BannerListener {
    final BannerView host;

    Banner1Listener(BannerView host) {
        this.host = host;
    }

     /**
     * 廣告頁呈現
     */
    @Override
    public void onLoaded() {
        Logger.debug("banner", "banner1 onLoaded");
        host.webView1.setVisibility(View.VISIBLE);
        host.webView2.setVisibility(View.GONE);

        host.webView1.startTimer();

        host.activeBanner = 1;

        if (host.pendingResume) {
            host.pendingResume = false;
            host.notifyLoaded();
        }
        host.closed = false;
    }

    @Override
    public void onError(String msg) {
        host.notifyError(msg);
        host.closeBanner();
        host.closed = true;
    }
}
