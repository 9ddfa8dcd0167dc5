package com.lorvatia.font.editor;

/**
 * Passes the dialog's positive button on to initFontList, which opens BuyProActivity; the button index is ignored.
 */
class ReloadCallback implements PositiveListener {

	final FontSizeTabFreeActivity activity;

	ReloadCallback(FontSizeTabFreeActivity a) {
		activity = a;
	}

	@Override
	public void onPositiveClick(int which) {
		activity.initFontList();
	}
}
