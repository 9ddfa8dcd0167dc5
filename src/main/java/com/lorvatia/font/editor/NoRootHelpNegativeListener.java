/*
 * Cancel-button listener for the no-root help dialog from FontApplier.showNoRootHelp; its click
 * handler runs no code.
 */
package com.lorvatia.font.editor;

class NoRootHelpNegativeListener implements NegativeListener {
    final FontApplier applier;

    NoRootHelpNegativeListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onNegativeClick(int which) {
    }
}
