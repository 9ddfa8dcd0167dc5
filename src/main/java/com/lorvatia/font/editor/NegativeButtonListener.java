/*
 * Forwards a negative-button click and its which value to the fragment's negativeListener, if one
 * is set when the click happens.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class NegativeButtonListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	NegativeButtonListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (fragment.negativeListener != null) {
			fragment.negativeListener.onNegativeClick(which);
		}
	}

}
