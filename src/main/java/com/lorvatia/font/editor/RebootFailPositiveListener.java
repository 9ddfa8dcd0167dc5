/*
 * Positive button of the notice from FontApplier.showRebootFailed; its click handler runs no code.
 */
package com.lorvatia.font.editor;

class RebootFailPositiveListener implements PositiveListener {
    final FontApplier applier;

    RebootFailPositiveListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onPositiveClick(int which) {
    }
}
