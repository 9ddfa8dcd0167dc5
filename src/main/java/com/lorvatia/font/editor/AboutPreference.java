package com.lorvatia.font.editor;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * The settings' about entry: a dialog showing the about message FontSettingActivity sets.
 */
public class AboutPreference extends DialogPreference {
    public AboutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
