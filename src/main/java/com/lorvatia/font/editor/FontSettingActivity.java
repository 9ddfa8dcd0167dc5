/*
 * Settings screen built from XmlResources.preferences, plus static helpers that read the same
 * boolean switches from the default SharedPreferences for use by other code. onCreate looks up
 * preferences by their string-resource keys, fills the about dialog and attaches click listeners
 * for the more-apps and upgrade entries. It removes the upgrade entry unless the package name
 * matches. StatsAgent is told of each pause and resume.
 */
package com.lorvatia.font.editor;

import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.lorvatia.font.editor.util.DeviceInfoUtils;
import com.stats.agent.StatsAgent;

import org.jraf.android.backport.switchwidget.SwitchPreference;

/**
 * 用户偏好设置界面，用PreferenceActivity从XML加载设置项
 */
public class FontSettingActivity extends SherlockPreferenceActivity {

    private final static String TAG = FontSettingActivity.class.getSimpleName();

    private DialogPreference aboutPref = null;//关于
    private PreferenceCategory categoryBase;
    private PreferenceCategory categoryOther;

    private Preference moreAppPref;//更多应用
    private SwitchPreference forceModifyPref;
    private SwitchPreference autoRebootPref;
    private Preference updateProPref;

    /**获取首选项中是否强制修改的设置*/
    public static Boolean isForceModifyEnabled(Context context) {
        // The default comes from a string resource. Boolean.parseBoolean yields true only for
        // "true" in any letter case, so any other text means false.
        return getBooleanPref(context, 
                context.getString(StringResources.pref_force_modify_key),
                Boolean.parseBoolean(context.getString(StringResources.pref_force_modify_default)));
    }

    /**
     * Returns a boxed Boolean built from the primitive that getBoolean gives, so the result is
     * never null.
     */
    public static Boolean getBooleanPref(Context context, String name, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name, defaultValue);
    }

    public static Boolean isAutoRebootEnabled(Context context) {
        return getBooleanPref(context, 
                context.getString(StringResources.pref_auto_reboot_key), 
                Boolean.parseBoolean(context.getString(StringResources.pref_auto_reboot_default)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlResources.preferences);

        //获取关于对话框，设置对话框的内容
        aboutPref = (DialogPreference) findPreference(getString(StringResources.pref_about_key));
        aboutPref.setDialogTitle(getString(StringResources.app_name));
        aboutPref.setDialogMessage(DeviceInfoUtils.getAboutMessage(this));

        // Like aboutPref, each findPreference result is cast and used without a null check. Every
        // key looked up here must therefore exist in the XML with a matching type, or onCreate
        // throws.
        categoryBase = (PreferenceCategory) findPreference(getString(StringResources.pref_base_key));
        categoryOther = (PreferenceCategory) findPreference(getString(StringResources.pref_other_key));
        moreAppPref = findPreference(getString(StringResources.pref_more_app_key));
        moreAppPref.setOnPreferenceClickListener(new MoreAppsClickListener(this));

        forceModifyPref = (SwitchPreference)findPreference(getString(StringResources.pref_force_modify_key));
        autoRebootPref = (SwitchPreference)findPreference(getString(StringResources.pref_auto_reboot_key));

        updateProPref = findPreference(getString(StringResources.pref_update_pro_key));
        updateProPref.setOnPreferenceClickListener(new BuyProPreferenceListener(this));
        // The upgrade entry stays only when the package is named com.lorvatia.font.editor. Any other
        // package name removes it from the "other" category.
        if ( ! getPackageName().equals( "com.lorvatia.font.editor" ) ) {
            categoryOther.removePreference( updateProPref );
        }

        //启用左上角的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The home icon enabled in onCreate arrives as android.R.id.home and closes the screen;
        // other items go to the superclass, whose result is returned.
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }

        return result;
    }

    @Override
    protected void onPause() {
        // The StatsAgent pause call follows the super call and pairs with the StatsAgent resume
        // call in onResume.
        super.onPause();
        //统计
        StatsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsAgent.onResume(this);
    }

}
