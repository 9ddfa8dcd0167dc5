package com.alteto.ad;

import android.view.View;

class VideoFinishListener implements View.OnClickListener {

    final VideoActivity activity;

    VideoFinishListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
