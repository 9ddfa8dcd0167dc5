package com.lorvatia.font.editor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lorvatia.font.editor.StringResources;

/**
 * Market intents, and whether an app that takes them is installed.
 */
public class MarketHelper {

    private static boolean handles(Context context, Uri uri) {
        return !context.getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0).isEmpty();
    }

    /** Opens the market at uri; a toast of msg_nomarket when no app takes it. */
    private static void open(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, StringResources.msg_nomarket, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openMoreApps(Context context, String publisher) {
        open(context, Uri.parse("market://search?q=pub:" + publisher));
    }

    public static void searchPublisherApps(Context context, String publisher) {
        openMoreApps(context, publisher);
    }

    public static void openMarketForPackage(Context context, String packageName) {
        open(context, Uri.parse("market://details?id=" + packageName));
    }

    public static void openMarketPage(Context context, String packageName) {
        openMarketForPackage(context, packageName);
    }

    /** An app takes market:// links. */
    public static boolean isMarketAvailable(Context context) {
        return handles(context, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /** An app takes market searches. */
    public static boolean isStoreAvailable(Context context) {
        return handles(context, Uri.parse("market://search?q=pub:" + context.getPackageName()));
    }

    /** An app takes in-app payment links. */
    public static boolean isPaymentAvailable(Context context) {
        return handles(context, Uri.parse("market://payment"));
    }
}
