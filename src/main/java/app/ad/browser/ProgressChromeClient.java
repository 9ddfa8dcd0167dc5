/*
 * Feeds the web view's load progress to the browser window's progress bar, scaling 0–100 to the
 * window's 0–10000 range, so that 45 becomes 4500.
 */
package app.ad.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final BrowserActivity browser;

    ProgressChromeClient(BrowserActivity browser) {
        super();
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        this.browser.setProgress(progress * 100);
    }
}
