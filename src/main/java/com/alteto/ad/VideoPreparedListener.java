/*
 * Starts AdActivity's video once it is ready, hides the spinner and stores the player so the sound
 * button can change its volume. Playback starts muted, matching the button's initial silent icon.
 */
package com.alteto.ad;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final AdActivity activity;

	VideoPreparedListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		activity.videoView.start();
		activity.progressBar.setVisibility(View.GONE);   
		activity.mediaPlayer = player;
		activity.mediaPlayer.setVolume(0, 0);
	}
}
