/*
 * Positive button of the restore prompt. With force modify on, or when RootChecker reports that
 * root is required, it runs a non-apply root check; otherwise it resets the system scale to 1.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.lorvatia.font.editor.util.RootChecker;

class RestorePositiveListener implements PositiveListener {
    final FontApplier applier;
    final boolean forceModify;

    RestorePositiveListener(FontApplier applier, boolean forceModify) {
        this.applier = applier;
        this.forceModify = forceModify;
    }

    @Override
    public void onPositiveClick(int which) {
        if (forceModify || RootChecker.requiresRoot()) {
            // A granted check posts message 1; the task's fallbacks also use scale 1.
            ApplyCheckTask checkTask = new ApplyCheckTask(applier, false);
            checkTask.execute();
        } else {
            DeviceInfoUtils.setSystemFontScale(1f);
        }
    }
}
