/*
 * Close-button handler that ends the browser activity by calling finish on it.
 */
package app.ad.browser;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final BrowserActivity activity;

    CloseClickListener(BrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
