/*
 * Thin static wrappers over android.util.Log that pass the caller's tag and message through
 * unchanged; log and logInfo write at the same levels as debug and info.
 */
package com.ad.util;

import android.util.Log;

/**
 * Writes the ad library's messages to android.util.Log.
 */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
