package com.lorvatia.font.editor;

import android.os.AsyncTask;
import android.util.Log;

import com.lorvatia.font.editor.util.DeviceInfoUtils;

import java.io.IOException;

/**
 * Restores the fonts off the UI thread behind the loading dialog. After that it reboots if the
 * restore worked and force modify is on, then notifies the callback.
 */
class RestoreTask extends AsyncTask<Void, Integer, Integer> {
    final FontApplier applier;

    RestoreTask(FontApplier applier) {
        this.applier = applier;
    }

    protected Integer doRestore(Void... params) {
        boolean forceModify = FontSettingActivity.isForceModifyEnabled(applier.activity);
        boolean fileExists = applier.fileExists(applier.fontPath);
        if (!forceModify && !fileExists) {
            DeviceInfoUtils.setSystemFontScale(1f);
        } else {
            try {
                applier.restoreFonts();
            } catch (IOException ex) {
                ex.printStackTrace();
                // -1 marks the failure: no scale reset and no reboot.
                return -1;
            }
            DeviceInfoUtils.setSystemFontScale(1f);
        }
        return null;
    }

    protected void onRestoreFinished(Integer result) {
        super.onPostExecute(result);
        applier.dismissLoading();
        if (result == null && FontSettingActivity.isForceModifyEnabled(applier.activity)) {
            applier.autoReboot();
        }
        // onApplied is called for a restore too; the reload shows the fonts as they are.
        if (applier.callback != null) {
            applier.callback.onApplied();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return doRestore(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onRestoreFinished(result);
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
