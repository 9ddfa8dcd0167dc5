/*
 * Stand-in for an analytics service: it only counts the screens shown.
 */
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {
    public static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
