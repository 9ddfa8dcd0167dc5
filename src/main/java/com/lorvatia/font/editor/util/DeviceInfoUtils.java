package com.lorvatia.font.editor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvatia.font.editor.FontEditorApp;
import com.lorvatia.font.editor.StringResources;

import org.prinerex.truetype.UnitsPerEmFixer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Device actions: reboot, the system font scale and the font files. The system font folder is
 * the system property "font.system.dir" (default /system/fonts).
 */
public class DeviceInfoUtils {

    private final String fontPath;

    public DeviceInfoUtils(String fontPath) {
        this.fontPath = fontPath;
    }

    public void applyScale(float scale) throws IOException {
        UnitsPerEmFixer.scaleFontFile(fontPath, scale);
    }

    public void restore() throws IOException {
        UnitsPerEmFixer.fixFile(fontPath);
    }

    /** Reboots through the root shell; false when refused. */
    public static boolean reboot() {
        return ShellUtils.runCommand(true, "reboot").isSuccess();
    }

    private static ContentResolver resolver() {
        return FontEditorApp.getInstance().getContentResolver();
    }

    /** Writes the system font scale; true when it took. */
    public static boolean setSystemFontScale(float scale) {
        try {
            return Settings.System.putFloat(resolver(), Settings.System.FONT_SCALE, scale);
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The system font scale; 1.0 when never set. */
    public static float getCurrentFontScale() {
        return Settings.System.getFloat(resolver(), Settings.System.FONT_SCALE, 1.0f);
    }

    private static String systemFontDir() {
        return System.getProperty("font.system.dir", "/system/fonts");
    }

    /** The fonts at the chosen path, or those of the system font folder when no path is set. */
    public static List<File> listFontFiles(String fontPath) {
        return getFontFilesFromPath(TextUtils.isEmpty(fontPath) ? systemFontDir() : fontPath);
    }

    /** The system's default and fallback font files. */
    public static List<File> getSystemFontFiles() {
        List<File> files = new ArrayList<File>();
        for (File file : getFontFilesFromPath(systemFontDir())) {
            if (FontUtils.isDefaultFontFile(file) || FontUtils.isFallbackFontFile(file)) {
                files.add(file);
            }
        }
        return files;
    }

    /** A font file, or the font files of a folder; empty for anything else. */
    public static List<File> getFontFilesFromPath(String path) {
        List<File> files = new ArrayList<File>();
        File[] found = FontUtils.listFontFiles(path);
        if (found != null) {
            for (File file : found) {
                files.add(file);
            }
        }
        return files;
    }

    public static String getAboutMessage(Context context) {
        return context.getString(StringResources.app_name) + " " + FontUtils.getVersionName(context)
                + "\n" + FontUtils.getDeviceInfo()
                + "\n\n" + context.getString(StringResources.about_text)
                + "\n" + context.getString(StringResources.copyright_text);
    }
}
