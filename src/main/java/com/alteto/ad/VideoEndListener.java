/*
 * Finishes the video activity once the media player reports that playback has reached its end.
 */
package com.alteto.ad;

import android.media.MediaPlayer;

class VideoEndListener implements MediaPlayer.OnCompletionListener {

    final VideoActivity activity;

    VideoEndListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.finish();
    }
}
