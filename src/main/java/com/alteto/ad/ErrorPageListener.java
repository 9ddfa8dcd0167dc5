/*
 * Listener for AdActivity's web view that replaces the page with a short inline error message when
 * loading fails; successful loads need no action.
 */
package com.alteto.ad;

import com.ad.listener.BannerListener;

class ErrorPageListener implements BannerListener {
	final AdActivity activity;

	ErrorPageListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded() {
	}

	@Override
	public void onError(String error) {
		activity.webView
				.loadDataWithBaseURL(
						null,
						"<html><br><br><br>連線錯誤！,請稍後再試！</html>",
						"text/html", "UTF-8", null);
	}
}
