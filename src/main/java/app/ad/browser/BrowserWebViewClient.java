/*
 * Keeps the browser's back and forward buttons in step with the WebView's history by re-reading
 * canGoBack and canGoForward after each finished page and each history update. init must run
 * before the client receives any callback, since updateButtons reads the fields it sets.
 */
package app.ad.browser;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

/**
 * Keeps the browser's back and forward buttons enabled only when the page can go that way.
 */
public class BrowserWebViewClient extends WebViewClient
{
    private WebView webView;
    private ImageButton backButton;
    private ImageButton forwardButton;

    public BrowserWebViewClient init(Activity activity, WebView webView, ImageButton backButton,
            ImageButton forwardButton, ImageButton reloadButton)
    {
        this.webView = webView;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        // Sets the buttons for whatever history the view already has, before any callback arrives.
        updateButtons();
        return this;
    }

    void updateButtons()
    {
        this.backButton.setEnabled(this.webView.canGoBack());
        this.forwardButton.setEnabled(this.webView.canGoForward());
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        updateButtons();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        super.doUpdateVisitedHistory(view, url, isReload);
        updateButtons();
    }
}
