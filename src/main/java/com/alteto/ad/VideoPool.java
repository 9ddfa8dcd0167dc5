/*
 * Static state shared by the banner video paths: the video URL, type, position and size, a single
 * MediaPlayer and a loading flag. prepareMediaPlayer builds a fresh muted player and starts
 * asynchronous preparation. The two start methods spawn loader threads that attach their prepared
 * listeners.
 */
package com.alteto.ad;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ad.util.Logger;

import java.io.IOException;

public class VideoPool {
	/**
	 * Set by a loader before it prepares and cleared by its prepared listener; while set, further
	 * loaders do nothing.
	 */
	public static boolean loading = false;
	public static boolean active = false;
	public static String videoType;
	public static int videoWidth;
	public static int videoHeight;
	public static String videoUrl;
	public static String videoX;
	public static String videoY;
	/**
	 * Replaced on each prepareMediaPlayer call; release happens in the prepared listeners or in
	 * BannerView.closeVideoBanner.
	 */
	public static MediaPlayer mediaPlayer;

	public static void prepareMediaPlayer(){
		Logger.debug("video", "setMediaPlayer");
		Logger.debug("video", "VideoPool.videoUrl="+videoUrl);

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(videoUrl);
			// Preparation runs asynchronously, and the calling loader attaches its prepared
			// listener after this returns. Errors are logged and the player object is kept.
			mediaPlayer.prepareAsync();
			mediaPlayer.setVolume(0f, 0f);
		} catch (IllegalArgumentException e) {
			Logger.error("video", "IllegalArgumentException:" + e);
		} catch (IllegalStateException e) {
			Logger.error("video", "IllegalStateException:" + e);
		} catch (IOException e) {
			Logger.error("video", "IOException:" + e);
		}
	}

	public static void startBannerVideo(final Context context,
			final BannerView banner) {

		Logger.error("video", "setBannerVideoview");
		Logger.error("video", "isPrepare=" + loading);
		new BannerVideoLoader(banner).start();
	}

	public static void startDoubleVideo(final Context context,
			final BannerView banner) {
		Logger.error("video", "setDoubleVideoView");
		new DoubleVideoLoader(banner, context).start();
	}
}
