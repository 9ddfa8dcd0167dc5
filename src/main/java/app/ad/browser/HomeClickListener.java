package app.ad.browser;

import android.view.View;

/**
 * Used as a listener for user's click events.
 */
class HomeClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    HomeClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl(activity.homeUrl);
    }
}
