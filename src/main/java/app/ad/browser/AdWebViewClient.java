/*
 * Web view client for the ad view. It sends each link the user follows to BrowserActivity instead
 * of navigating inside the ad, and can show a progress dialog and a toast, which the flags below
 * turn off.
 */
package app.ad.browser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AdWebViewClient extends WebViewClient
{
    private Activity activity;
    private ProgressDialog progressDialog;

    // 是否顯示進度對話框與提示訊息
    private boolean showProgress = false;
    private boolean showToast = false;

    /**
     * This must run before any page callback, because it stores the activity used to start the
     * browser. It creates the dialog only when showProgress is on, which is the same flag that
     * guards every use of the dialog.
     */
    public AdWebViewClient init(Activity activity)
    {
        this.activity = activity;
        if (showProgress)
            this.progressDialog = new ProgressDialog(this.activity);
        return this;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        if (showProgress)
            this.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        if (showProgress)
        {
            this.progressDialog.setTitle("ProgressDialog");
            this.progressDialog.setMessage("載入中");
            this.progressDialog.show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (showToast)
            Toast.makeText(this.activity, "載入WebBrowser", Toast.LENGTH_LONG).show();

        Intent browser = new Intent();
        browser.setClass(activity, BrowserActivity.class);
        browser.putExtra("url", url);
        this.activity.startActivity(browser);

        // Returning true stops the ad view from loading the URL itself.
        return true;
    }
}
