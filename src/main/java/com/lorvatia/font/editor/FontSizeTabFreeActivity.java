package com.lorvatia.font.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.lorvatia.font.editor.util.MarketHelper;

import java.util.List;
import java.util.Random;

public class FontSizeTabFreeActivity extends BaseFontSizeActivity {

	private AdManager adManager;

	/**
	 * Gives a value in 0..millis-1. The remainder keeps the sign of the random int, so abs makes
	 * it non-negative. millis must not be zero.
	 */
	private int refreshTabs(int millis) {
		Random rd = new Random();
		int index = Math.abs(rd.nextInt() % millis);
		return index;
	}

	private void showSignError() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.extend_layout);
		if (adManager != null) {
			adManager.showAd(layout);
		}

	}

	private void initViews() {
		if (adManager != null) {
			adManager.destroyAds();
		}
	}

	private void initFontSizes() {
		String msg = getString(R.string.lic_upgrade_pro_dlg_msg);
		AlertDialogFragment dlg = AlertDialogFragment.newInstance()
				.setTitle2(getString(R.string.lic_upgrade_pro_dlg_title))
				.setMessage(msg);
		dlg.setIconId(android.R.drawable.ic_dialog_alert);
		dlg.setPositiveListener(new ReloadCallback(this));
		dlg.show(getSupportFragmentManager(), "showUpgradePro");
	}

	final void initFontList() {
		startActivity(new Intent(this, BuyProActivity.class));
	}

	/**
	 * With 10, the index is 0–9 and even in five cases, so this is true about half the time.
	 */
	private boolean shouldShowUpgradeDialog() {
		int index = refreshTabs(10);
		boolean display = index % 2 == 0;
		return display;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
	}

	@Override
	public List<DrawerMenuItem> getDrawerItems() {
		List<DrawerMenuItem> items = super.getDrawerItems();
		// Drops the first drawer entry of the base list, so that list must be non-empty and
		// mutable.
		items.remove(0);
		return items;
	}

	@Override
	public void onMenuItemSelected(int id) {
		switch (id) {
		case R.id.menu_buy:
		case R.id.menu_sd_font:
			initFontList();
			break;
		default:
			super.onMenuItemSelected(id);
			break;
		}
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		this.adManager = new AdManager(this);
		updateButton.setOnClickListener(new BuyProClickListener(this));
		updateButton.setVisibility(View.VISIBLE);
		if (shouldShowUpgradeDialog()) {
			initFontSizes();
		}
		showSignError();
	}

	public boolean openFileChooser() {
		boolean zipExist = MarketHelper.isMarketAvailable(this);
		boolean rarExist = MarketHelper.isStoreAvailable(this);
		boolean apkExist = MarketHelper.isPaymentAvailable(this);
		return zipExist || rarExist || apkExist;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.font_size_tab, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ads are torn down after super.onDestroy(), through initViews.
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Ids are handled here first, and the superclass still gets the item afterwards.
		onMenuItemSelected(id);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The buy item is visible only when at least one of the three market checks succeeds.
		MenuItem menuSDFont = menu.findItem(R.id.menu_buy);
		boolean canInstalled = openFileChooser();
		menuSDFont.setVisible(canInstalled);
		return super.onPrepareOptionsMenu(menu);
	}
}
