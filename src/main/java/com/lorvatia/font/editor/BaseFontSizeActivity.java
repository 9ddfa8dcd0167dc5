/*
 * Previews a font at several text sizes and lets the user apply or restore a scale. onCreate
 * builds the views: bindViews runs first, then the size tabs, then the sample list. loadFont then
 * posts a message to MessageHandler, which starts a background task that measures a scale factor
 * from either the chosen font path or the system fonts. The task returns its result through
 * applyFontPercent, which stores fontPercent, relabels the tabs and swaps the apply and restore
 * buttons. notifyFontPercentChanged then pushes that value into every size fragment. fontSizes and
 * the pager tabs are filled together, so entry i matches tab i.
 */
package com.lorvatia.font.editor;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.chooser.file.utils.FileChooserUtils;
import com.lorvatia.font.editor.beans.FontItem;
import com.lorvatia.font.editor.util.AppActions;
import com.lorvatia.font.editor.util.FontUtils;
import com.lorvatia.font.editor.util.MarketHelper;
import com.lorvatia.font.editor.util.TypefaceCache;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFontSizeActivity extends BaseDrawerActivity
		implements
			ViewPager.OnPageChangeListener,
			View.OnClickListener,
			ApplyCallback {

	private static final String TAG = BaseFontSizeActivity.class
			.getSimpleName();

	protected TabPagerAdapter pagerAdapter;
	protected FontItemAdapter fontAdapter;
	
	protected ViewGroup loadingLayout;
	protected ListView listView;
	
	protected TabPageIndicator pagerHeader;
	protected ViewPager pager;
	protected Button applyButton;
	protected Button restoreButton;
	protected Button updateButton;

	protected ProgressDialog progressDialog;

	/**
	 * Assigned by MessageHandler when it starts a load, so each field holds the most recently
	 * started task of its kind.
	 */
	LoadFontPathTask fontLoadTask;
	LoadDefaultFontTask defaultLoadTask;

	/**
	 * Null or empty selects the system-font load. The value comes from the launching intent, a
	 * later intent or the file chooser.
	 */
	protected String fontPath;
	
	protected FontApplier fontApplier;
	
	/**
	 * Size multipliers parsed from the font-size array resource, kept in resource order and
	 * parallel to the pager tabs.
	 */
	protected List<Float> fontSizes = new ArrayList<Float>();
	/**
	 * Scale from the last finished load task; it stays 1.0 until the first one finishes.
	 */
	protected float fontPercent = 1.0f;

	/**
	 * Back presses counted within the two-second window; message 0 resets it.
	 */
	int backPressCount = 0;

	/**
	 * Created during field initialisation on the thread that builds the activity, so its messages
	 * run on that thread's looper.
	 */
	private Handler handler = new MessageHandler(this);

	/**
	 * Returns the i where fontSizes[i] <= fontPercent < fontSizes[i+1]. It returns the last index
	 * when fontPercent is at or above the last size, and 0 when fontPercent is below every size or
	 * the list is empty. With sizes 0.9, 1.0 and 1.1, a percent of 1.05 gives 1 and 1.3 gives 2.
	 * The bracketing only holds if the list is ascending.
	 */
	private int findFontSizeIndex(float fontPercent) {
		int count = fontSizes.size();
		for (int i = 0; i < count; i++) {
			float fontSize = fontSizes.get(i);
			if (fontPercent >= fontSize) {
				if (i < count - 1) {
					float nextSize = fontSizes.get(i + 1);
					if (fontPercent < nextSize) {
						return i;
					}
				} else {
					return i;
				}
			}
		}

		return 0;
	}

	/**
	 * The field is set before updateButtons because updateButtons recomputes the index from it.
	 * Right after a load, the viewed tab is the current one, so the restore button is the one
	 * shown.
	 */
	void applyFontPercent(float fontPercent) {
		this.fontPercent = fontPercent;
		int index = findFontSizeIndex(fontPercent);
		refreshTabs(index);
		updateButtons(index);
	}

	/**
	 * The tab that brackets the measured scale is titled as current and the others show their
	 * percent. The method then moves the pager to that tab and redraws the sample list. fontSizes
	 * must have at least as many entries as the adapter has tabs.
	 */
	private void refreshTabs(int index) {
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			float fontSize = fontSizes.get(i);
			String title = i == index ? getString(StringResources.label_current)
					: FontUtils.formatPercent(fontSize, 1.0d);
			pagerAdapter.setTabTitle(i, title);
		}
		pagerAdapter.notifyTabsChanged();
		pager.setCurrentItem(index);
		
		fontAdapter.notifyDataSetChanged();

	}

	/**
	 * index is the tab being viewed. Restore shows when that tab is the one matching fontPercent,
	 * apply shows otherwise, so exactly one of the two is visible.
	 */
	private void updateButtons(int index) {
		int currentIndex = findFontSizeIndex(fontPercent);
		if (currentIndex == index) {
			applyButton.setVisibility(View.GONE);
			restoreButton.setVisibility(View.VISIBLE);
		} else {
			applyButton.setVisibility(View.VISIBLE);
			restoreButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Request code 1 is what onActivityResult matches. If no chooser activity exists, the
	 * exception is swallowed and the menu item does nothing.
	 */
	private void openFileChooser() {
		Intent target = FileChooserUtils.createGetContentIntent(Uri
				.parse("extension:.ttc,.ttf"));
		Intent intent = Intent.createChooser(target,
				getString(StringResources.choose_file));
		try {
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * The alert has no negative button and cannot be cancelled, so SignErrorCallback's positive
	 * action is the only way out.
	 */
	private void showSignError() {
		String message = getString(StringResources.msg_sign_error);
		AlertDialogFragment alertDialog = AlertDialogFragment.newInstance()
				.setTitle(getString(android.R.string.dialog_alert_title))
				.setMessage(message);
		alertDialog.setIconId(android.R.drawable.ic_dialog_alert);
		alertDialog.setPositiveListener(new SignErrorCallback(this));
		alertDialog.setNegativeEnabled(false);
		alertDialog.setCancelable(false);
		alertDialog.show(getSupportFragmentManager(), "showSignError");
	}

	/**
	 * bindViews must run first because it creates the pager, adapter and list that the next two
	 * steps fill.
	 */
	private void initViews() {
		bindViews();
		initFontSizes();
		initFontList();
	}
	
	/**
	 * Each resource value is a multiplier. Its tab gets fontSize = 22 * multiplier (1.15 gives
	 * 25.3) plus the current fontPath. The 1.0 tab is titled current and selected. A non-numeric
	 * entry makes Float.parseFloat throw.
	 */
	private void initFontSizes() {
		String[] fontSizeArr = getResources().getStringArray(
				EntryValueResources.entryvalues_font_size);
		int currentIndex = 0;
		int count = 0;
		float osFontSize = 22.0f;
		for (String fontSizeStr : fontSizeArr) {
			float fontSize = Float.parseFloat(fontSizeStr);
			if (fontSize == 1.0f) {
				currentIndex = count;
			}
			Bundle args = new Bundle();
			args.putFloat("fontSize", osFontSize * fontSize);
			args.putString("fontPath", fontPath);
			
			String title = FontUtils.formatPercent(fontSize, 1.0d);
			if (fontSize == 1.0f) {
				title =  getString(StringResources.label_current);
			}
			
			fontSizes.add(fontSize);
			pagerAdapter.addTab(FontSizeListFragment.class, args, title);
			count++;
		}
		pager.setCurrentItem(currentIndex);
	}
	
	/**
	 * Two sample rows whose language codes let FontItemAdapter pick a cached typeface; text size
	 * is fixed at 22.
	 */
	private void initFontList() {
		fontAdapter = new FontItemAdapter(this);
		fontAdapter.setTextSize(22);
		List<FontItem> fontItems = new ArrayList<FontItem>();
		fontItems.add(new FontItem(getString(StringResources.font_display_en),
				"en"));
		fontItems.add(new FontItem(getString(StringResources.font_display_cn),
				"cn"));
		fontAdapter.setItems(fontItems);
		listView.setAdapter(fontAdapter);
	}

	/**
	 * fontPercent is sent under "font_percent", which FontSizeListFragment casts back to Float.
	 * Fragments not yet created or not implementing the listener fail the instanceof test and are
	 * skipped.
	 */
	void notifyFontPercentChanged() {
		int count = pagerAdapter.getCount();
		Map<String, Object> payloads = new HashMap<String, Object>();
		payloads.put("font_percent", fontPercent);
		for (int i = 0; i < count; i++) {
			Fragment fragment = pagerAdapter.getFragment(i);
			if (fragment instanceof FontPercentListener) {
				FontPercentListener percentListener = (FontPercentListener) fragment;
				percentListener.onFontPercentChanged(payloads);
			}
		}
	}

	/**
	 * The dialog is built once and reused. Any exception from show is ignored, so a failed dialog
	 * does not stop the load.
	 */
	final void showLoading() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(StringResources.confirm_loading_message));
			progressDialog.setCancelable(false);
		}
		try {
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * The field is nulled after dismiss so the next showLoading builds a fresh dialog. Nothing
	 * happens when no dialog exists.
	 */
	final void hideLoading() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
				progressDialog = null;
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public int getContentLayoutId() {
		return LayoutResources.layout_font_size_tab;
	}

	@Override
	public void onPageSelected(int position) {
		updateButtons(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * A non-empty path naming an existing file posts message 1, the path load. A null or empty
	 * path posts message 2, the system-font load. A non-empty path that is not a regular file
	 * posts nothing, and the screen keeps its previous state. forceLoad rides in msg.obj and
	 * becomes the task's showProgress flag.
	 */
	public void loadFont(boolean forceLoad) {
		// load the font info and font size
		if (!TextUtils.isEmpty(fontPath)) {
			File file = new File(fontPath);
			if (file.isFile()) {
				Message message = new Message();
				message.obj = forceLoad;
				message.what = 1;
				handler.sendMessageDelayed(message, 50);
			}
		} else {
			Message message = new Message();
			message.obj = forceLoad;
			message.what = 2;
			handler.sendMessageDelayed(message, 50);
		}
	}

	/**
	 * The order of this list is the order of the drawer.
	 */
	@Override
	public List<DrawerMenuItem> getDrawerItems() {
		List<DrawerMenuItem> menuItems = new ArrayList<DrawerMenuItem>();
		menuItems.add(new DrawerMenuItem(IdResources.menu_reboot,
				getString(StringResources.menu_reboot)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_setting,
				getString(StringResources.menu_settings)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_sd_font,
				getString(StringResources.menu_sd_font)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_feedback,
				getString(StringResources.menu_feedback)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_evaluate,
				getString(StringResources.menu_evaluate)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_changelog,
				getString(StringResources.menu_changelog)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_more,
				getString(StringResources.menu_more)));
		menuItems.add(new DrawerMenuItem(IdResources.menu_about,
				getString(StringResources.menu_about)));
		return menuItems;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Reloads with the progress dialog after the applier finishes, so the tabs reflect the new
	 * scale.
	 */
	@Override
	public void onApplied() {
		loadFont(true);
	}

	/**
	 * The position is passed on unchanged and then compared against menu ids.
	 */
	@Override
	public void selectDrawerItem(int position) {
		onMenuItemSelected(position);
	}

	/**
	 * The help id and any unmatched id do nothing.
	 */
	public void onMenuItemSelected(int itemId) {
		if (itemId == IdResources.menu_setting) {
			Intent settingsIntent = new Intent(this,
					FontSettingActivity.class);
			startActivity(settingsIntent);
		} else if (itemId == IdResources.menu_feedback) {
			AppActions.sendFeedback(this);
		} else if (itemId == IdResources.menu_evaluate) {
			AppActions.rateApp(this);
		} else if (itemId == IdResources.menu_help) {
		} else if (itemId == IdResources.menu_changelog) {
			AppActions.showChangelog(this);
		} else if (itemId == IdResources.menu_about) {
			AppActions.showAboutDialog(getSupportFragmentManager());
		} else if (itemId == IdResources.menu_reboot) {
			AppActions.showRebootDialog(getSupportFragmentManager());
		} else if (itemId == IdResources.menu_more) {
			MarketHelper.openMoreApps(this, "exampledev");
		} else if (itemId == IdResources.menu_sd_font) {
			openFileChooser();
		}

	}

	/**
	 * This activity is the applier's callback, so onApplied triggers a reload. The page listener
	 * is set on the tab indicator, which is how onPageSelected follows tab changes.
	 */
	protected void bindViews() {
		fontApplier = new FontApplier(this, getSupportFragmentManager());
		fontApplier.setCallback(this);
		pager = (ViewPager) findViewById(IdResources.pager);
		pagerHeader = (TabPageIndicator) findViewById(IdResources.pager_header);
		pagerHeader.setOnPageChangeListener(this);
		pagerAdapter = new TabPagerAdapter(this, pager, pagerHeader);
		
		loadingLayout = (ViewGroup) findViewById(IdResources.loading_layout);
		loadingLayout.setVisibility(View.GONE);
		
		listView = (ListView) findViewById(android.R.id.list);
		TextView emptyView = (TextView)findViewById(android.R.id.empty);
		listView.setEmptyView(emptyView);

		applyButton = (Button) findViewById(IdResources.apply_button);
		applyButton.setOnClickListener(this);

		restoreButton = (Button) findViewById(IdResources.restore_button);
		restoreButton.setOnClickListener(this);

		updateButton = (Button) findViewById(IdResources.update_button);
		updateButton.setVisibility(View.GONE);
	}

	/**
	 * Reloads without the progress dialog.
	 */
	public void reloadFont() {
		loadFont(false);
	}

	/**
	 * Multiplier of the tab on screen. This, not fontPercent, is what apply uses.
	 */
	protected float currentFontPercent() {
		int index = pager.getCurrentItem();
		return fontSizes.get(index);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Case 1 answers openFileChooser. A null Uri makes getPath throw, which is logged, and
		// fontPath stays unchanged.
		switch (requestCode) {
			case 1 :
				if (resultCode == RESULT_OK && data != null) {
					Uri uri = data.getData();
					try {
						fontPath = uri.getPath();
						loadFont(true);
					} catch (Exception e) {
						Log.e(TAG, "File select error", e);
					}
				}
				break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The applier receives the current path before either action, so both act on the latest
		// selection.
		fontApplier.setFontPath(fontPath);
		if (v == applyButton) {
			fontApplier.confirmApply(currentFontPercent());
		} else if (v == restoreButton) {
			fontApplier.confirmRestore();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A data Uri on the launching intent picks the font path. Without one, loadFont takes the
		// system-font branch.
		Intent intent = getIntent();
		intent.getExtras();
		Uri data = intent.getData();
		if (data != null) {
			fontPath = data.getPath();
		}
		// initViews must come before reloadFont because the load result updates the tabs, the list
		// adapter and the buttons.
		initViews();
		reloadFont();
		// Queues the update check (message 4) to run after onCreate returns.
		handler.sendEmptyMessage(4);

		// make sure the app sign is correct
		boolean signGood = FontUtils.verifyPackageSignature(this,
				getPackageName());
		if (!signGood) {
			showSignError();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// TypefaceCache is static, so it is cleared here to keep its typefaces from outliving the
		// screen.
		TypefaceCache.clearCache();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
			// The first press with the drawer closed counts and toasts, message 0 resets the count
			// 2000 ms later, and a second press inside that window finishes. With the drawer open
			// and no press pending, the press is consumed without counting.
			case KeyEvent.KEYCODE_BACK :
				if (backPressCount >= 1) {
					finish();
				} else if (!isDrawerOpen()) {
					backPressCount++;
					Toast.makeText(this, StringResources.back_toast,
							Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessageDelayed(0, 2000);
				}
				handled = true;
				break;
		}
		if (!handled) {
			return super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
			// The menu key toggles the drawer on release. Every other key goes to super.
			case KeyEvent.KEYCODE_MENU :
				toggleDrawer();
				handled = true;
				break;
		}
		if (!handled) {
			return super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent without data keeps the previous fontPath. The reload runs either way, with no
		// progress dialog.
		intent.getExtras();
		Uri data = intent.getData();
		if (data != null) {
			fontPath = data.getPath();
		}
		reloadFont();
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
