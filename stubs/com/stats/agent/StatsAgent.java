/*
 * Stand-in for an analytics service: it reports nothing.
 */
package com.stats.agent;

import android.content.Context;

public class StatsAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
