package com.lorvatia.font.editor;

/**
 * The argument is the dialog's button constant forwarded by NegativeButtonListener.
 */
public interface NegativeListener {

	/**
	 * Negative button listener
	 * 
	 * @param which
	 *            the button that was clicked
	 */
	void onNegativeClick(int which);
}
