package com.lorvatia.font.editor;

/**
 * The argument is the dialog's button constant forwarded by NeutralButtonListener.
 */
public interface NeutralListener {

	/**
	 * Neutral button listener
	 * 
	 * @param which
	 *            the button that was clicked
	 */
	void onNeutralClick(int which);
}
