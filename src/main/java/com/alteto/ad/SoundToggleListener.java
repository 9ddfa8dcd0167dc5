/*
 * Click handler for AdActivity's sound button that flips the muted flag and swaps the icon and
 * volume. When the flag was false it shows the sound-on icon and sets full volume; otherwise it
 * restores the silent icon and zero volume.
 */
package com.alteto.ad;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
	final AdActivity activity;

	SoundToggleListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click before the video is prepared finds no player. The exception is caught and
		// ignored after the flag and icon have already changed.
		try {
			if (!activity.muted) {
				activity.muted = true;
				activity.soundButton
						.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
				activity.mediaPlayer.setVolume(1f, 1f);
			} else {
				activity.muted = false;
				activity.soundButton
						.setImageResource(android.R.drawable.ic_lock_silent_mode);
				activity.mediaPlayer.setVolume(0f, 0f);
			}
		} catch (Exception e) {
		}
	}
}
