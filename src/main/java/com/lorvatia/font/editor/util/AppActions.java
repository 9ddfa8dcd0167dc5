/*
 * Static entry points for the drawer items; each takes the current activity or fragment manager
 * and starts an intent, or shows a dialog or a toast.
 */
package com.lorvatia.font.editor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.lorvatia.font.editor.AlertDialogFragment;
import com.lorvatia.font.editor.FontApplier;
import com.lorvatia.font.editor.FontEditorApp;
import com.lorvatia.font.editor.PositiveListener;
import com.lorvatia.font.editor.StringResources;
import com.lorvatia.font.editor.XmlResources;
import com.update.agent.UpdateAgent;

import org.xmlpull.v1.XmlPullParser;

/**
 * The drawer's actions: feedback, rating, changelog, about, reboot and the update check.
 */
public class AppActions {

    public static void sendFeedback(Activity activity) {
        // The message/rfc822 type narrows the chooser to mail apps; the body carries the device
        // info text.
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getString(StringResources.mail_config) });
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringResources.mail_to_title));
        mail.putExtra(Intent.EXTRA_TEXT, FontUtils.getDeviceInfo());
        try {
            // When no app can send the mail, ActivityNotFoundException is swallowed and nothing is
            // shown.
            activity.startActivity(Intent.createChooser(mail, activity.getString(StringResources.mail_to_title)));
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void rateApp(Activity activity) {
        // Opens the market page of this app's own package.
        MarketHelper.openMarketForPackage(activity, activity.getPackageName());
    }

    /** A dialog of res/xml/changelog: each release's version, then its changes. */
    public static void showChangelog(Activity activity) {
        StringBuilder text = new StringBuilder();
        try {
            XmlResourceParser parser = activity.getResources().getXml(XmlResources.changelog);
            // Walks every parser event: a release tag adds its version line and a change tag adds
            // a dashed line, so a release with version 1.2 holding one change Fix gives 1.2, a
            // newline, - Fix and a newline.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("release")) {
                    text.append(parser.getAttributeValue(null, "version")).append('\n');
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("change")) {
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the loop's next() moves on past it.
                    text.append("- ").append(parser.nextText()).append('\n');
                }
            }
            parser.close();
        } catch (Exception e) {
            // A parse error keeps whatever text was built so far, and the dialog below still
            // opens.
            e.printStackTrace();
        }
        // The dialog is shown even when the text is empty; trim drops the trailing newline of the
        // last line.
        new AlertDialog.Builder(activity).setTitle(StringResources.title_changelog)
                .setMessage(text.toString().trim())
                .setPositiveButton(StringResources.changelog_close, null).show();
    }

    public static void showAboutDialog(FragmentManager fragmentManager) {
        Context app = FontEditorApp.getInstance();
        AlertDialogFragment dialog = AlertDialogFragment.newInstance()
                .setTitle(app.getString(StringResources.app_name))
                .setMessage(DeviceInfoUtils.getAboutMessage(app));
        dialog.setNegativeEnabled(false);
        dialog.show(fragmentManager, "about");
    }

    /** Asks, then reboots through the root shell; the failure dialog shows when it fails. */
    public static void showRebootDialog(final FragmentManager fragmentManager) {
        Context app = FontEditorApp.getInstance();
        // Kept final so the button listener can reach the dialog's activity when it is clicked.
        final AlertDialogFragment dialog = AlertDialogFragment.newInstance()
                .setTitle(app.getString(StringResources.confirm_reboot_title))
                .setMessage(app.getString(StringResources.confirm_reboot_message));
        dialog.setPositiveListener(new PositiveListener() {
            @Override
            public void onPositiveClick(int which) {
                // The failure dialog needs an activity, which is taken from the dialog at click
                // time rather than captured when the dialog was built.
                if (!DeviceInfoUtils.reboot()) {
                    new FontApplier(dialog.getActivity(), fragmentManager).showRebootFailed();
                }
            }
        });
        dialog.show(fragmentManager, "reboot");
    }

    /** Asks the update service; a newer version is told in a toast. */
    public static void checkUpdate(Activity activity) {
        // A non-null result is shown as a long toast; null shows nothing.
        String newer = UpdateAgent.checkUpdate(activity);
        if (newer != null) {
            Toast.makeText(activity, newer, Toast.LENGTH_LONG).show();
        }
    }
}
