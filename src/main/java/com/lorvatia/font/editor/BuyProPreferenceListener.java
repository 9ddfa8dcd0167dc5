/*
 * Opens the store page of the pro package through MarketHelper. Returning false leaves the click
 * unconsumed, so the preference's own handling still runs.
 */
package com.lorvatia.font.editor;

import android.preference.Preference;

import com.lorvatia.font.editor.util.MarketHelper;

class BuyProPreferenceListener implements Preference.OnPreferenceClickListener {

  final FontSettingActivity settingActivity;

  BuyProPreferenceListener(FontSettingActivity settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public boolean onPreferenceClick(Preference pref) {
    // go to pro version page
    MarketHelper.openMarketPage(settingActivity, "com.lorvatia.font.editor.pro");
    return false;
  }

}
