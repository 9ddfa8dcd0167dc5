/*
 * Shows page load progress on AdActivity's spinner. Values below 100 update it; reaching 100 hides
 * it, and nothing here shows it again.
 */
package com.alteto.ad;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final AdActivity activity;

	ProgressChromeClient(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100)
			activity.progressBar.setProgress(newProgress);
		if (newProgress == 100)
			activity.progressBar.setVisibility(View.GONE);
	}
}
