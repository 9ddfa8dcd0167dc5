/*
 * Neutral (restore_size) button of the apply prompt. With force modify on, it starts a non-apply
 * ApplyCheckTask; otherwise it sets the system font scale to the prompt's value.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.DeviceInfoUtils;

class ApplyNeutralListener implements NeutralListener {
    final FontApplier applier;
    final boolean forceModify;
    final float fontScale;

    ApplyNeutralListener(FontApplier applier, boolean forceModify, float fontScale) {
        this.applier = applier;
        this.forceModify = forceModify;
        this.fontScale = fontScale;
    }

    @Override
    public void onNeutralClick(int which) {
        if (forceModify) {
            // The two-argument task keeps scale 1, so this listener's fontScale is not passed on.
            ApplyCheckTask checkTask = new ApplyCheckTask(applier, false);
            checkTask.execute();
        } else {
            DeviceInfoUtils.setSystemFontScale(fontScale);
        }
    }
}
