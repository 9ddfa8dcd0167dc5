package com.lorvatia.font.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Jobs 1, 7 to 11: device type, settings, drawer, menu and keys, upsell, sign error, one tab. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    FontSizeTabFreeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestDevice.installSignature();
        activity = Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup().get();
        TestDevice.idle();
    }

    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void installMarket() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName market = new ComponentName("com.market.app", "com.market.app.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(market, filter);
    }

    @Test
    public void getpropNamingAVendorChangesTheDeviceType() throws Exception {
        File props = tmp.newFile("build.prop");
        Files.write(props.toPath(), "ro.product.brand=Meizu\n".getBytes());
        System.setProperty("device.props", props.getPath());
        try {
            FontEditorApp app = (FontEditorApp) RuntimeEnvironment.getApplication();
            app.onCreate();
            assertEquals(1, app.getDeviceType());
            Files.write(props.toPath(), "ro.semc.product.model=X1\n".getBytes());
            app.onCreate();
            assertEquals(2, app.getDeviceType());
        } finally {
            System.clearProperty("device.props");
        }
    }

    @Test
    public void settingsSwitchesPersistAndAboutShowsTheMessage() {
        FontSettingActivity settings = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(FontSettingActivity.isForceModifyEnabled(app));
        settings.findPreference(app.getString(StringResources.pref_force_modify_key)).performClick(settings.getPreferenceScreen());
        assertTrue(FontSettingActivity.isForceModifyEnabled(app));
        settings.findPreference(app.getString(StringResources.pref_auto_reboot_key)).performClick(settings.getPreferenceScreen());
        assertTrue(FontSettingActivity.isAutoRebootEnabled(app));

        AboutPreference about = (AboutPreference) settings.findPreference(app.getString(StringResources.pref_about_key));
        assertTrue(about.getDialogMessage().toString().contains(app.getString(StringResources.about_text)));

        installMarket();
        settings.findPreference(app.getString(StringResources.pref_update_pro_key)).performClick(settings.getPreferenceScreen());
        assertEquals("market://details?id=com.lorvatia.font.editor.pro", nextStarted().getDataString());
        settings.findPreference(app.getString(StringResources.pref_more_app_key)).performClick(settings.getPreferenceScreen());
        assertTrue(nextStarted().getDataString().startsWith("market://search"));
    }

    @Test
    public void drawerEntriesMenuKeyAndBack() {
        installMarket();
        nextStarted();
        activity.onMenuItemSelected(IdResources.menu_setting);
        assertEquals(FontSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.onMenuItemSelected(IdResources.menu_feedback);
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@lorvatia.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        activity.onMenuItemSelected(IdResources.menu_evaluate);
        assertEquals("market://details?id=com.lorvatia.font.editor", nextStarted().getDataString());
        activity.onMenuItemSelected(IdResources.menu_more);
        assertTrue(nextStarted().getDataString().startsWith("market://search"));
        activity.onMenuItemSelected(IdResources.menu_sd_font);
        assertEquals(BuyProActivity.class.getName(), nextStarted().getComponent().getClassName());

        activity.onMenuItemSelected(IdResources.menu_changelog);
        AlertDialog changelog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(changelog).getMessage().toString().startsWith("1.0"));
        activity.onMenuItemSelected(IdResources.menu_about);
        TestDevice.idle();
        assertNotNull(TestDevice.dialog(activity, "about"));

        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        settleDrawer();
        assertTrue(activity.isDrawerOpen());
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        settleDrawer();
        assertFalse(activity.isDrawerOpen());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The drawer slides on draw passes, which the host makes none of here. */
    void settleDrawer() {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
        TestDevice.idle();
    }

    @Test
    public void buyButtonMenuItemAndBuyProScreen() {
        nextStarted();
        activity.updateButton.performClick();
        Intent buy = nextStarted();
        assertEquals(BuyProActivity.class.getName(), buy.getComponent().getClassName());

        com.actionbarsherlock.view.Menu menu = shadowMenu();
        assertFalse(menu.findItem(R.id.menu_buy).isVisible());
        installMarket();
        menu = shadowMenu();
        assertTrue(menu.findItem(R.id.menu_buy).isVisible());

        // The upgrade dialog shows on about half of the starts; its positive button opens BuyProActivity.
        FontSizeTabFreeActivity upsell = activity;
        for (int i = 0; i < 40 && TestDevice.dialog(upsell, "showUpgradePro") == null; i++) {
            upsell = Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup().get();
        }
        nextStarted();
        ((AlertDialog) TestDevice.dialog(upsell, "showUpgradePro").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(BuyProActivity.class.getName(), nextStarted().getComponent().getClassName());

        BuyProActivity pro = Robolectric.buildActivity(BuyProActivity.class, buy).setup().get();
        pro.findViewById(R.id.buy).performClick();
        assertEquals("market://details?id=com.lorvatia.font.editor.pro", nextStarted().getDataString());
        pro.findViewById(R.id.close).performClick();
        assertTrue(pro.isFinishing());
    }

    com.actionbarsherlock.view.Menu shadowMenu() {
        com.actionbarsherlock.internal.view.menu.MenuBuilder menu =
                new com.actionbarsherlock.internal.view.menu.MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    @Test
    public void signErrorAsksToUninstallAndCloses() {
        AlertDialog dialog = (AlertDialog) TestDevice.dialog(activity, "showSignError").getDialog();
        assertFalse("neither back nor a touch outside closes it", shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        Intent uninstall = nextStarted();
        while (uninstall != null && !Intent.ACTION_DELETE.equals(uninstall.getAction())) {
            uninstall = nextStarted();
        }
        assertEquals("package:com.lorvatia.font.editor", uninstall.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singleFragmentScreenShowsTheGivenSize() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity.class);
        intent.putExtra("fontSize", 33f);
        SingleFragmentActivity single = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        ListView list = (ListView) single.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        android.widget.TextView row = (android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(IdResources.current_title);
        assertEquals(33f * single.getResources().getDisplayMetrics().scaledDensity, row.getTextSize(), 0.01f);
    }
}
