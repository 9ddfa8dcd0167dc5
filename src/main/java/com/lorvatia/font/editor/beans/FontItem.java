package com.lorvatia.font.editor.beans;

/**
 * One sample row: its text and the language ("en", "cn") whose typeface draws it.
 */
public class FontItem {
    private final String title;
    private final String language;

    public FontItem(String title, String language) {
        this.title = title;
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }
}
