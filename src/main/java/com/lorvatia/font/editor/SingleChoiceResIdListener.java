/*
 * Forwards the row position chosen in a resource-backed single-choice list to the fragment's
 * singleChoiceListener, if one is set.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class SingleChoiceResIdListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	SingleChoiceResIdListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.singleChoiceListener != null) {
			fragment.singleChoiceListener.onItemSelected(which);
		}
	}

}
