/*
 * Closes AdActivity when its video finishes, which also clears AdConfig.adShowing through finish.
 */
package com.alteto.ad;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final AdActivity activity;

	VideoCompletionListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		activity.finish();
	}
}
