/*
 * Runs commands that an ad web page sends as strings split on "|". parseCommand splits the text,
 * chooses a branch by the first token and reads the later tokens as that command's arguments.
 * Branches that reply to the page load a javascript: URL on the BannerWebView that calls a hodo
 * callback with the result in single quotes. The activity, web view and banner view come from
 * setters after construction, and a branch that uses one of them needs it set first. Some branches
 * change static state in AdConfig and VideoPool, such as the splashRunning flag that blocks a
 * second splash or double video.
 */
package com.alteto.ads.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.alteto.ad.AdActivity;
import com.alteto.ad.BannerView;
import com.alteto.ad.BannerWebView;
import com.alteto.ad.VideoActivity;
import com.alteto.ad.VideoPool;
import com.ad.util.AdConfig;
import com.ad.util.DeviceInfo;
import com.ad.util.Logger;
import com.ad.util.StringSplitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

public class JsCommandHandler {

	/**
	 * Context
	 */
	private Context context;

	/**
	 * Activity
	 */
	private Activity activity;

	/**
	 * WebView
	 */
	private BannerWebView webView;

	/**
	 * BannerView
	 */
	private BannerView bannerView;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 */
	public JsCommandHandler(Context context) {
		this.context = context;
	}

	/**
	 * Fetches strUrl with a GET and writes the body to savePath inside the download folder of
	 * external storage, with toasts for start, success and failure. Any exception, including the
	 * rejected name below, ends in the failure toast and a log line and is not passed on.
	 */
	private void downloadFile(String strUrl, String savePath) {
		try {
			Toast.makeText(this.context, "下載中...", Toast.LENGTH_LONG).show();
			URL url = new URL(strUrl);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			String downloadDir = Environment.getExternalStorageDirectory()
					+ "/download/";
			File file = new File(downloadDir + savePath);
			// Canonical paths resolve "..", so a savePath such as "../x.jpg" lands outside
			// basePath and is rejected. The separator suffix also rejects a sibling folder whose
			// name merely starts with "download".
			String basePath = new File(downloadDir).getCanonicalPath();
			if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
				connection.disconnect();
				throw new IOException("invalid file name: " + savePath);
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			// try-with-resources closes the file and the input stream, and the finally block
			// disconnects even when the copy fails partway.
			try (FileOutputStream fileOutput = new FileOutputStream(file);
					InputStream inputStream = connection.getInputStream()) {
				byte[] buffer = new byte[1024];
				int bufferLength = 0;
				// read returns -1 at end of stream, and the loop also stops on a zero-byte read.
				while ((bufferLength = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, bufferLength);
				}
			} finally {
				connection.disconnect();
			}
			Toast.makeText(this.context,
					"下載完成.." + "\n路徑:/download/" + savePath, Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
			Logger.log("reAD", "download=" + e);
			Toast.makeText(this.context, "下載失敗...", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Set the activity.
	 *
	 * @param activity
	 *            Activity
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Set the WebView.
	 *
	 * @param webView
	 *            BannerWebView
	 */
	public void setWebView(BannerWebView webView) {
		this.webView = webView;
	}

	/**
	 * Set the BannerView.
	 * 
	 * @param view
	 *            BannerView
	 */

	public void setBannerView(BannerView view) {
		this.bannerView = view;
	}

	/**
	 * Show alert.
	 *
	 * @param title
	 *            Title
	 * @param message
	 *            Message
	 */
	public void showAlert(final String title, final String message) {
		// The dialog is built on the stored context, so that context must be able to show a
		// window. The OK button only dismisses it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DismissClickListener(this));

		builder.show();
	}

	/**
	 * Parse a command (cmd) whose parts are separated by "|".
	 *
	 * @param command
	 *            Command
	 * @return boolean Always true
	 */
	public boolean parseCommand(String command) {
		// Token 0 is the command name and tokens 1 onward are its arguments. For example,
		// "setBannerSize|320|50" gives width 320 and height 50.
		Vector<String> cmdVector = StringSplitter.split(command, "|");
		String cmdString = cmdVector.elementAt(0);

		// A missing argument token or an unparsable number throws, and the catch at the end logs
		// the exception and still returns true.
		try {

			if (cmdString.equals("setBannerSize")) {

				int width = Integer.parseInt(cmdVector.elementAt(1));
				int height = Integer.parseInt(cmdVector.elementAt(2));

				webView.setDimensions(width, height);

			} else if (cmdString.equals("getDeviceUDID")) {
				// The value is wrapped in single quotes, so the page receives it as one JavaScript
				// string argument.
				String url = "javascript:hodo.getDeviceUDIDCallBackHandler('"
						+ DeviceInfo.getDeviceId(this.context) + "');";
				webView.loadUrl(url);
			}

			else if (cmdString.equals("getDeviceSize")) {
				DisplayMetrics dm = this.context.getResources()
						.getDisplayMetrics();
				// Width and height are sent in pixels, joined by a comma, for example "1080,1920".
				String url = "javascript:hodo.getDeviceSizeCallBackHandler('"
						+ dm.widthPixels + "," + dm.heightPixels + "');";
				webView.loadUrl(url);
			}

			else if (cmdString.equals("getDeviceMacAddress")) {
				String url = "javascript:hodo.getDeviceMacAddressCallBackHandler('"
						+ DeviceInfo.getMacAddress(this.context) + "');";
				Logger.log("cmd", "url =" + url);
				webView.loadUrl(url);
			}

			else if (cmdString.equals("openURL")) {

				Uri browserUri = Uri.parse(cmdVector.elementAt(1));
				Intent bi = new Intent(Intent.ACTION_VIEW, browserUri);
				context.startActivity(bi);

			} else if (cmdString.equals("BannerChange")) {

				// Only a visible banner is refreshed, and a hidden one ignores the request.
				if (bannerView.getVisibility() == View.VISIBLE) {
					bannerView.refresh();
				}

			}

			else if (cmdString.equals("enable")) {
				if (webView == null) {
					Logger.log("cmd", "bannerView=null");
				} else {
					webView.showBanner();

				}
			}

			else if (cmdString.equals("disable")) {
				if (webView == null) {
					Logger.log("cmd", "bannerView=null");
				} else {
					webView.hideBanner();
				}
				// noAd is set to true whether or not a web view is attached.
				bannerView.noAd = true;
				Logger.log("cmd",
						"reactview.initIsDisable=" + bannerView.noAd);
			}

			else if (cmdString.equals("openAdView")) {
				Intent intent = new Intent(this.context, AdActivity.class);
				intent.putExtra("path", cmdVector.elementAt(1));
				intent.putExtra("type", "landingpage");

				context.startActivity(intent);
				// After the landing page is launched, the host activity is finished only when its
				// class is the splash class named here; any other host stays open.
				if (this.activity != null) {
					Logger.log("cmd", "ClassName="
							+ this.activity.getComponentName().getClassName());
					if (this.activity
							.getComponentName()
							.getClassName()
							.equals("com.alteto.SplashaActivity")) {
						this.activity.finish();
					}
				}

			}

			else if (cmdString.equals("vibrate")) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				// Vibrates for 1000 milliseconds.
				vibrator.vibrate(1000);
			}

			else if (cmdString.equals("phone")) {
				Uri browserUri = Uri.parse("tel:" + cmdVector.elementAt(1));
				// ACTION_DIAL opens the dialer with the number filled in, and the user still
				// places the call.
				Intent bi = new Intent(Intent.ACTION_DIAL, browserUri);
				context.startActivity(bi);
			}

			else if (cmdString.equals("sms")) {

				Uri browserUri = Uri.parse("smsto:" + cmdVector.elementAt(1));

				Intent bi = new Intent(Intent.ACTION_SENDTO, browserUri);

				// The body is optional and is URL-decoded. This lets the page send characters such
				// as "|" as "%7C", which the split would otherwise break on.
				if (cmdVector.size() > 2) {
					bi.putExtra("sms_body", URLDecoder.decode(""
							+ cmdVector.elementAt(2)));
				}

				context.startActivity(bi);
			}

			else if (cmdString.equals("alert")) {

				this.showAlert(cmdVector.elementAt(1), cmdVector.elementAt(2));

			} else if (cmdString.equals("savePhoto")) {

				this.downloadFile(cmdVector.elementAt(1),
						cmdVector.elementAt(2));
			}

			else if (cmdString.equals("email")) {
				// The recipient is token 1, and tokens 2 and 3 are an optional subject and text,
				// each URL-decoded. The message/rfc822 type and the chooser let the user pick a
				// mail app.
				Intent emailintent = new Intent(Intent.ACTION_SEND);
				emailintent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { cmdVector.elementAt(1) });
				emailintent.setType("message/rfc822");

				if (cmdVector.size() > 2) {
					emailintent.putExtra(
							Intent.EXTRA_SUBJECT,
							""
									+ URLDecoder.decode(""
											+ cmdVector.elementAt(2)));
				}
				if (cmdVector.size() > 3) {
					emailintent.putExtra(
							Intent.EXTRA_TEXT,
							""
									+ URLDecoder.decode(""
											+ cmdVector.elementAt(3)));
				}

				context.startActivity(Intent.createChooser(emailintent,
						"選擇mail程式:"));
			} else if (cmdString.equals("closeAdView")) {
				if (this.activity != null) {
					this.activity.finish();
				}
			}

			else if (cmdString.equals("goForward")) {
				this.webView.goForward();
			}

			else if (cmdString.equals("goBack")) {
				this.webView.goBack();
			}

			else if (cmdString.equals("openSplashAdView")) {

				Logger.logInfo("cmd", "openSplashAdView=0");
				// Three gates apply: the banner must be visible, AdConfig.adShowing must be false,
				// and splashRunning must be false. The flag is set before launch, so a repeated
				// command is only logged.
				if (bannerView.getVisibility() != View.VISIBLE) {
					Logger.logInfo("cmd", "View!=VISIBLE dont openSplashAdView");
				}else if(AdConfig.adShowing){
					Logger.log("cmd", "isAdActivity=true dont openVideoDoubleBanner");
				}
				else {
					Logger.logInfo("cmd", "openSplashAdView");

					if (AdConfig.splashRunning == false) {
						AdConfig.splashRunning = true;

						// The expected layout is url|x|y|width|height|clear in tokens 1 to 6. x
						// and y stay strings, and width and height must parse as integers.
						// splashRunning is already true here, so an exception while parsing leaves
						// it set.
						String bannerX = cmdVector.elementAt(2);
						String bannerY = cmdVector.elementAt(3);
						int bannerWidth = Integer
								.parseInt(cmdVector.elementAt(4));
						int bannerHeight = Integer
								.parseInt(cmdVector.elementAt(5));
						String bannerClear = cmdVector.elementAt(6);
						Logger.log("cmd", "url=" + cmdVector.elementAt(1));
						Logger.log("cmd", "x=" + bannerX);
						Logger.log("cmd", "y=" + bannerY);
						Logger.log("cmd", "width=" + bannerWidth);
						Logger.log("cmd", "height=" + bannerHeight);
						Logger.log("cmd", "isBackgroundClear=" + bannerClear);

						Intent intent = new Intent(this.context,
								VideoActivity.class);
						intent.putExtra("path", cmdVector.elementAt(1));
						intent.putExtra("x", bannerX);
						intent.putExtra("y", bannerY);
						intent.putExtra("width", bannerWidth);
						intent.putExtra("height", bannerHeight);
						intent.putExtra("isBackgroundClear", bannerClear);
						intent.putExtra("type", "banner");
						// Records which banner launched the video activity.
						AdConfig.currentBanner = bannerView;

						context.startActivity(intent);
					} else {
						Logger.log("cmd", "isSplasha=true");
					}
				}
			} else if (cmdString.equals("closeSplashAdView")) {

				// VideoActivity.instance is a static reference, and when it is null nothing is
				// closed.
				if (VideoActivity.instance != null)
					VideoActivity.instance.finish();
			}
			else if (cmdString.equals("playAudio")) {
				String mediaUrl = cmdVector.elementAt(1);
				webView.playMedia(mediaUrl);
			}

			else if (cmdString.equals("pauseAudio")) {
				webView.pauseMedia();
			}

			else if (cmdString.equals("resumeAudio")) {
				webView.resumeMedia();
			}
			else if (cmdString.equals("setVid")) {
				String id = cmdVector.elementAt(1);
				Logger.log("cmd", "cmdVector.elementAt(0); ="+ cmdVector.elementAt(0));
				Logger.log("cmd", "cmdVector.elementAt(1); ="+ cmdVector.elementAt(1));
				// setVid and changeUrl both overwrite a static AdConfig field and then call reload
				// with the context.
				AdConfig.vid = id;
				AdConfig.reload(context);
				Logger.log("cmd", "setVid =" + id);
			}
			else if (cmdString.equals("getVid")) {
				String url = "javascript:hodo.getVidCallBackHandler('"
						+ AdConfig.vid + "');";
				Logger.log("cmd", "url =" + url);
				webView.loadUrl(url);
			}

			else if (cmdString.equals("isHasApp")) {
				String result = "";
				// Each package name from token 1 on adds Y or N, joined by commas in request
				// order. For example, "isHasApp|a|b" with only b installed gives "N,Y". With no
				// names the result is the empty string.
				for (int i = 1; i < cmdVector.size(); i++) {
					boolean check;
					check = DeviceInfo.isAppInstalled(context,
							cmdVector.elementAt(i));
					if (check) {
						result += "Y";
					} else {
						result += "N";
					}
					if (i != cmdVector.size() - 1) {
						result += ",";
					}
				}
				Logger.log("cmd", "result=" + result);
				String url = "javascript:hodo.isHasAppCallBackHandler('"
						+ result + "');";
				webView.loadUrl(url);
			} else if (cmdString.equals("changeUrl")) {
				AdConfig.configUrl = cmdVector.elementAt(1);
				Logger.log("cmd", "configUrl=" + AdConfig.configUrl);
				AdConfig.reload(context);
			} else if (cmdString.equals("setBannerType")) {
				// Token 1 goes both to the web view's landing info and to AdConfig.videoAdId.
				webView.setLandingInfo(cmdVector.elementAt(1),
						cmdVector.elementAt(2));
				AdConfig.videoAdId = cmdVector.elementAt(1);
			} else if (cmdString.equals("openVideoDoubleBanner")) {
				Logger.log("cmd1", "openVideoDoubleBanner");
				if (bannerView.getVisibility() != View.VISIBLE) {
					Logger.logInfo("cmd", "View=VISIBLE dont openVideoDoubleBanner");
				}else if(AdConfig.adShowing){
					Logger.logInfo("cmd", "isAdActivity=true dont openVideoDoubleBanner");
				}
				else{
					// The gating is the same as in the splash branch. The six arguments are stored
					// in static VideoPool fields before startDoubleVideo is called with the
					// context and banner. When splashRunning is already true, the command is
					// dropped without a log line.
					if (AdConfig.splashRunning == false) {
						AdConfig.splashRunning = true;

						VideoPool.videoUrl = cmdVector.elementAt(1);
						VideoPool.videoX = cmdVector.elementAt(2);
						VideoPool.videoY = cmdVector.elementAt(3);
						VideoPool.videoWidth = Integer.parseInt(cmdVector
								.elementAt(4));
						VideoPool.videoHeight = Integer.parseInt(cmdVector
								.elementAt(5));
						VideoPool.videoType = cmdVector.elementAt(6);
						VideoPool.startDoubleVideo(context, bannerView);
						AdConfig.currentBanner = bannerView;
					}
				}		
			}

			else if (cmdString.equals("openVideoBanner")) {
				// Unlike the double-banner branch, this one skips the adShowing and splashRunning
				// checks and needs only a visible banner. Token 2 is stored as videoType.
				if (bannerView.getVisibility() == View.VISIBLE) {

					VideoPool.videoUrl = cmdVector.elementAt(1);
					VideoPool.videoType = cmdVector.elementAt(2);
					Logger.log("cmd", "bannerUrl =" + VideoPool.videoUrl);
					Logger.log("cmd", "landingPage =" + VideoPool.videoType);
					VideoPool.startBannerVideo(context, bannerView);
				}

			} else if (cmdString.equals("openVideoAdView")) {
				// These are the same launch and splash-closing steps as openAdView, with type
				// "video" instead of "landingpage".
				Intent intent = new Intent(this.context, AdActivity.class);
				intent.putExtra("path", cmdVector.elementAt(1));
				intent.putExtra("type", "video");
				context.startActivity(intent);
				if (this.activity != null) {
					Logger.log("cmd", "ClassName="
							+ this.activity.getComponentName().getClassName());
					if (this.activity
							.getComponentName()
							.getClassName()
							.equals("com.alteto.SplashaActivity")) {
						this.activity.finish();
					}
				}

			}
		} catch (Exception e) {
			Logger.log("cmd", "parserCmd=" + e);
		}

		// Returns true on every path, including after a caught exception, so the result does not
		// report whether the command succeeded.
		return true;
	}
}
