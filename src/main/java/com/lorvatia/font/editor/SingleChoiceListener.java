package com.lorvatia.font.editor;

/**
 * Fires on each row tap, before any button is pressed.
 */
public interface SingleChoiceListener {

	/**
	 * Single choice listener
	 * 
	 * @param which
	 *            The position of the view in the list
	 */
	void onItemSelected(int which);
}
