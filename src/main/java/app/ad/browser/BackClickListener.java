/*
 * Back-button handler that moves the browser's web view one step back in its history.
 */
package app.ad.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final BrowserActivity activity;

    BackClickListener(BrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.webView.goBack();
    }
}
