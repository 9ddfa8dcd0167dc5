/*
 * Free variant of the font-size screen that adds ads and upgrade prompts to BaseFontSizeActivity.
 * bindViews creates the AdManager, shows the upgrade button, randomly shows an upgrade dialog and
 * then fills extend_layout with an ad; onDestroy releases the ads. The buy and SD-font menu items
 * both open BuyProActivity, and the buy item is hidden when MarketHelper reports no market, store
 * or payment.
 */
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

	/**
	 * Created in bindViews; the null checks in showAd and destroyAds cover calls made before that.
	 */
	private AdManager adManager;

	/**
	 * Gives a value in 0..count-1. The remainder keeps the sign of the random int, so abs makes
	 * it non-negative. count must not be zero.
	 */
	private int randomIndex(int count) {
		Random rd = new Random();
		return Math.abs(rd.nextInt() % count);
	}

	private void showAd() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.extend_layout);
		if (adManager != null) {
			adManager.showAd(layout);
		}

	}

	private void destroyAds() {
		if (adManager != null) {
			adManager.destroyAds();
		}
	}

	private void showUpgradeDialog() {
		String msg = getString(R.string.lic_upgrade_pro_dlg_msg);
		AlertDialogFragment dlg = AlertDialogFragment.newInstance()
				.setTitle(getString(R.string.lic_upgrade_pro_dlg_title))
				.setMessage(msg);
		dlg.setIconId(android.R.drawable.ic_dialog_alert);
		dlg.setPositiveListener(new BuyProCallback(this));
		dlg.show(getSupportFragmentManager(), "showUpgradePro");
	}

	final void openBuyPro() {
		startActivity(new Intent(this, BuyProActivity.class));
	}

	private boolean shouldShowUpgradeDialog() {
		// randomIndex(10) gives 0..9 and its five even values pass, so the dialog appears on
		// roughly half of the calls.
		int index = randomIndex(10);
		return index % 2 == 0;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
	}

	@Override
	public List<DrawerMenuItem> getDrawerItems() {
		List<DrawerMenuItem> items = super.getDrawerItems();
		// Drops the first drawer entry, so the list from the superclass must be non-empty and
		// modifiable.
		items.remove(0);
		return items;
	}

	@Override
	public void onMenuItemSelected(int id) {
		// The buy item and the SD-font item both open the upgrade screen; only other ids reach the
		// base handler.
		switch (id) {
		case R.id.menu_buy:
		case R.id.menu_sd_font:
			openBuyPro();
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
			showUpgradeDialog();
		}
		showAd();
	}

	public boolean isMarketInstalled() {
		boolean marketAvailable = MarketHelper.isMarketAvailable(this);
		boolean storeAvailable = MarketHelper.isStoreAvailable(this);
		boolean paymentAvailable = MarketHelper.isPaymentAvailable(this);
		return marketAvailable || storeAvailable || paymentAvailable;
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
		// Ads are torn down after super.onDestroy().
		destroyAds();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Both this activity's handler and the superclass run for each item, and the superclass
		// result is returned.
		onMenuItemSelected(id);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The inflated font_size_tab menu must contain menu_buy, since findItem's result is used
		// without a check.
		MenuItem buyItem = menu.findItem(R.id.menu_buy);
		boolean marketInstalled = isMarketInstalled();
		buyItem.setVisible(marketInstalled);
		return super.onPrepareOptionsMenu(menu);
	}
}
