/*
 * Filter for listFontFilesInDir that keeps names ending in .ttf or .ttc, case-insensitively.
 */
package com.lorvatia.font.editor.util;

import java.io.File;
import java.io.FilenameFilter;

final class TtfNameFilter implements FilenameFilter{
	@Override
	public boolean accept(File file, String name) {
		return FontUtils.isFontFile(name);
	}	
}
