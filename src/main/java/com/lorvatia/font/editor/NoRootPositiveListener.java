/*
 * Positive button of the dialog from FontApplier.showNoRootDialog; a click hands the applier's
 * activity to the FontUtils account-opening method.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.FontUtils;

class NoRootPositiveListener implements PositiveListener {
    final FontApplier applier;

    NoRootPositiveListener(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onPositiveClick(int which) {
        FontUtils.openMeizuAccount(applier.activity);
    }
}
