/*
 * Forward-button handler that moves the browser's web view one step forward in its history.
 */
package app.ad.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener
{
    final BrowserActivity activity;

    ForwardClickListener(BrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.webView.goForward();
    }
}
