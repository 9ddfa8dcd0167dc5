/*
 * Positive-button listener for the no-root help dialog from FontApplier.showNoRootHelp; its click
 * handler runs no code.
 */
package com.lorvatia.font.editor;

class NoRootHelpPositiveListener implements PositiveListener {
    final FontApplier applier;

    NoRootHelpPositiveListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onPositiveClick(int which) {
    }
}
