/*
 * Reads device and network values from platform services for the ad requests; each method is a
 * one-off static lookup through the given context, with no state kept between calls.
 */
package com.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device values the ad requests send, read from the platform's services.
 */
public class DeviceInfo {

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The telephony device id (the UDID the pages ask for); "" when it can't be read.
     */
    public static String getDeviceId(Context context) {
        try {
            // Reading the device id needs a phone-state permission; without it the platform throws
            // SecurityException, which becomes an empty string just as a null id does.
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    public static String getCountryCode(Context context) {
        return telephony(context).getNetworkCountryIso();
    }

    public static String getCarrierName(Context context) {
        return telephony(context).getNetworkOperatorName();
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, so the result is false; a network that exists
        // but is not yet connected also gives false.
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for the bare package info; only whether the lookup succeeds matters,
            // and an unknown name throws NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
