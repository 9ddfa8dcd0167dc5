/*
 * Forwards the row position chosen in an adapter-backed single-choice list to the fragment's
 * singleChoiceListener, if one is set.
 */
package com.lorvatia.font.editor;

import android.content.DialogInterface;

class SingleChoiceAdapterListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment fragment;

	SingleChoiceAdapterListener(AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.singleChoiceListener != null) {
			fragment.singleChoiceListener.onItemSelected(which);
		}
	}

}
