package com.lorvatia.font.editor.beans;

import java.io.File;

/**
 * A font file to build a typeface from: its path and file name.
 */
public class TypefaceFont {
    private final File file;

    public TypefaceFont(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }
}
