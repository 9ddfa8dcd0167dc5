package com.lorvatia.font.editor;

/**
 * The argument is the dialog's button constant forwarded by PositiveButtonListener.
 */
public interface PositiveListener {

	/**
	 * Positive button listener
	 * 
	 * @param which
	 *            the button that was clicked
	 */
	void onPositiveClick(int which);
}
