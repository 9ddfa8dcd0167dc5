/*
 * WebView that shows one ad page with JavaScript on and caching off. It is driven by a
 * JsCommandHandler bridge, and a BannerWebViewClient passes load results to the BannerListener.
 * Ads are fetched by posting AdManager's query string to AdConfig.bannerUrl, and the page's
 * rotation timer is controlled through javascript: calls on a hodo object. A finger lift reports a
 * click through AdConfig for types 0 and 1, and a private MediaPlayer plays audio on request. The
 * view starts hidden and sized to the configured screen.
 */
package com.alteto.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ad.listener.AdListener;
import com.ad.listener.BannerListener;
import com.ad.util.AdConfig;
import com.ad.util.Logger;
import com.alteto.ads.click.JsCommandHandler;

import org.apache.http.util.EncodingUtils;

@SuppressLint({"SetJavaScriptEnabled"})
public class BannerWebView extends WebView {
    private AdManager postData;
    AdListener controller;
    JsCommandHandler jsBridge;
    Context context;
    String closeUrl = "adscheme://ads.example/close";
    BannerListener bannerListener;
    boolean paused = false;
    // Types 0 and 1 make a touch report an ad click; types 1 and 2 make setType show the view.
    int adType = 0;
    private MediaPlayer mediaPlayer = null;
    String landingUrl = "";
    String trackingId = "";
    String webName = "";

    public BannerWebView(Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    private void initWebView() {
        // Stays hidden until setType or the controller shows it.
        setVisibility(View.GONE);
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new ViewGroup.LayoutParams(AdConfig.screenWidth, AdConfig.screenHeight));
        this.jsBridge = new JsCommandHandler(this.context);
        this.jsBridge.setWebView(this);
        setVerticalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setSupportZoom(false);
        setWebViewClient(new BannerWebViewClient(this));
    }

    public void requestBanner() {
        try {
            // When the counter refuses, the page gets the disable command instead of a new
            // request.
            if (RequestCounter.allowRequest()) {
                Logger.debug("RequestConuter", "can request!");
                // Without AdManager data, an allowed request sends nothing.
                if (this.postData != null) {
                    Logger.debug("BaseWebView", "requestBanner :" + AdConfig.bannerUrl);
                    this.postData.updateLocation();
                    postUrl(AdConfig.bannerUrl, EncodingUtils.getBytes(this.postData.buildQueryString(), "base64"));
                }
                return;
            }
            Logger.info("RequestConuter", "can not request!");
            // Any exception in the request is swallowed.
            loadUrl(AdConfig.commandPrefix + "disable");
        } catch (Exception e) {
        }
    }

    public void setDimensions(int width, int height) {
        // Expects layout params to be set already; initWebView sets them.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void playMedia(String url) {
        // Only one player is kept, and the previous one is released first. MediaPlayer.create
        // returns null on failure, in which case nothing plays.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = MediaPlayer.create(this.context, Uri.parse(url));
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }

    public void setLandingInfo(String landingPage, String id) {
        this.landingUrl = landingPage;
        this.trackingId = id;
    }

    public void showBanner() {
        if (this.controller != null) {
            this.controller.showView();
        }
    }

    public void hideBanner() {
        if (this.controller != null) {
            this.controller.hideView();
        }
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void startTimer() {
        // The timer starts only while this view is visible; bannerChangeTime is read from the
        // page's own scope.
        if (getVisibility() == View.VISIBLE) {
            Logger.debug("BaseWebView", "startTimmer");
            loadUrl("javascript:hodo.startTimer(bannerChangeTime)");
            return;
        }
        Logger.debug("BaseWebView", "banner is not VISIBLE dont start");
    }

    public void destroy() {
        try {
            // Releases the audio player and drops the bridge before the WebView itself is
            // destroyed; errors are only logged.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            Logger.error("BaseWebView", this.webName + " destroy!");
            this.jsBridge = null;
            super.destroy();
        } catch (Exception e) {
            Logger.error("BaseWebView", "destroy e=" + e);
        }
    }

    public void pauseTimer() {
        // paused is set on every call so that resumeTimer knows to send the resume call.
        this.paused = true;
        Logger.debug("BaseWebView", "pauseTime: banner" + this.webName);
        loadUrl("javascript:hodo.pauseTime()");
    }

    public void resumeTimer() {
        // A resume without an earlier pause does nothing, so visibility events can call this as
        // often as they like.
        if (this.paused) {
            Logger.debug("BaseWebView", "resumeTime : banner" + this.webName);
            loadUrl("javascript:hodo.resumeTime()");
            this.paused = false;
        }
    }

    public void resumeMedia() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }

    public void pauseMedia() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onSizeChanged(int w, int h, int ow, int oh) {
        try {
            super.onSizeChanged(w, h, ow, oh);
        } catch (Exception e) {
            Logger.error("BaseWebView", "requestFocus e=" + e);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event counts as a click. The event is still passed to the WebView, so
        // the page's own touch handling keeps working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.debug("click", "click type=" + this.adType);
            if (this.adType == 1 || this.adType == 0) {
                Logger.debug("click", "click CRAZY_AD or TYPE_BANNER");
                AdConfig.onAdClick(this.context, this.adType, this.landingUrl);
            } else {
                Logger.debug("click", "click landing page");
            }
        }
        return super.onTouchEvent(event);
    }

    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE pauses audio, but INVISIBLE leaves it playing.
        if (visibility == View.GONE) {
            pauseMedia();
        }
    }

    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean result = false;
        // Framework exceptions here are logged, and the call then reports false.
        try {
            result = super.requestFocus(direction, previouslyFocusedRect);
        } catch (Exception e) {
            Logger.error("BaseWebView", "requestFocus e=" + e);
        }
        return result;
    }

    public void setActivity(Activity act) {
        // setActivity and setBannerView forward to the bridge, so they only work before destroy
        // clears it.
        this.jsBridge.setActivity(act);
    }

    public void setControllerListener(AdListener controller) {
        this.controller = controller;
    }

    public void setPostData(AdManager postData) {
        this.postData = postData;
    }

    public void setBannerView(BannerView bannerView) {
        this.jsBridge.setBannerView(bannerView);
    }

    public void setType(int type) {
        this.adType = type;
        if (type == 1) {
            Logger.info("click", "click CRAZY_AD");
        } else {
            Logger.info("click", "click LANDING_PAGE");
        }
        if (type == 1 || type == 2) {
            setVisibility(View.VISIBLE);
        }
    }

    public void setWebName(String name) {
        this.webName = name;
    }
}
