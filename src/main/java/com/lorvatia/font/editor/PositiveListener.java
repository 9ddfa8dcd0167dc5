package com.lorvatia.font.editor;

/**
 * The argument is the dialog's button constant forwarded by PositiveButtonListener.
 */
public interface PositiveListener {

	/**
	 * Positive button listener
	 * 
	 * @param request_code
	 *            the button that was clicked
	 */
	void onPositiveClick(int request_code);
}
