/*
 * Forwards the dialog's cancel event to the fragment's cancelListener field, if one is set when
 * the cancel happens.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	final AlertDialogFragment fragment;

	CancelListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		if (fragment.cancelListener != null) {
			fragment.cancelListener.onCancel();
		}
	}

}
