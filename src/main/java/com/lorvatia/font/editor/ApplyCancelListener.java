/*
 * Cancel-button listener that FontApplier.showApplyConfirm attaches to the apply prompt; its click
 * handler runs no code.
 */
package com.lorvatia.font.editor;

class ApplyCancelListener implements NegativeListener {
    final FontApplier applier;

    ApplyCancelListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onNegativeClick(int which) {
    }
}
