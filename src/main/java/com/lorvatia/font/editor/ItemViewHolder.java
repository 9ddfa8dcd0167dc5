/*
 * Per-row cache of the title view. FontItemAdapter keeps it in the row tag so recycled rows skip
 * findViewById.
 */
package com.lorvatia.font.editor;

import android.widget.TextView;

class ItemViewHolder {

	TextView titleView;
	final FontItemAdapter adapter;

	ItemViewHolder(FontItemAdapter adapter) {
		this.adapter = adapter;
	}

}
