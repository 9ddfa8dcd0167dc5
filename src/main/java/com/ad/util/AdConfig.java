package com.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.alteto.ad.BannerView;

/**
 * The ad library's settings and state. The config URL is a setting (system property
 * "alteto.config.url"); setVid and changeUrl store their values with reload.
 */
public class AdConfig {
    private static final String PREFS = "hodo_config";

    public static int screenWidth = 320;
    public static int screenHeight = 50;

    public static String configUrl = System.getProperty("alteto.config.url",
            "http://sdk.adserver.example/ad_slave/sendad_config.php");
    public static String bannerUrl = "http://sdk.adserver.example/ad_slave/sendad.php";
    public static String clickUrl = "";
    public static String commandPrefix = "adscheme://ads.example/";

    /** Seconds of one request window. */
    public static int maxTime = 60;
    /** Requests allowed within one window. */
    public static int maxRequestNum = 10;
    public static int regetTime = 30;

    public static String vid = "";
    public static String videoAdId = "";

    public static boolean testMode = false;
    public static boolean uploading = false;
    public static boolean splashRunning = false;
    public static boolean adShowing = false;
    public static BannerView currentBanner;

    /**
     * Banner size: the screen's width, and 50 dp scaled like it.
     */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = (int) (50 * dm.density);
    }

    public static void load(Context context) {
        loadConfig(context);
    }

    /**
     * Reads the stored vid and config URL.
     */
    public static void loadConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        vid = sp.getString("vid", vid);
        configUrl = sp.getString("configUrl", configUrl);
    }

    /**
     * Stores the vid and config URL that setVid and changeUrl changed.
     */
    public static void reload(Context context) {
        context.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit()
                .putString("vid", vid).putString("configUrl", configUrl).commit();
    }

    /**
     * Keeps the click for BannerView.checkUpload to upload.
     */
    public static void recordClick(Context context, int type, String adId) {
        context.getSharedPreferences("hodo_ck", Activity.MODE_PRIVATE).edit()
                .putString("adid", adId)
                .putLong("time", System.currentTimeMillis())
                .putString("type", String.valueOf(type))
                .putBoolean("isupload", false).commit();
    }

    public static void onAdClick(Context context, int type, String adId) {
        recordClick(context, type, adId);
    }
}
