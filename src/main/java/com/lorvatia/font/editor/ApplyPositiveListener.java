/*
 * Positive button of the apply prompt. When force modify is on, or RootChecker reports that root
 * is required, it starts an apply-mode ApplyCheckTask carrying the chosen scale; otherwise it sets
 * the system font scale directly.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.lorvatia.font.editor.util.RootChecker;

class ApplyPositiveListener implements PositiveListener {
    final FontApplier applier;
    final boolean forceModify;
    final float fontScale;

    ApplyPositiveListener(FontApplier applier, boolean forceModify, float fontScale) {
        this.applier = applier;
        this.forceModify = forceModify;
        this.fontScale = fontScale;
    }

    @Override
    public void onPositiveClick(int which) {
        if (forceModify || RootChecker.requiresRoot()) {
            // Apply mode makes a granted check post message 2 carrying this fontScale.
            ApplyCheckTask checkTask = new ApplyCheckTask(applier, true, fontScale);
            checkTask.execute();
        } else {
            DeviceInfoUtils.setSystemFontScale(fontScale);
        }
    }
}
