/*
 * Positive action of the signature-error dialog: starts uninstalling the app's own package and
 * closes the activity. The button index is not used.
 */
package com.lorvatia.font.editor;

import com.lorvatia.font.editor.util.FontUtils;

class SignErrorCallback implements PositiveListener {
	
	final BaseFontSizeActivity activity;

	SignErrorCallback(BaseFontSizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveClick(int which) {
		// uninstall itself
		FontUtils.uninstallPackage(activity, activity.getPackageName());
		activity.finish();
	}

}
