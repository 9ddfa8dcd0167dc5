/*
 * Checks on a background thread whether a font change may go ahead, then tells FontApplier's
 * handler what to do next. onPreExecute shows the applier's working dialog, doInBackground runs
 * checkRoot, and onPostExecute hands the Boolean to onCheckFinished, which first dismisses that
 * dialog. A granted check posts message 2 with the scale in apply mode, or message 1 otherwise. A
 * denied check posts message 3 when RootChecker reports root required, or restricted on device
 * type 1; otherwise it sets the system font scale directly. Messages are posted with a 500 ms
 * delay.
 */
package com.lorvatia.font.editor;

import android.os.AsyncTask;
import android.os.Message;

import com.lorvatia.font.editor.util.RootChecker;
import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.lorvatia.font.editor.util.ShellUtils;

class ApplyCheckTask extends AsyncTask<Void, Void, Boolean> {
    final FontApplier applier;
    /**
     * True when started by ApplyPositiveListener; ApplyNeutralListener and RestorePositiveListener
     * pass false.
     */
    boolean applyMode = false;
    /**
     * Stays 1 under the two-argument constructor, which is the one the non-apply callers use.
     */
    float fontScale = 1f;

    public ApplyCheckTask(FontApplier applier, boolean applyMode) {
        this.applier = applier;
        this.applyMode = applyMode;
        this.fontScale = 1f;
    }

    public ApplyCheckTask(FontApplier applier, boolean applyMode, float fontScale) {
        this.applier = applier;
        this.applyMode = applyMode;
        this.fontScale = fontScale;
    }

    /**
     * No shell check when isAllowedPath accepts fontPath. For example, a set path of /sdcard/fonts
     * counts as granted because it lies outside /system/ and /data/.
     */
    protected Boolean checkRoot(Void... params) {
        Boolean rootAccessGiven;
        if (applier.isAllowedPath(applier.fontPath)) {
            rootAccessGiven = true;
        } else {
            // The root check is tried a second time when the first attempt fails
            rootAccessGiven = ShellUtils.checkRoot();
            if (!rootAccessGiven) {
                rootAccessGiven = ShellUtils.checkRoot();
            }
        }
        return rootAccessGiven;
    }

    /**
     * Runs on the UI thread through onPostExecute and dismisses the working dialog before queuing
     * any follow-up message.
     */
    protected void onCheckFinished(Boolean rootAccessGiven) {
        super.onPostExecute(rootAccessGiven);
        applier.dismissWorking();
        if (applyMode) {
            if (rootAccessGiven) {
                Message msg = new Message();
                msg.what = 2;
                // This becomes the Float that FontApplierHandler unboxes for message 2.
                msg.obj = fontScale;
                applier.handler.sendMessageDelayed(msg, 500L);
            } else {
                // Denied: message 3 if root is required, or on device type 1 if root is
                // restricted. Any other device falls back to setting the system scale.
                if (RootChecker.requiresRoot()) {
                    Message msg = new Message();
                    msg.what = 3;
                    applier.handler.sendMessageDelayed(msg, 500L);
                } else if (FontEditorApp.getInstance().getDeviceType() == 1) {
                    if (RootChecker.isRootRestricted()) {
                        Message msg = new Message();
                        msg.what = 3;
                        applier.handler.sendMessageDelayed(msg, 500L);
                    } else {
                        // The result of setSystemFontScale is ignored.
                        DeviceInfoUtils.setSystemFontScale(fontScale);
                    }
                } else {
                    DeviceInfoUtils.setSystemFontScale(fontScale);
                }
            }
        } else {
            if (rootAccessGiven) {
                Message msg = new Message();
                msg.what = 1;
                // Here obj carries Boolean true, unlike the Float sent with message 2.
                msg.obj = rootAccessGiven;
                applier.handler.sendMessageDelayed(msg, 500L);
            } else {
                if (RootChecker.requiresRoot()) {
                    Message msg = new Message();
                    msg.what = 3;
                    applier.handler.sendMessageDelayed(msg, 500L);
                } else if (FontEditorApp.getInstance().getDeviceType() == 1) {
                    if (RootChecker.isRootRestricted()) {
                        Message msg = new Message();
                        msg.what = 3;
                        applier.handler.sendMessageDelayed(msg, 500L);
                    } else {
                        // With the shown non-apply callers fontScale is 1, so this resets the
                        // system scale.
                        DeviceInfoUtils.setSystemFontScale(fontScale);
                    }
                } else {
                    DeviceInfoUtils.setSystemFontScale(fontScale);
                }
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkRoot(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCheckFinished(result);
    }

    @Override
    protected void onPreExecute() {
        // Shown before the background check starts; onCheckFinished dismisses it.
        super.onPreExecute();
        applier.showWorking();
    }
}
