/*
 * Callback that receives a row position and its new checked state.
 */
package com.lorvatia.font.editor;

public interface MultiChoiceListener {

	void onItemChecked(int which, boolean isChecked);
}
