package com.alteto.ad;

import android.view.View;

import com.alteto.ads.click.JsCommandHandler;
import com.ad.util.AdConfig;
import com.ad.util.Logger;

class BannerClickListener implements View.OnClickListener {
	final BannerView host;

    BannerClickListener(BannerView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String landingUrl = "";
		if (host.activeBanner == 1) {
			landingUrl = host.webView1.landingUrl;
		} else if (host.activeBanner == 2) {
			landingUrl = host.webView2.landingUrl;
		}

		Logger.debug("click", "click video banner adid=" + landingUrl);

		if (landingUrl.length() > 0) {
			AdConfig.recordClick(host.context, 1, landingUrl);
		}

		Logger.debug("click", "banner surfaceView onClick:" + VideoPool.videoType);
		JsCommandHandler commandHandler = new JsCommandHandler(host.context);
		commandHandler.setBannerView(host);
		commandHandler.parseCommand("openVideoAdView|" + VideoPool.videoType);// 點開全螢幕
	}

}
