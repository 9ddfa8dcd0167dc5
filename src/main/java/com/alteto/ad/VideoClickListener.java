package com.alteto.ad;

import android.view.View;

import com.alteto.ads.click.JsCommandHandler;
import com.ad.util.AdConfig;
import com.ad.util.Logger;

class VideoClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("click", "double video onClick:" + AdConfig.videoAdId.length());
        JsCommandHandler commandHandler = new JsCommandHandler(activity);
        commandHandler.setActivity(activity);
        commandHandler.parseCommand("openVideoAdView|" + VideoPool.videoType);
        if (AdConfig.videoAdId.length() > 0) {
            AdConfig.recordClick(activity, 1, AdConfig.videoAdId);
        }
    }
}
