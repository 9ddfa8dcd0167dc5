/*
 * Positive button of the reboot prompt. It calls DeviceInfoUtils.reboot and, when that returns
 * false, shows FontApplier's reboot-failed notice.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.DeviceInfoUtils;

class RebootPositiveListener implements PositiveListener {
    final FontApplier applier;

    RebootPositiveListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onPositiveClick(int which) {
        if (!DeviceInfoUtils.reboot()) {
            applier.showRebootFailed();
        }
    }
}
