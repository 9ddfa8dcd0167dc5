package com.alteto.ad;

import android.os.Handler;
import android.os.Message;

import com.ad.util.Logger;

class InitHandler extends Handler {

    final BannerView host;

    InitHandler(BannerView host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BannerView.loadMessage:// 初始化完成
                Logger.debug("init", "onInitDone");
                host.createBanners();

                // 設定POST 資料
                host.webView1.setPostData(host.adManager);
                host.webView2.setPostData(host.adManager);

                // 開始拉廣告
                host.webView1.requestBanner();
                break;
            default:
                break;
        }
    }
}
