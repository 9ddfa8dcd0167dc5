package com.alteto.ad;

import android.view.SurfaceHolder;

import com.ad.util.Logger;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoActivity activity;

    VideoSurfaceCallback(VideoActivity activity) {
        this.activity = activity;
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger.debug("Video", "surfaceChanged ");
        Logger.debug("Video", "format= " + format);
        Logger.debug("Video", "width= " + width);
        Logger.debug("Video", "height= " + height);
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        Logger.debug("Video", "surfaceCreated");
        try {
            VideoPool.mediaPlayer.setDisplay(surfaceholder);
            VideoPool.mediaPlayer.start();
        } catch (Exception e) {
            Logger.debug("Video", "mediaPlayer.setDisplay e" + e);
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        Logger.debug("Video", "surfaceDestroyed");
    }
}
