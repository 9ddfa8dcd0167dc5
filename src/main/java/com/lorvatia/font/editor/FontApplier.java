/*
 * Drives font-scale changes for an activity. It shows the apply, restore, reboot and no-root
 * dialogs, whose listeners start root checks or set the system scale, and it does the per-file
 * work. fontPath, set by setFontPath, is read by isAllowedPath, fileExists, getFontFiles and
 * autoReboot; while it is null or empty, isAllowedPath and fileExists return false. applyFonts and
 * restoreFonts list the font files and handle fallback fonts before default fonts, each through a
 * DeviceInfoUtils built on the file path. The root check uses workingDialog, the apply and restore
 * tasks use loadingDialog, and handler receives the check's messages.
 */
package com.lorvatia.font.editor;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.lorvatia.font.editor.util.FontUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontApplier {
    private final FragmentManager fragmentManager;
    final FragmentActivity activity;
    /**
     * Null until setFontPath is called; isAllowedPath and fileExists test it for emptiness.
     */
    String fontPath;
    /**
     * Called by ApplyTask and RestoreTask after they finish, whatever the result; it may stay
     * null.
     */
    ApplyCallback callback;
    /**
     * Used by ApplyTask and RestoreTask through showLoading; set to null after a successful
     * dismiss.
     */
    private ProgressDialog loadingDialog;
    /**
     * Kept apart from loadingDialog, so dismissWorking never touches the apply or restore dialog.
     */
    private ProgressDialog workingDialog;

    /**
     * Receives ApplyCheckTask's messages 1, 2 and 3, and is bound to this applier.
     */
    Handler handler = new FontApplierHandler(this);

    public FontApplier(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Adds the auto-reboot note only when force modify and auto reboot are both on. The positive
     * and neutral listeners get the same force-modify flag and scale; the negative one gets only
     * the applier.
     */
    private void showApplyConfirm(float fontScaleValue) {
        String scaleStr = FontUtils.formatPercent(fontScaleValue, 1.0);
        String message = activity.getString(StringResources.confirm_apply_message, scaleStr);
        boolean autoReboot = FontSettingActivity.isAutoRebootEnabled(activity);
        boolean forceModifyEnabled = FontSettingActivity.isForceModifyEnabled(activity);
        if (forceModifyEnabled && autoReboot) {
            message += "\n" + activity.getString(StringResources.msg_auto_reboot);
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance()
                .setTitle(activity.getString(StringResources.confirm_apply_title))
                .setMessage(message);
        alertDialogFragment.setPositiveListener(new ApplyPositiveListener(this, forceModifyEnabled, fontScaleValue));
        alertDialogFragment.setNeutralListener(new ApplyNeutralListener(this, forceModifyEnabled, fontScaleValue));
        alertDialogFragment.setNeutralText(StringResources.restore_size);
        alertDialogFragment.setNeutralEnabled(true);
        alertDialogFragment.setNegativeListener(new ApplyCancelListener(this));
        alertDialogFragment.show(fragmentManager, "apply");
    }

    // True when a font path is set and the given path lies outside /system/ and /data/
    boolean isAllowedPath(String fontPath) {
        // indexOf(...) != 0 means the path does not start with that prefix: /sdcard/f.ttf passes,
        // while /system/fonts and /data/x fail. Emptiness is tested on the field and the prefix on
        // the argument; the shown callers pass the field.
        return !TextUtils.isEmpty(this.fontPath) && fontPath.indexOf("/system/") != 0 && fontPath.indexOf("/data/") != 0;
    }

    final boolean fileExists(String path) {
        // A null or empty fontPath gives false without touching the file system; otherwise the
        // given path must exist on disk.
        return !TextUtils.isEmpty(fontPath) && new File(path).exists();
    }

    private void showRestoreConfirm() {
        String message = activity.getString(StringResources.confirm_restore_summary);
        boolean forceModifyEnabled = FontSettingActivity.isForceModifyEnabled(activity);
        boolean autoReboot = FontSettingActivity.isAutoRebootEnabled(activity);
        if (forceModifyEnabled && autoReboot) {
            message += "\n" + activity.getString(StringResources.msg_auto_reboot);
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance().setTitle(activity.getString(StringResources.confirm_restore_title)).setMessage(message);
        alertDialogFragment.setPositiveListener(new RestorePositiveListener(this, forceModifyEnabled));
        alertDialogFragment.setNegativeListener(new RestoreCancelListener(this));
        alertDialogFragment.show(fragmentManager, "restore");
    }

    /**
     * Does nothing when isAllowedPath accepts fontPath, so only a path under /system/ or /data/,
     * or an empty one, can lead to a reboot. If the auto-reboot preference is on, it reboots at
     * once and shows the failure dialog when reboot returns false; if it is off, it asks through
     * confirmReboot.
     */
    final void autoReboot() {
        if (!isAllowedPath(fontPath)) {
            // The default comes from a string resource parsed with Boolean.parseBoolean, so any
            // text other than true (case ignored) means off.
            if (FontSettingActivity.getBooleanPref(activity, activity.getString(StringResources.pref_auto_reboot_key), Boolean.parseBoolean(activity.getString(StringResources.pref_auto_reboot_default)))) {
                if (!DeviceInfoUtils.reboot()) {
                    showRebootFailed();
                }
            } else {
                confirmReboot();
            }
        }
    }

    /**
     * Nulling the field lets showLoading build a fresh dialog next time. If dismiss throws, the
     * error is only logged and the old dialog stays in the field.
     */
    final void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception exception) {
            Log.e("", "dismissDialog exception");
        }
    }

    /**
     * Built lazily and not cancelable by the user; any exception from show is swallowed.
     */
    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage(activity.getString(StringResources.confirm_loading_message));
            loadingDialog.setCancelable(false);
        }
        try {
            loadingDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps as showLoading, but on workingDialog, which ApplyCheckTask shows and dismisses.
     */
    final void showWorking() {
        if (workingDialog == null) {
            workingDialog = new ProgressDialog(activity);
            workingDialog.setMessage(activity.getString(StringResources.confirm_loading_message));
            workingDialog.setCancelable(false);
        }
        try {
            workingDialog.show();
        } catch (Exception ignored) {
        }
    }

    final void dismissWorking() {
        try {
            if (workingDialog != null) {
                workingDialog.dismiss();
                workingDialog = null;
            }
        } catch (Exception exception) {
            Log.e("", "dismissDialog exception");
        }
    }

    final void showNoRootDialog() {
        // Uses the noRoot tag; the positive button opens an account page through FontUtils.
        String text = activity.getString(StringResources.meizu_no_root);
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance().setTitle(activity.getString(android.R.string.dialog_alert_title)).setMessage(text);
        alertDialogFragment.setPositiveListener(new NoRootPositiveListener(this));
        alertDialogFragment.setNegativeListener(new NoRootNegativeListener(this));
        alertDialogFragment.show(fragmentManager, "noRoot");
    }

    final void showNoRootHelp() {
        // The root-help URL resource is formatted into msg_no_root; this dialog shares the noRoot
        // tag with showNoRootDialog.
        String text = activity.getString(StringResources.msg_no_root, activity.getString(StringResources.onekey_root_url));
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance().setTitle(activity.getString(android.R.string.dialog_alert_title)).setMessage(text);
        alertDialogFragment.setPositiveListener(new NoRootHelpPositiveListener(this));
        alertDialogFragment.setNegativeListener(new NoRootHelpNegativeListener(this));
        alertDialogFragment.show(fragmentManager, "noRoot");
    }

    public List<File> getFontFiles() {
        // The size of this list picks the branch in applyFonts and restoreFonts.
        return DeviceInfoUtils.listFontFiles(fontPath);
    }

    /**
     * Keeps files whose absolute and canonical paths match, which drops entries reached through
     * symbolic links or relative segments, and which FontUtils marks as fallback. A file whose
     * canonical path cannot be resolved is logged and left out; an empty input gives an empty
     * list.
     */
    public List<File> getFallbackFonts(List<File> files) {
        List<File> fallbackFonts = new ArrayList<File>();
        for (File file : files) {
            try {
                if (file.getAbsolutePath().equals(file.getCanonicalPath()) && FontUtils.isFallbackFontFile(file)) {
                    fallbackFonts.add(file);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return fallbackFonts;
    }

    /**
     * Exactly one listed file is applied as it is, without the filters. For zero or several files,
     * fallback fonts go first, then default fonts, and files that match neither are skipped; zero
     * files means nothing is applied.
     */
    public void applyFonts(float fontScale) throws IOException {
        List<File> fontFiles = getFontFiles();
        if (fontFiles.size() == 1) {
            applyFont(fontFiles.get(0).getAbsolutePath(), fontScale);
        } else {
            List<File> fallbackFonts = getFallbackFonts(fontFiles);
            List<File> defaultFonts = getDefaultFonts(fontFiles);
            for (File font : fallbackFonts) {
                // The first IOException ends the method and propagates to ApplyTask; files already
                // processed are not rolled back.
                applyFont(font.getAbsolutePath(), fontScale);
            }
            for (File font : defaultFonts) {
                applyFont(font.getAbsolutePath(), fontScale);
            }
        }
    }

    public void setCallback(ApplyCallback callback) {
        this.callback = callback;
    }

    public void setFontPath(String fontPath) {
        // Read later by isAllowedPath, fileExists, getFontFiles and autoReboot; a null or empty
        // value makes the first two return false.
        this.fontPath = fontPath;
    }

    public void applyFont(String fontPath, float fontScale) throws IOException {
        // Each call builds a new DeviceInfoUtils for this one path and calls applyScale on it.
        new DeviceInfoUtils(fontPath).applyScale(fontScale);
    }

    /**
     * Same filter as getFallbackFonts, but with isDefaultFontFile. Both applyFonts and restoreFonts
     * use the result.
     */
    public List<File> getDefaultFonts(List<File> files) {
        List<File> defaultFonts = new ArrayList<File>();
        for (File file : files) {
            try {
                if (file.getAbsolutePath().equals(file.getCanonicalPath()) && FontUtils.isDefaultFontFile(file)) {
                    defaultFonts.add(file);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return defaultFonts;
    }

    /**
     * Mirrors applyFonts with restoreFont, in the same single-file and fallback-then-default
     * order. RestoreTask resets the system scale to 1 only if this returns without throwing.
     */
    public void restoreFonts() throws IOException {
        List<File> fontFiles = getFontFiles();
        if (fontFiles.size() == 1) {
            restoreFont(fontFiles.get(0).getAbsolutePath());
        } else {
            List<File> fallbackFonts = getFallbackFonts(fontFiles);
            List<File> defaultFonts = getDefaultFonts(fontFiles);
            for (File font : fallbackFonts) {
                restoreFont(font.getAbsolutePath());
            }
            for (File font : defaultFonts) {
                restoreFont(font.getAbsolutePath());
            }
        }
    }

    public void confirmApply(float fontScale) {
        // Only shows the prompt; any further work starts from its buttons.
        showApplyConfirm(fontScale);
    }

    public void restoreFont(String fontPath) throws IOException {
        new DeviceInfoUtils(fontPath).restore();
    }

    public void confirmRestore() {
        showRestoreConfirm();
    }

    /**
     * Called by autoReboot when the auto-reboot preference is off; the positive button reboots
     * through RebootPositiveListener.
     */
    public void confirmReboot() {
        String title = activity.getString(StringResources.confirm_reboot_title);
        String summary = activity.getString(StringResources.confirm_reboot_apply_message);
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance().setTitle(title).setMessage(summary);
        alertDialogFragment.setPositiveListener(new RebootPositiveListener(this));
        alertDialogFragment.setNegativeListener(new RebootCancelListener(this));
        alertDialogFragment.show(fragmentManager, "reboot");
    }

    /**
     * Shown by autoReboot and RebootPositiveListener when DeviceInfoUtils.reboot returns false.
     */
    public void showRebootFailed() {
        String title = activity.getString(StringResources.confirm_reboot_title);
        String summary = activity.getString(StringResources.msg_reboot_fail);
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance()
                .setTitle(title)
                .setMessage(summary);
        alertDialogFragment.setPositiveListener(new RebootFailPositiveListener(this));
        // With the negative button disabled, the notice offers only its positive button.
        alertDialogFragment.setNegativeEnabled(false);
        alertDialogFragment.show(fragmentManager, "rebootFail");
    }
}
