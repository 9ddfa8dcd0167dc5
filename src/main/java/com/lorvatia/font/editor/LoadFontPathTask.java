/*
 * Background job for a chosen font path, shaped like LoadDefaultFontTask. It loads the typefaces
 * found at fontPath into TypefaceCache so the sample rows draw in them. It then computes the scale
 * from the font files at that path and passes it to the activity on the main thread.
 */
package com.lorvatia.font.editor;

import android.os.AsyncTask;

import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.lorvatia.font.editor.util.TypefaceCache;
import org.prinerex.truetype.UnitsPerEmFixer;

import java.io.File;
import java.io.IOException;
import java.util.List;

class LoadFontPathTask extends AsyncTask<Void, Void, Float> {

	final BaseFontSizeActivity activity;
	private boolean showProgress;

	public LoadFontPathTask(BaseFontSizeActivity activity, boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}

	/**
	 * Reads activity.fontPath on the background thread. An IOException leaves the scale at 1.0.
	 */
	protected Float loadFontFromPath(Void... params) {
		TypefaceCache.loadTypefacesFromDir(this.activity,
				activity.fontPath);
		float fontScale = 1.0f;
		List<File> fontFiles = DeviceInfoUtils
				.getFontFilesFromPath(activity.fontPath);
		try {
			fontScale = UnitsPerEmFixer.computeScale(fontFiles);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fontScale;
	}

	/**
	 * Hides the dialog, applies the scale, then broadcasts, so fragments see the updated
	 * fontPercent.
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
		return loadFontFromPath(params);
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
