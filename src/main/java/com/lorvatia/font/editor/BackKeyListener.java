/*
 * Consumes the back and search keys while the fragment's cancelable field is false; every other
 * key goes on to the dialog.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final AlertDialogFragment fragment;

	BackKeyListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		// A non-cancelable dialog swallows the back and search keys
		if (!fragment.cancelable && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH)) {
			return true;
		}

		// Returning false leaves the key to the dialog's default handling.
		return false;
	}

}
