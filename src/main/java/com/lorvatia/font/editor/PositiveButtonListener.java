/*
 * Forwards a positive-button click and its which value to the fragment's positiveListener, if one
 * is set when the click happens.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	PositiveButtonListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (fragment.positiveListener != null) {
			fragment.positiveListener.onPositiveClick(which);
		}
	}

}
