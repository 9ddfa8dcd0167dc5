/*
 * Preference click listener that opens a market search for apps under the "sample_publisher" name.
 * It returns false, so the click is not reported as handled.
 */
package com.lorvatia.font.editor;

import android.preference.Preference;

import com.lorvatia.font.editor.util.MarketHelper;

class MoreAppsClickListener implements Preference.OnPreferenceClickListener {

    final FontSettingActivity settingsActivity;

    MoreAppsClickListener(FontSettingActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        MarketHelper.searchPublisherApps(settingsActivity, "sample_publisher");
        return false;
    }
}
