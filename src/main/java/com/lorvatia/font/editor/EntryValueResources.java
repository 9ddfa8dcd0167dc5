/*
 * Holds a single compile-time int constant, entryvalues_font_size.
 */
package com.lorvatia.font.editor;

public final class EntryValueResources {

	public static final int entryvalues_font_size = 2131492864;
}
