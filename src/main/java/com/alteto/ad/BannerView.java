/*
 * Banner container that alternates between two BannerWebViews, tracked by activeBanner. loadAd
 * runs an AdManager that reports back through the AdListener callbacks, and requestLoad posts
 * loadMessage to the InitHandler. refresh asks the idle web view for the next ad. Visibility
 * changes pause or resume the active view's JavaScript timer and remove any video overlay.
 * Listener callbacks report loaded, closed and error to the host app.
 */
package com.alteto.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ad.listener.AdListener;
import com.ad.listener.BannerViewListener;
import com.ad.util.AdConfig;
import com.ad.util.DeviceInfo;
import com.ad.util.Logger;

/**
 * Bannerview,管理所有廣告所需要的view,更新廣告，播放廣告，關閉廣告等
 *
 */
public class BannerView extends RelativeLayout implements AdListener {
	AdManager adManager;
	BannerWebView webView1;
	BannerWebView webView2;
	SurfaceView videoSurface;
	/**
	 * 1 means webView1 is active and 2 means webView2; any other value, such as 0 after teardown,
	 * makes open, resume and refresh do nothing.
	 */
	int activeBanner = 0;
	/**
	 * While true, becoming visible only resumes the active timer; when false it reopens the banner
	 * through openBanner.
	 */
	boolean pendingResume = true;
	BannerViewListener listener;
	Context context;
	public boolean noAd = false;
	private boolean autoRefresh = true;
	boolean videoShowing = false;
	/**
	 * openBanner does nothing while this is true.
	 */
	boolean closed = false;
	String adKey;
	static final int loadMessage = 1423;

	private void handleVisibility(int visibility) {
		Logger.verbose("visibility", "isSplasha=" + AdConfig.splashRunning);
		// Nothing happens until createBanners has built both web views.
		if (this.webView1 != null && this.webView2 != null) {
			if (visibility == View.VISIBLE) {
				Logger.debug("visibility", "View.VISIBLE resumeTime");
				if (this.pendingResume) {
					resumeActive();
				} else {
					openBanner();
				}
				checkUpload();
			} else if (visibility == View.INVISIBLE) {
				Logger.verbose("visibility", "View.INVISIBLE ");
				pauseBanners();
				closeVideoBanner();
			} else if (visibility == View.GONE) {
				pauseBanners();
				closeVideoBanner();
			}
		}
	}

	private void initView() {
		AdConfig.init(this.context);
		setBackgroundColor(Color.TRANSPARENT);

		// Without network the banner reports an error instead of loading config.
		if (DeviceInfo.hasNetwork(this.context)) {
			try {
				// 讓測試裝置永遠看測試廣告
				final String deviceId = DeviceInfo.getDeviceId(this.context);
				if (deviceId.equals("000000000000001")
						|| deviceId.equals("000000000000002")
						|| deviceId.equals("000000000000003")) {
					AdConfig.testMode = true;
				}
				setGravity(Gravity.CENTER);
				AdConfig.load(this.context);
			} catch (Exception e) {
				Logger.error("init", "init e:" + e);
			}
		} else {
			notifyError("no internet!");
		}
	}

	public BannerView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Each view gets this banner as controller and its own listener, so load results can be told
	 * apart per view. The second view's name ends up as "2" after the second setWebName call.
	 */
	final void createBanners() {
		webView1 = new BannerWebView(this.context);
		webView1.setControllerListener(this);
		webView1.setBannerView(BannerView.this);
		webView1.setWebName("1");
		webView1.setBannerListener(new Banner1Listener(this));
		webView2 = new BannerWebView(this.context);
		webView2.setWebName("banner1");
		webView2.setControllerListener(this);
		webView2.setBannerView(BannerView.this);
		webView2.setWebName("2");
		webView2.setBannerListener(new Banner2Listener(this));
		addView(webView1);
		addView(webView2);
	}

	private void pauseBanners() {
		if (webView1 != null) {
			webView1.pauseTimer();
			Logger.debug("banner", "banner1 pauseTime");
		}
		if (webView2 != null) {
			webView2.pauseTimer();
			Logger.debug("banner", "banner2 pauseTime");
		}
	}

	private void resumeActive() {
		if (activeBanner == 1) {
			if (webView1 != null) {
				webView1.resumeTimer();
				Logger.debug("banner", "banner2 resumeTime");
			}
		} else if (activeBanner == 2) {
			if (webView2 != null) {
				webView2.resumeTimer();
				Logger.debug("banner", "banner2 resumeTime");
			}
		}
	}

	/**
	 * Sends a stored click record once. It needs a non-empty ad id, a positive click time and
	 * isupload false. AdConfig.uploading is set before the ClickUploader thread starts, so a
	 * second visibility change cannot start another upload.
	 */
	private void checkUpload() {
		Logger.verbose("click", "checkupload");
		SharedPreferences sp = context.getSharedPreferences("hodo_ck",
				Activity.MODE_PRIVATE);
		String adid = sp.getString("adid", "");
		long clickTime = sp.getLong("time", 0);
		String type = sp.getString("type","0");
		// With these defaults, a missing record never triggers an upload.
		boolean isupload = sp.getBoolean("isupload", true);

		Logger.debug("click", "adid=" + adid);
		Logger.debug("click", "clickTime=" + clickTime);
		Logger.debug("click", "type=" + type);
		Logger.debug("click", "isupload=" + isupload);
		
		if (adid.length() > 0 && clickTime > 0 && isupload == false
				&& AdConfig.uploading == false) {
			AdConfig.uploading = true;
			new ClickUploader(this, clickTime, adid, type, sp).start();
		}
		
	}

	public void notifyLoaded() {
		try {
			if (this.listener != null)
				this.listener.onLoaded();
		} catch (Exception e) {
			Logger.error("init", "hodoGetBanner e:" + e);
		}
	}

	/**
	 * 載入單一廣告
	 *
	 */
	public void loadAd(String identifier) {
		// Clears a previous no-ad state and creates a fresh AdManager on each call.
		noAd = false;
		adKey = identifier;
		if (DeviceInfo.hasNetwork(this.context)) {
			this.adManager = new AdManager(this.context, identifier, this);
			this.adManager.setListener(this);
			this.adManager.start();
		} else
			notifyError("no internet...");
	}

	public void notifyClosed() {
		if (this.listener != null)
			this.listener.onClosed();
	}

	public void notifyError(String msg) {
		if (this.listener != null)
			this.listener.onError(msg);
	}

	/**
	 * With activeBanner 1 the new request goes to webView2, and with 2 it goes to webView1.
	 * closeVideoBanner then makes that same other view visible, so the newly requested ad is the
	 * one shown. Nothing happens when auto refresh is off.
	 */
	public void refresh() {
		if (autoRefresh == true) {
			if (activeBanner == 1) {
				webView2.requestBanner();
			} else if (activeBanner == 2) {
				webView1.requestBanner();
			}
			closeVideoBanner();
			notifyClosed();
			// During a splash, the full-screen video activity is closed as well.
			if (AdConfig.splashRunning && VideoActivity.instance != null) {
				VideoActivity.instance.finish();
			}
		}
	}

	public void closeVideoBanner() {
		Logger.debug("banner", "closeVideBanner showing=" + activeBanner);

		// Acts only while a video overlay is open, so repeated calls do nothing.
		if (this.videoShowing) {
			try {
				if (VideoPool.mediaPlayer != null) {
					VideoPool.mediaPlayer.release();
				}
				removeView(videoSurface);
				videoShowing = false;
				if (activeBanner == 1) {
					webView2.setVisibility(VISIBLE);
					webView1.setVisibility(GONE);
				} else if (activeBanner == 2) {
					webView1.setVisibility(VISIBLE);
					webView2.setVisibility(GONE);
				}
			} catch (Exception e) {
				Logger.error("banner", "closeVideBanner e=" + e);
			}
		}
	}

	public void openVideoBanner() {
		Logger.debug("banner", "openVideoBanner");

		// Set first so that closeVideoBanner will later remove this surface.
		videoShowing = true;
		videoSurface = new SurfaceView(context);
		// The surface covers the configured screen size. The shared player is muted, and the
		// surface callback handles what happens once the surface exists.
		addView(videoSurface, new RelativeLayout.LayoutParams(
				AdConfig.screenWidth, AdConfig.screenHeight));
		videoSurface.setBackgroundColor(Color.TRANSPARENT);
		SurfaceHolder sh = videoSurface.getHolder();
		VideoPool.mediaPlayer.setVolume(0f, 0f);
		sh.setFixedSize(AdConfig.screenWidth, AdConfig.screenHeight);
		sh.addCallback(new BannerSurfaceCallback(this));
		videoSurface.setOnClickListener(new BannerClickListener(this));
		VideoPool.mediaPlayer
				.setOnCompletionListener(new BannerCompletionListener(this));
	}

	/**
	 * Called on detach. Resetting activeBanner to 0 leaves later open, resume and refresh calls
	 * with no view to act on. Exceptions are logged, not thrown.
	 */
	public void destroyBanners() {
		try {
			closeVideoBanner();
			this.removeAllViews();
			if (this.webView2 != null) {
				this.webView2.destroy();
			}
			if (this.webView1 != null) {
				webView1.destroy();
			}
			activeBanner = 0;
			if (VideoActivity.instance != null) {
				VideoActivity.instance.finish();
			}
		} catch (Exception e) {
			Logger.error("init", "onDetachedFromWindow e:" + e);
		}
	}

	@Override
	public void requestLoad() {
		// Once noAd is set, requests go straight to the no-ad path. Otherwise the load is sent to
		// the handler as a message instead of running inline.
		if (noAd == false) {
			Message msg = new Message();
			msg.what = loadMessage;
			handler.sendMessage(msg);
		} else {
			showNoAdBanner();
		}
	}

	@Override
	public void onInitSuccess() {
		requestLoad();
	}

	@Override
	public void onInitFailure() {
		showNoAdBanner();
	}

	@Override
	public void showNoAdBanner() {
		notifyError("init no ad banne!");
	}

	@Override
	public void showView() {
		setVisibility(VISIBLE);
	}

	@Override
	public void hideView() {
		setVisibility(GONE);
	}

	/**
	 * 關閉banner
	 *
	 */
	public void closeBanner() {
		try {
			// During a splash the timers keep running and only the visibility changes.
			if (AdConfig.splashRunning == false) {
				if (activeBanner == 1) {
					webView1.pauseTimer();
				} else if (activeBanner == 2) {
					webView2.pauseTimer();
				}
			}
			setVisibility(GONE);
		} catch (Exception e) {
			Logger.error("visibility", "closeBanne e:" + e);
		}
	}

	/**
	 * 打開banner
	 *
	 */
	public void openBanner() {
		// Shows the active view, hides the other one and resumes the active view's timer, then
		// shows the container.
		if (closed == false) {
			try {
				if (activeBanner == 1) {
					webView1.resumeTimer();
					webView1.setVisibility(VISIBLE);
					webView2.setVisibility(GONE);
				} else if (activeBanner == 2) {
					webView2.resumeTimer();
					webView2.setVisibility(VISIBLE);
					webView1.setVisibility(GONE);
				}
				setVisibility(VISIBLE);
			} catch (Exception e) {
				Logger.error("visibility", "openBanner e:" + e);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		destroyBanners();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		Logger.debug("visibility", "onVisibilityChanged visibility="
				+ visibility);
		handleVisibility(visibility);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		Logger.info("visibility", "onWindowVisibilityChanged visibility="
				+ visibility);
	}

	/**
	 * 是否自動更新廣告
	 */
	public void setAutoRefresh(boolean refresh) {
		this.autoRefresh = refresh;
	}

	/**
	 * 設定接收訊息的listener
	 */
	public void setListener(BannerViewListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Created at construction, because requestLoad sends its load message through it.
	 */
	private Handler handler = new InitHandler(this);
}
