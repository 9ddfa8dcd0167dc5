/*
 * Implements the banner listener with empty bodies, so load, error and close events are all
 * ignored. The AdManager passed in is only stored.
 */
package com.lorvatia.font.editor;

import com.ad.listener.BannerViewListener;

class NoOpCallback implements BannerViewListener {

	final AdManager adManager;

	NoOpCallback(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void onLoaded() {
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onClosed() {
	}

}
