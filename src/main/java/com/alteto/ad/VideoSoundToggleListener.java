/*
 * Handles the sound button: each click flips the activity's muted flag, swaps its icon and sets
 * the shared player's volume.
 */
package com.alteto.ad;

import android.view.View;

class VideoSoundToggleListener implements android.view.View.OnClickListener {
	final VideoActivity activity;

	VideoSoundToggleListener(final VideoActivity videoActivity) {
		activity = videoActivity;
	}

	@Override
	public void onClick(final View view) {
		// The flag and icon change before the volume call; if that call throws, the exception is
		// swallowed and they stay flipped.
		try {
			if (!activity.muted) {
				activity.muted = true;
				activity.muteButton
				.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
				VideoPool.mediaPlayer.setVolume(1.0f, 1.0f);
			} else {
				activity.muted = false;
				activity.muteButton
				.setImageResource(android.R.drawable.ic_lock_silent_mode);
				VideoPool.mediaPlayer.setVolume(0.0f, 0.0f);
			}
		} catch (Exception e) {
		}

		return;
	}
}
