/*
 * Accepts directory entries whose names end in .ttf or .ttc, ignoring case.
 */
package com.lorvatia.font.editor.util;

import java.io.File;
import java.io.FilenameFilter;

final class TtfFileFilter implements FilenameFilter{
	@Override
	public boolean accept(File file, String name) {
		return FontUtils.isFontFile(name);
	}	
}
