package com.lorvatia.font.editor;

/**
 * Negative button of the restore dialog; no action is taken.
 */
class RestoreCancelListener implements NegativeListener {
    final FontApplier applier;

    RestoreCancelListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onNegativeClick(int which) {
    }
}
