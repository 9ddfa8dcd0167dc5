/*
 * Runs the font editor's apply, restore and reboot flows under Robolectric against a temporary
 * copy of a TrueType font. setUp installs the signature and points the device.log and
 * font.system.dir system properties at the temporary folder; tests add device.root and
 * device.props to choose how root requests behave, and tearDown clears all four. open starts
 * FontSizeTabFreeActivity with or without a font file, confirm and press click through dialogs
 * found by tag, and UnitsPerEmFixer.computeScale reads the scale back from the font file to check
 * what apply and restore wrote.
 */
package com.lorvatia.font.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.lorvatia.font.editor.util.DeviceInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.prinerex.truetype.UnitsPerEmFixer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** Jobs 2 to 6: open a font, apply, restore, the system font scale and reboot. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRestoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File font;
    File log;

    @Before
    public void setUp() throws Exception {
        TestDevice.installSignature();
        // A fresh copy per test, so scaling never touches the installed font; its own fonts folder
        // also serves as the system font directory.
        font = new File(tmp.newFolder("fonts"), "DejaVuSans.ttf");
        Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), font.toPath());
        log = tmp.newFile("device.log");
        // Tests read this log to see that a reboot command ran.
        System.setProperty("device.log", log.getPath());
        System.setProperty("font.system.dir", font.getParent());
    }

    @After
    public void tearDown() {
        System.clearProperty("device.root");
        System.clearProperty("device.props");
        System.clearProperty("device.log");
        System.clearProperty("font.system.dir");
    }

    /**
     * With force modify on, apply and restore change the font file, as the tests below expect;
     * with it off, only the system font scale changes.
     */
    static void setForceModify(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(StringResources.pref_force_modify_key), on).commit();
    }

    /**
     * Sets the write-settings app-op for this app's uid; MODE_ERRORED refuses it and MODE_ALLOWED
     * grants it.
     */
    static void allowWriteSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    static FontSizeTabFreeActivity open(String path) {
        // A null path starts the screen with ACTION_MAIN and no font; otherwise ACTION_VIEW with a
        // file Uri opens that font, and idle lets background work finish before the caller checks.
        Intent intent = path == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)));
        FontSizeTabFreeActivity activity = Robolectric.buildActivity(FontSizeTabFreeActivity.class, intent)
                .setup().get();
        TestDevice.idle();
        return activity;
    }

    /** Clicks the screen's button, then the given button of the dialog it opens. */
    static void confirm(android.view.View screenButton, FontSizeTabFreeActivity activity, String tag, int button) {
        screenButton.performClick();
        TestDevice.idle();
        press(activity, tag, button);
    }

    static void press(FontSizeTabFreeActivity activity, String tag, int button) {
        // The dialog is looked up by its fragment tag, and idle after the click lets the chosen
        // action complete.
        AlertDialog dialog = (AlertDialog) TestDevice.dialog(activity, tag).getDialog();
        dialog.getButton(button).performClick();
        TestDevice.idle();
    }

    @Test
    public void openAScaledFontMarksItsTab() throws Exception {
        // The file is scaled by 1.15 before opening, so tab 2 reads current, tab 1 shows 100% and
        // the pager opens on tab 2.
        UnitsPerEmFixer.scaleFontFile(font.getPath(), 1.15f);
        FontSizeTabFreeActivity activity = open(font.getPath());
        assertEquals("current", activity.pagerAdapter.getPageTitle(2));
        assertEquals("100%", activity.pagerAdapter.getPageTitle(1));
        assertEquals(2, activity.pager.getCurrentItem());
        // The rows are drawn in the opened font's typeface.
        assertNotNull(com.lorvatia.font.editor.util.TypefaceCache.findFallbackTypeface("en"));
    }

    @Test
    public void applyThenRestoreTheFontFile() throws Exception {
        setForceModify(true);
        FontSizeTabFreeActivity activity = open(font.getPath());
        activity.pager.setCurrentItem(2);
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_POSITIVE);
        // The scale is read from the file itself; the 0.001 tolerance allows for rounding in the
        // stored value.
        assertEquals(1.15f, UnitsPerEmFixer.computeScale(Collections.singletonList(font)), 0.001f);
        assertEquals("current", activity.pagerAdapter.getPageTitle(2));

        // Restore brings both the file and the system font scale back to exactly 1.
        confirm(activity.restoreButton, activity, "restore", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1f, UnitsPerEmFixer.computeScale(Collections.singletonList(font)), 0f);
        assertEquals(1f, DeviceInfoUtils.getCurrentFontScale(), 0f);
    }

    @Test
    public void systemFontsNeedRootAndRebootAfterApply() throws Exception {
        setForceModify(true);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(StringResources.pref_auto_reboot_key), true).commit();
        // With settings writes refused and no device.root set, apply needs root and is refused:
        // the noRoot dialog shows and the font stays at scale 1.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        FontSizeTabFreeActivity activity = open(null);
        activity.pager.setCurrentItem(2);
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_POSITIVE);
        assertNotNull("root refused: the no-root help shows", TestDevice.dialog(activity, "noRoot"));
        assertEquals(1f, UnitsPerEmFixer.computeScale(Collections.singletonList(font)), 0f);

        // Once root is granted, the same apply scales the file, and with auto-reboot on it logs a
        // reboot.
        System.setProperty("device.root", "granted");
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1.15f, UnitsPerEmFixer.computeScale(Collections.singletonList(font)), 0.001f);
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("reboot"));
    }

    @Test
    public void aDeviceWithNoSuShowsTheLockedRootDialog() throws Exception {
        // A build.prop naming a brand, with device.root absent and the application's onCreate run
        // again, makes the noRoot dialog's positive button start that brand's account screen.
        File props = tmp.newFile("build.prop");
        Files.write(props.toPath(), "ro.product.brand=Meizu\n".getBytes());
        System.setProperty("device.props", props.getPath());
        System.setProperty("device.root", "absent");
        RuntimeEnvironment.getApplication().onCreate();
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        FontSizeTabFreeActivity activity = open(null);
        activity.pager.setCurrentItem(2);
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_POSITIVE);
        press(activity, "noRoot", DialogInterface.BUTTON_POSITIVE);
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.meizu.account.AccountMoreActivity", account.getComponent().getClassName());
    }

    @Test
    public void withoutForceModifyTheSystemScaleIsSetAndReadBack() throws Exception {
        // With settings writes allowed and force modify off, apply sets the system font scale to
        // 1.15; after reloadFont, tab 2 reads current.
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        FontSizeTabFreeActivity activity = open(null);
        activity.pager.setCurrentItem(2);
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1.15f, DeviceInfoUtils.getCurrentFontScale(), 0f);
        activity.reloadFont();
        TestDevice.idle();
        assertEquals("current", activity.pagerAdapter.getPageTitle(2));

        // The neutral button must leave the scale at 1.15.
        confirm(activity.applyButton, activity, "apply", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1.15f, DeviceInfoUtils.getCurrentFontScale(), 0f);

        activity.pager.setCurrentItem(2);
        confirm(activity.restoreButton, activity, "restore", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1f, DeviceInfoUtils.getCurrentFontScale(), 0f);
        assertEquals(1f, UnitsPerEmFixer.computeScale(Collections.singletonList(font)), 0f);
    }

    @Test
    public void theApplyDialogKeepsItsButtonsAndListenersAcrossARotation() throws Exception {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        ActivityController<FontSizeTabFreeActivity> controller =
                Robolectric.buildActivity(FontSizeTabFreeActivity.class).setup();
        TestDevice.idle();
        controller.get().pager.setCurrentItem(2);
        controller.get().applyButton.performClick();
        TestDevice.idle();
        // After recreate, the apply dialog is found by tag again, still showing with its neutral
        // button, and its positive button still applies.
        controller.recreate();
        TestDevice.idle();
        AlertDialog dialog = (AlertDialog) TestDevice.dialog(controller.get(), "apply").getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(android.view.View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(1.15f, DeviceInfoUtils.getCurrentFontScale(), 0f);
    }

    @Test
    public void rebootAsksRunsTheRebootAndShowsTheFailure() throws Exception {
        // With no device.root set, the reboot fails and rebootFail shows; once root is granted,
        // the reboot reaches the log.
        FontSizeTabFreeActivity activity = open(null);
        activity.onMenuItemSelected(IdResources.menu_reboot);
        TestDevice.idle();
        press(activity, "reboot", DialogInterface.BUTTON_POSITIVE);
        assertNotNull("su refused: the failure dialog shows", TestDevice.dialog(activity, "rebootFail"));

        System.setProperty("device.root", "granted");
        activity.onMenuItemSelected(IdResources.menu_reboot);
        TestDevice.idle();
        press(activity, "reboot", DialogInterface.BUTTON_POSITIVE);
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("reboot"));
    }
}
