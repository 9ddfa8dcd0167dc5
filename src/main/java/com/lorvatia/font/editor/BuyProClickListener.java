/*
 * On click, opens BuyProActivity from the free activity. Which view was clicked does not matter.
 */
package com.lorvatia.font.editor;

import android.content.Intent;
import android.view.View;

class BuyProClickListener implements View.OnClickListener {

	final FontSizeTabFreeActivity activity;

	BuyProClickListener(FontSizeTabFreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent buyIntent = new Intent(activity, BuyProActivity.class);
		activity.startActivity(buyIntent);
	}

}
