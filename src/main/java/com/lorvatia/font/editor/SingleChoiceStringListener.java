/*
 * Forwards the row position chosen in a string-array single-choice list to the fragment's
 * singleChoiceListener, if one is set.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class SingleChoiceStringListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	SingleChoiceStringListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.singleChoiceListener != null) {
			fragment.singleChoiceListener.onItemSelected(which);
		}
	}

}
