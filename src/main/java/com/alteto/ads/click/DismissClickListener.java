/*
 * Gives an alert dialog's button a click action that only dismisses the dialog; the handler passed
 * in is stored on a field.
 */
package com.alteto.ads.click;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final JsCommandHandler handler;

	DismissClickListener(final JsCommandHandler jsCommandHandler) {
		handler = jsCommandHandler;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.dismiss();
	}
}
