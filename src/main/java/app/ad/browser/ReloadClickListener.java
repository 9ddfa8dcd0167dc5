/*
 * Reload-button handler that reloads the page currently shown in the browser's web view.
 */
package app.ad.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final BrowserActivity activity;

    ReloadClickListener(BrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.webView.reload();
    }
}
