/*
 * Stand-in for the update service, which is outside this machine: it answers that there is no
 * newer version.
 */
package com.update.agent;

import android.content.Context;

public class UpdateAgent {
    /** The newer version's name, or null when there is none. */
    public static String checkUpdate(Context context) {
        return null;
    }
}
