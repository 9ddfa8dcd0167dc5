/*
 * In-app browser opened with a url extra. It builds a toolbar of back, forward, reload, close and
 * home icon buttons above a web view, all inside a scroll view, and then loads the given URL. The
 * back, forward, reload and home listeners act on the webView field, so they depend on initViews
 * having created it. The activity finishes itself whenever it is paused, so leaving the screen
 * ends it.
 */
package app.ad.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class BrowserActivity extends Activity
{
    /**
     * Package-private so the click listeners can reach it; it is null until initViews runs.
     */
    WebView webView;
    private String url;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton homeButton;
    private ImageButton reloadButton;
    private ImageButton closeButton;
    /**
     * Loaded by the home button's listener.
     */
    String homeUrl = "http://portal.example/";
    private boolean showUrlToast = false;
    private View.OnClickListener backListener = new BackClickListener(this);

    private View.OnClickListener forwardListener = new ForwardClickListener(this);

    private View.OnClickListener homeListener = new HomeClickListener(this);

    private View.OnClickListener reloadListener = new ReloadClickListener(this);

    private View.OnClickListener closeListener = new CloseClickListener(this);

    /**
     * The passed-in button is ignored and a new one is created. The icon is read as a classpath
     * resource relative to this class; if it is missing, the button is kept with no image. In both
     * cases the background is made transparent.
     */
    private ImageButton createIconButton(ImageButton iconButton, String iconName)
    {
        iconButton = new ImageButton(this);
        InputStream is = this.getClass().getResourceAsStream(iconName);
        if (is != null)
        {
            iconButton.setImageDrawable(BitmapDrawable.createFromStream(is, iconName));
            Log.i("WebBrowser", iconName + "='" + iconName + "' not null.");
            try
            {
                is.close();
            }
            catch (IOException e)
            {
            }
        }
        else
            Log.i("WebBrowser", iconName + "='" + iconName + "' is null.");
        iconButton.setBackgroundColor(Color.TRANSPARENT);
        return iconButton;
    }

    /**
     * Builds a ScrollView holding a vertical panel, which holds the horizontal toolbar and then
     * the web view; the four icon buttons are 70 by 60 and home is 90 by 60. It needs initViews to
     * run first, since it adds the button and web view fields.
     */
    private void layoutViews()
    {
        ScrollView contentLayout = new ScrollView(this);
        LayoutParams contentLayoutLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentLayoutLP);
        LinearLayout basePanel = new LinearLayout(this);
        basePanel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topbarLayout = new LinearLayout(this);
        topbarLayout.setOrientation(LinearLayout.HORIZONTAL);
        topbarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        basePanel.addView(topbarLayout);
        contentLayout.addView(basePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams iconButtonParams = new LayoutParams(70, 60);
        topbarLayout.addView(this.backButton, iconButtonParams);
        topbarLayout.addView(this.forwardButton, iconButtonParams);
        topbarLayout.addView(this.reloadButton, iconButtonParams);
        topbarLayout.addView(this.closeButton, iconButtonParams);
        LayoutParams homeLP = new LayoutParams(90, 60);
        topbarLayout.addView(this.homeButton, homeLP);
        LayoutParams webviewLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        basePanel.addView(this.webView, webviewLP);
        this.setContentView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The buttons are created before the web view client because that client is given the back,
     * forward and reload buttons.
     */
    private void initViews()
    {
        this.backButton = this.createIconButton(this.backButton, "mobiforce_icon_left.jpg");

        this.forwardButton = this.createIconButton(this.forwardButton, "mobiforce_icon_right.jpg");

        this.reloadButton = this.createIconButton(this.reloadButton, "mobiforce_icon_reload.jpg");

        this.closeButton = this.createIconButton(this.closeButton, "mobiforce_icon_close.jpg");

        this.homeButton = this.createIconButton(this.homeButton, "mobiforce_icon_more.jpg");

        this.webView = new WebView(this);
        this.webView.setWebViewClient(new BrowserWebViewClient().init(this, this.webView, this.backButton, this.forwardButton, this.reloadButton));
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);

        this.backButton.setOnClickListener(backListener);
        this.forwardButton.setOnClickListener(forwardListener);
        this.homeButton.setOnClickListener(homeListener);
        this.reloadButton.setOnClickListener(reloadListener);
        this.closeButton.setOnClickListener(closeListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which layoutViews calls, so
        // these requests come first.
        this.requestWindowFeature(Window.FEATURE_PROGRESS);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // initViews must precede layoutViews, which adds the views it creates.
        this.initViews();
        this.layoutViews();
        Intent intent = this.getIntent();
        this.url = intent.getStringExtra("url");

        if (showUrlToast)
            Toast.makeText(this, "開啟網址：" + this.url, Toast.LENGTH_LONG).show();

        this.webView.loadUrl(this.url);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Finishing on pause means a page that is left is not resumed later.
        finish();
    }
}
