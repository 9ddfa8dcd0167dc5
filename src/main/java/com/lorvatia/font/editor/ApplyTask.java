package com.lorvatia.font.editor;

import android.os.AsyncTask;
import android.util.Log;

import com.lorvatia.font.editor.util.DeviceInfoUtils;

import java.io.IOException;

/**
 * Applies the scale off the UI thread behind the loading dialog. After that it reboots if the
 * apply worked and force modify is on, then notifies the callback.
 */
class ApplyTask extends AsyncTask<Float, Integer, Integer> {
    final FontApplier applier;

    ApplyTask(FontApplier applier) {
        this.applier = applier;
    }

    protected Integer doApply(Float... params) {
        boolean forceModify = FontSettingActivity.isForceModifyEnabled(applier.activity);
        float fontScale = params[0];
        boolean fileExists = applier.fileExists(applier.fontPath);
        // Without force modify and with no file at the font path, only the system scale is set. An
        // IOException is printed and -1 marks the failure, so no reboot follows.
        if (!forceModify && !fileExists) {
            DeviceInfoUtils.setSystemFontScale(fontScale);
        } else {
            try {
                applier.applyFonts(fontScale);
            } catch (IOException ex) {
                ex.printStackTrace();
                return -1;
            }
        }
        return null;
    }

    protected void onApplyFinished(Integer result) {
        super.onPostExecute(result);
        applier.dismissLoading();
        // Force modify is read again here, so a change made while the task ran takes effect.
        if (result == null && FontSettingActivity.isForceModifyEnabled(applier.activity)) {
            applier.autoReboot();
        }
        if (applier.callback != null) {
            applier.callback.onApplied();
        }
    }

    @Override
    protected Integer doInBackground(Float... params) {
        return doApply(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onApplyFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            applier.showLoading();
        } catch (Exception exception) {
            Log.e("", "showDialog exception");
        }
    }
}
