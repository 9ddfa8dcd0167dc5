package com.lorvatia.font.editor.util;

import android.content.res.Configuration;

/**
 * Reads the system's configuration through its configuration service, by reflection.
 */
public class DisplayUtils {

    /**
     * The system's configuration service, or null when it can't be had.
     */
    public static Object getConfigProvider() {
        try {
            return ReflectionUtils.invokeStaticMethod(Class.forName("android.app.ActivityManagerNative"),
                    "getDefault", new Class[0], new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The provider's current configuration; null when it can't be read.
     */
    public static Object getConfiguration(Object provider) {
        try {
            return ReflectionUtils.invokeMethod(provider, "getConfiguration", new Class[0], new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The vendor's extra configuration, which stock Android lacks; null when absent or when the
     * configuration is null.
     */
    public static Object getCustomConfig(Configuration config) {
        if (config == null) {
            return null;
        }
        try {
            return ReflectionUtils.getFieldValue(config, "extraConfig");
        } catch (Exception e) {
            return null;
        }
    }
}
