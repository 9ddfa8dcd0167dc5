/*
 * Hosts a single FontSizeListFragment in the content area. The launching intent's extras become
 * its arguments, so the caller supplies fontSize and fontPath. Analytics hooks follow pause and
 * resume.
 */
package com.lorvatia.font.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.analytics.agent.AnalyticsAgent;

public class SingleFragmentActivity extends FragmentActivity {

	private static final String TAG = SingleFragmentActivity.class
			.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentById(android.R.id.content);
		// Adds the fragment only when none exists. After recreation the fragment manager's
		// restored fragment is reused instead of a second one being stacked.
		if (fragment == null) {
			fragment = new FontSizeListFragment();
			fragment.setArguments(getIntent().getExtras());
			fragmentManager.beginTransaction().add(android.R.id.content, fragment)
					.commit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

}
