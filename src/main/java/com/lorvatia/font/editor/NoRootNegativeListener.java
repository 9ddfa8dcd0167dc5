/*
 * Cancel-button listener for the dialog from FontApplier.showNoRootDialog; its click handler runs
 * no code.
 */
package com.lorvatia.font.editor;

class NoRootNegativeListener implements NegativeListener {
    final FontApplier applier;

    NoRootNegativeListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onNegativeClick(int which) {
    }
}
