package com.lorvatia.font.editor;

import com.ad.listener.BannerListener2;

/**
 * Banner listener whose load, failure and close callbacks all do nothing.
 */
class NoOpCallback implements BannerListener2 {

	final AdManager callback;

	NoOpCallback(AdManager callback) {
		this.callback = callback;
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
