/*
 * Picks the most recent last-known location among the enabled location providers.
 */
package com.ad.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationHelper {
    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * The newest last known location of any provider; null when there is none or it is not
     * permitted.
     */
    public Location getLocation() {
        LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; a fix replaces the best one only
            // when strictly newer, so with fixes at times 100 and 250 the 250 one wins, and on a
            // tie the first provider listed stays.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
