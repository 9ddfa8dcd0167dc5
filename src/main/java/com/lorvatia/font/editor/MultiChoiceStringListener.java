/*
 * Bridges multi-choice clicks from the string-array list to the fragment's multiChoiceListener. It
 * passes the row index and checked state through unchanged.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class MultiChoiceStringListener implements DialogInterface.OnMultiChoiceClickListener {

	final AlertDialogFragment fragment;

	MultiChoiceStringListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {

		if (fragment.multiChoiceListener != null) {
			fragment.multiChoiceListener.onItemChecked(which, isChecked);
		}
	}

}
