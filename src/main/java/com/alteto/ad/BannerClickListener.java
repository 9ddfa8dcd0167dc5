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
		String landingUrl_str = "";
		if (host.activeBanner == 1) {
			landingUrl_str = host.webView1.landingUrl;
		} else if (host.activeBanner == 2) {
			landingUrl_str = host.webView2.landingUrl;
		}

		Logger.debug("click", "click video banner adid=" + landingUrl_str);

		if (landingUrl_str.length() > 0) {
			AdConfig.recordClick(host.context, 1, landingUrl_str);
		}

		Logger.debug("click", "banner surfaceView onClick:" + VideoPool.videoType);
		JsCommandHandler adOpener = new JsCommandHandler(host.context);
		adOpener.setBannerView(host);
		adOpener.parseCommand("openVideoAdView|" + VideoPool.videoType);// 點開全螢幕
	}

}
