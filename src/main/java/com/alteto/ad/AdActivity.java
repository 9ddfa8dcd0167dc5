/*
 * Full-screen ad screen that shows either a video or a web page, chosen by the intent's "type"
 * extra. "video" builds a VideoView with a sound button in landscape; any other value builds a
 * BannerWebView in portrait. Both paths load the "path" extra. A spinner sits on top and is hidden
 * by the prepared listener or by the chrome client once content is ready. AdConfig.adShowing is
 * raised in onCreate and lowered in finish, so other code can tell that an ad screen is up.
 */
package com.alteto.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ad.util.AdConfig;
import com.ad.util.Logger;

public class AdActivity extends Activity{

	BannerWebView webView;
	String videoPath = "";
	String type = "";
	RelativeLayout rootLayout;
	ProgressBar progressBar;
	boolean ready = false;
	RelativeLayout.LayoutParams videoParams,progressParams;
	VideoView videoView;
	ImageButton soundButton;
	/**
	 * Set only when the video is prepared, so it stays null until then and the sound button has no
	 * player to change.
	 */
	MediaPlayer mediaPlayer;
	boolean muted = false;
	
	private void setupVideo(){
		videoView = new VideoView(this);
		videoView.setVideoURI(Uri.parse(videoPath));
		videoView.requestFocus();
		
		videoParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootLayout.addView(videoView, videoParams);
	
		// The prepared listener starts playback and hides the spinner; the completion listener
		// closes the activity when the video ends.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));

		soundButton = new ImageButton(this);
		soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
		soundButton.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rootLayout.addView(soundButton,params);
		soundButton.setOnClickListener(new SoundToggleListener(this));
	}
	
	private void setupWebBanner(){
		webView = new BannerWebView(this);
		// Type 2 makes the web view visible at once, since it starts out hidden.
		webView.setType(2);
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		webView.setActivity(this);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setBannerListener(new ErrorPageListener(this));
		webView.loadUrl(videoPath);
		rootLayout.addView(webView);
	}

	private void setupProgress(){
		progressParams = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar = new ProgressBar(this);
		progressBar.setMax(100);
	}
	@Override
	public void finish() {
		AdConfig.adShowing = false;
		super.finish();
		try {
			// The web view is created only on the non-video path, so it is destroyed only there.
			if (!type.equals("video")) {
				webView.destroy();
			}
		} catch (Exception e) {
			Logger.error("Video", "finish e=" + e);
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AdConfig.adShowing = true;
		Logger.debug("Video", "ADActivity onCreate");
		// Both extras are expected, and type is compared without a null check.
		type = getIntent().getStringExtra("type");
		videoPath = getIntent().getStringExtra("path");
		
		rootLayout = new RelativeLayout(this);

		if(type.equals("video")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setupVideo();
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setupWebBanner();
		}
		
		// The spinner is added last so it is drawn above the video or web view in the
		// RelativeLayout.
		setupProgress();
		rootLayout.addView(progressBar,progressParams);
		setContentView(rootLayout);
	}
}
