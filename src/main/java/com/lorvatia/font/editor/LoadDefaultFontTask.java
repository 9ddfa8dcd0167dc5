/*
 * Background job that finds the font scale when no font path is chosen. onPreExecute may show the
 * progress dialog and doInBackground computes the scale. onPostExecute then hides the dialog,
 * applies the scale and broadcasts it on the main thread.
 */
package com.lorvatia.font.editor;

import android.os.AsyncTask;

import com.lorvatia.font.editor.util.DeviceInfoUtils;
import org.prinerex.truetype.UnitsPerEmFixer;

import java.io.File;
import java.io.IOException;
import java.util.List;

class LoadDefaultFontTask extends AsyncTask<Void, Void, Float> {

	final BaseFontSizeActivity activity;
	private boolean showProgress;

	public LoadDefaultFontTask(BaseFontSizeActivity activity, boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}

	/**
	 * With the force-modify setting on, the scale is computed from the system font files; an
	 * IOException is printed and 1.0 is kept. With the setting off, the device's current font
	 * scale is used. Both branches yield 1.0 when nothing differs.
	 */
	protected Float loadDefaultFont(Void... params) {
		boolean forceModify = FontSettingActivity
				.isForceModifyEnabled(activity);
		float fontScale = 1.0f;
		if (forceModify) {
			List<File> fontFiles = DeviceInfoUtils
					.getSystemFontFiles();
			try {
				fontScale = UnitsPerEmFixer.computeScale(fontFiles);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			float scale = DeviceInfoUtils.getCurrentFontScale();
			if (scale != 1.0f) {
				return scale;
			}
		}
		return fontScale;
	}

	/**
	 * applyFontPercent runs before the broadcast, so fontPercent is already set when fragments
	 * read it. hideLoading runs even when no dialog was shown and then does nothing.
	 */
	protected void onFontLoaded(Float fontScale) {
		super.onPostExecute(fontScale);
		activity.hideLoading();
		activity.applyFontPercent(fontScale);
		if (fontScale != null) {
			activity.notifyFontPercentChanged();
		}
	}
	
	@Override
	protected Float doInBackground(Void... params) {
		return loadDefaultFont(params);
	}

	@Override
	protected void onPostExecute(Float result) {
		onFontLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (showProgress) {
			activity.showLoading();
		}
	}
}
