package com.lorvatia.font.editor;

/**
 * Passes the dialog's positive button on to openBuyPro, which opens BuyProActivity; the button index is ignored.
 */
class BuyProCallback implements PositiveListener {

	final FontSizeTabFreeActivity activity;

	BuyProCallback(FontSizeTabFreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveClick(int which) {
		activity.openBuyPro();
	}
}
