package com.alteto.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

/**
 * 全螢幕 video/html 播放頁面
 *
 */
public class VideoActivity extends Activity {
    BannerWebView banner;
    RelativeLayout root;
    int width, height;
    String alignX, alignY, isBackgroundClear, path, type;
    LayoutParams layoutParams;
    SurfaceView videoView;
    ImageButton muteButton;
    boolean muted = false;
    /**
     * 他的執行個體
     */
    public static VideoActivity instance = null;

    private void setupVideo() {
        // 設定video 大小位置
        Logger.debug("Video", "SplashaActivity setVideo");
        Logger.debug("Video", "width=" + width);
        Logger.debug("Video", "height=" + height);

        videoView = new SurfaceView(this);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        videoView.setVisibility(View.VISIBLE);

        SurfaceHolder holder = videoView.getHolder();
        root.addView(videoView, layoutParams);
        holder.addCallback(new VideoSurfaceCallback(this));

        // 影片點擊回傳
        videoView.setOnClickListener(new VideoClickListener(this));

        // 影片播完關閉
        VideoPool.mediaPlayer.setOnCompletionListener(new VideoEndListener(this));

        // 靜音切換按鈕
        muteButton = new ImageButton(this);
        muteButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
        muteButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(muteButton, lp);
        muteButton.setOnClickListener(new VideoSoundToggleListener(this));
    }

    private void setupBanner() {
        this.banner = new BannerWebView(this);
        this.banner.setType(1);
        this.banner.setLandingInfo(AdConfig.videoAdId, "1");
        this.banner.setActivity(this);
        this.banner.setBackgroundColor(Color.TRANSPARENT);
        this.banner.loadUrl(path);

        this.banner.setBannerListener(new CloseOnErrorListener(this));
        root.addView(this.banner, layoutParams);
    }

    // 當影片結束或點擊背景時執行
    @Override
    public void finish() {
        Logger.debug("Video", "spladhaActivity finish");
        if (AdConfig.currentBanner != null) {
            Logger.debug("Video", "Parameter.bannerview openBanner");
        }

        if (banner != null) {
            banner.destroy();
        }
        if (type.equals("video")) {
            if (VideoPool.mediaPlayer != null) {
                VideoPool.mediaPlayer.release();
                root.removeView(videoView);
            }
        }

        AdConfig.splashRunning = false;

        super.finish();
    }
    /**
     * 主程式
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("Video", "SplashaActivity onCreate");

        instance = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隱藏標題列

        Logger.info("ADVIEW", "onCreate");

        // 取得螢幕播放型態與位置
        alignX = getIntent().getStringExtra("x"); // 水平位置
        alignY = getIntent().getStringExtra("y"); // 垂直位置
        width = getIntent().getIntExtra("width", 320); // 螢幕寬度
        height = getIntent().getIntExtra("height", 50); // 螢幕高度

        // 初始化畫面佈局
        root = new RelativeLayout(this);
        root.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        root.setBackgroundColor(Color.TRANSPARENT);

        // 取得播放網址與廣告型態
        path = getIntent().getStringExtra("path");// 播放網址
        type = getIntent().getStringExtra("type");

        DisplayMetrics dmetrics = this.getResources().getDisplayMetrics();

        Logger.debug("ADVIEW", "get width=" + width);
        Logger.debug("ADVIEW", "get height=" + height);
        if (width == 320) {
            Logger.debug("ADVIEW", "case3");
            width = AdConfig.screenWidth;// 設為螢幕寬度
            float f_height = AdConfig.screenWidth / 320f * height;
            Logger.debug("ADVIEW", "f_height=" + f_height);
            height = (int) f_height;
            Logger.debug("ADVIEW", "height=" + height);
        } else {
            width = (int) (width * dmetrics.density);
            height = (int) (height * dmetrics.density);
        }
        isBackgroundClear = getIntent().getStringExtra(
                "isBackgroundClear");
        Logger.debug("ADVIEW", "x=" + alignX);
        Logger.debug("ADVIEW", "y=" + alignY);
        Logger.debug("ADVIEW", "width=" + width);
        Logger.debug("ADVIEW", "height=" + height);
        Logger.debug("ADVIEW", "isBackgroundClear=" + isBackgroundClear);
        width = (width == 0) ? LayoutParams.FILL_PARENT
                : (width == -1) ? LayoutParams.WRAP_CONTENT : width;
        height = (height == 0) ? LayoutParams.FILL_PARENT
                : (height == -1) ? LayoutParams.WRAP_CONTENT : height;
        layoutParams = new LayoutParams(width, height);
        if (alignX.equals("RIGHT")) {// 水平置右
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (alignX.equals("CENTER")) {// 水平居中
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (alignX.equals("LEFT")) {// 水平置左
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        if (alignY.equals("TOP")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (alignY.equals("CENTER")) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (alignY.equals("BOTTOM")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        root.setOnClickListener(new VideoFinishListener(this));
        if (type.equals("video")) {
            setupVideo();// 創立影片
        } else {
            setupBanner();// 顯示動畫
        }

        setContentView(root);// 顯示層

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug("Video", "SplashaActivity onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("Video", "SplashaActivity onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug("Video", "SplashaActivity onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("Video", "SplashaActivity onStop");
    }
}
