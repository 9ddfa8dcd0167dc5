/*
 * Stand-in for an analytics service: it reports nothing.
 */
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
