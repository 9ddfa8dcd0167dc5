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
    WebView webView;
    private String url;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageButton moreButton;
    private ImageButton reloadButton;
    private ImageButton closeButton;
    String homeUrl = "http://portal.example/";
    private boolean showUrlToast = false;
    private View.OnClickListener backListener = new BackClickListener(this);

    private View.OnClickListener forwardListener = new ForwardClickListener(this);

    private View.OnClickListener homeListener = new HomeClickListener(this);

    private View.OnClickListener reloadListener = new ReloadClickListener(this);

    private View.OnClickListener closeListener = new CloseClickListener(this);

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

    private void layoutViews()
    {
        ScrollView conentLayout = new ScrollView(this);
        LayoutParams contentLayoutLP = new LayoutParams(-1, -1);
        conentLayout.setLayoutParams(contentLayoutLP);
        LinearLayout basePanel = new LinearLayout(this);
        basePanel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topbarLayout = new LinearLayout(this);
        topbarLayout.setOrientation(LinearLayout.HORIZONTAL);
        topbarLayout.setLayoutParams(new LayoutParams(-1, -1));
        basePanel.addView(topbarLayout);
        conentLayout.addView(basePanel, new LayoutParams(-1, -1));
        LayoutParams iconButtonParams = new LayoutParams(70, 60);
        topbarLayout.addView(this.leftButton, iconButtonParams);
        topbarLayout.addView(this.rightButton, iconButtonParams);
        topbarLayout.addView(this.reloadButton, iconButtonParams);
        topbarLayout.addView(this.closeButton, iconButtonParams);
        LayoutParams moreLP = new LayoutParams(90, 60);
        topbarLayout.addView(this.moreButton, moreLP);
        LayoutParams webviewLP = new LayoutParams(-1, -1);
        basePanel.addView(this.webView, webviewLP);
        this.setContentView(conentLayout, new LayoutParams(-1, -1));
    }

    private void initViews()
    {
        this.leftButton = this.createIconButton(this.leftButton, "mobiforce_icon_left.jpg");

        this.rightButton = this.createIconButton(this.rightButton, "mobiforce_icon_right.jpg");

        this.reloadButton = this.createIconButton(this.reloadButton, "mobiforce_icon_reload.jpg");

        this.closeButton = this.createIconButton(this.closeButton, "mobiforce_icon_close.jpg");

        this.moreButton = this.createIconButton(this.moreButton, "mobiforce_icon_more.jpg");

        this.webView = new WebView(this);
        this.webView.setWebViewClient(new BrowserWebViewClient().init(this, this.webView, this.leftButton, this.rightButton, this.reloadButton));
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);

        this.leftButton.setOnClickListener(backListener);
        this.rightButton.setOnClickListener(forwardListener);
        this.moreButton.setOnClickListener(homeListener);
        this.reloadButton.setOnClickListener(reloadListener);
        this.closeButton.setOnClickListener(closeListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_PROGRESS);
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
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
        finish();
    }
}
