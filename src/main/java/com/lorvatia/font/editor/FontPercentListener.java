/*
 * Lets the activity push a new font scale to its size fragments; the map carries the scale as a
 * Float under "font_percent".
 */
package com.lorvatia.font.editor;

import java.util.Map;

public interface FontPercentListener {

	void onFontPercentChanged(Map<String, Object> payloads);
	
}
