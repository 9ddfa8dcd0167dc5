/*
 * Forwards a neutral-button click and its which value to the fragment's neutralListener, if one is
 * set when the click happens.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class NeutralButtonListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	NeutralButtonListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (fragment.neutralListener != null) {
			fragment.neutralListener.onNeutralClick(which);
		}
	}

}
