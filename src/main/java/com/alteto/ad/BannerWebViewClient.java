/*
 * WebViewClient for BannerWebView. It passes page-finished and load-error events to the view's
 * BannerListener and turns URLs that contain AdConfig.commandPrefix into bridge commands.
 */
package com.alteto.ad;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

class BannerWebViewClient extends WebViewClient {
	final BannerWebView webView;

	BannerWebViewClient(BannerWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Logger.debug("web", "onPageFinished url=" + url);
		super.onPageFinished(view, url);
		if (webView.bannerListener != null)
			webView.bannerListener.onLoaded();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Logger.info("web", "onPageStarted url=" + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (webView.bannerListener != null)
			webView.bannerListener.onError(description);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.verbose("web", "shouldOverrideUrlLoading url=" + url);
		boolean handled = false;
		// If the prefix is found after the first character, the text after it is sent. If it is at
		// position 0, the second branch strips it the same way. In both cases parseCommand's
		// result decides whether the WebView skips the URL; a URL without the prefix returns false
		// and loads normally.
		if (url.indexOf(AdConfig.commandPrefix) > 0) {
			int index = url.indexOf(AdConfig.commandPrefix);
			String command = url.substring(index + AdConfig.commandPrefix.length());
			Logger.verbose("web", "cmd " + command);
			handled = webView.jsBridge.parseCommand(command);
		} else if (url.startsWith(AdConfig.commandPrefix)) {
			Logger.info("web", "cmd ="
					+ url.substring(AdConfig.commandPrefix.length(),
							url.length()));
			handled = webView.jsBridge.parseCommand(url.substring(
					AdConfig.commandPrefix.length(), url.length()));
		}
		return handled;
	}
}
