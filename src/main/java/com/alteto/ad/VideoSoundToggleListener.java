package com.alteto.ad;

import android.view.View;

class SoundToggleListener2 implements android.view.View.OnClickListener {
	final VideoActivity activity;

	SoundToggleListener2(final VideoActivity videoActivity) {
		activity = videoActivity;
	}

	@Override
	public void onClick(final View view) {
		try {
			if (!activity.closed) {
				activity.closed = true;
				activity.muteButton
				.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
				VideoPool.mediaPlayer.setVolume(1.0f, 1.0f);
			} else {
				activity.closed = false;
				activity.muteButton
				.setImageResource(android.R.drawable.ic_lock_silent_mode);
				VideoPool.mediaPlayer.setVolume(0.0f, 0.0f);
			}
		} catch (Exception e) {
		}

		return;
	}
}
