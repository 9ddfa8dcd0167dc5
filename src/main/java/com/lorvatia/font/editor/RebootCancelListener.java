/*
 * Cancel button of the prompt from FontApplier.confirmReboot; its click handler runs no code, so
 * no reboot is started.
 */
package com.lorvatia.font.editor;

class RebootCancelListener implements NegativeListener {
    final FontApplier applier;

    RebootCancelListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onNegativeClick(int which) {
    }
}
