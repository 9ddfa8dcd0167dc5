package com.lorvatia.font.editor.util;

import android.provider.Settings;

import com.lorvatia.font.editor.FontEditorApp;

public class RootChecker {

    /**
     * True when this app may not change the system font scale by itself.
     */
    public static boolean requiresRoot() {
        return !Settings.System.canWrite(FontEditorApp.getInstance());
    }

    /**
     * True on a device whose root is locked: there is no su to be had.
     */
    public static boolean isRootRestricted() {
        return !ShellUtils.runCommand(false, "command -v su").isSuccess();
    }
}
