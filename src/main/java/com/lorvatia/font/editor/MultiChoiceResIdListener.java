/*
 * Bridges the dialog's multi-choice clicks to the fragment's multiChoiceListener. The field is
 * read on each click, so a listener set later is still used.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class MultiChoiceResIdListener implements DialogInterface.OnMultiChoiceClickListener {

	final AlertDialogFragment fragment;

	MultiChoiceResIdListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {

		if (fragment.multiChoiceListener != null) {
			fragment.multiChoiceListener.onItemChecked(which, isChecked);
		}
	}

}
