/*
 * Caches typefaces built from font files, keyed by a hash of the file path, with a second map from
 * font name to that key. loadTypeface fills both maps, getCachedTypeface and findFallbackTypeface
 * read them, and loadTypefacesFromDir loads a directory's default and fallback fonts.
 */
package com.lorvatia.font.editor.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.font.editor.beans.TypefaceFont;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCache {
	private static final String tag = TypefaceCache.class.getSimpleName();

	/**
	 * Keyed by PathHasher.hash of the file path, so loading the same path twice reuses one
	 * Typeface.
	 */
	private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();
	private static final ConcurrentHashMap<String, String> nameToKeyMap = new ConcurrentHashMap<String, String>();
	
	public static Typeface loadTypeface(Context context, TypefaceFont font) {
		Typeface typeface = null;
		// The check, the creation and the insert happen under one lock, so two threads never build
		// the same file twice.
		synchronized (typefaceCache) {
			String key = PathHasher.hash(font.getPath());
			if (!typefaceCache.containsKey(key)) {
				Log.d(tag, "build typeface");
				typeface = Typeface.createFromFile(font.getPath());
				if (typeface != null) {
					typefaceCache.put(key, typeface);
					nameToKeyMap.put(font.getName(), key);
				}
			} else {
				Log.d(tag, "use cache typeface");
			}
			return typefaceCache.get(key);
		}

	}
	
	public static Typeface getCachedTypeface(String name){
		String key = nameToKeyMap.get(name);
		if(!TextUtils.isEmpty(key))
			return typefaceCache.get(key);
		return null;
	}
	
	public static ConcurrentHashMap<String, Typeface> loadTypefacesFromDir(Context context, String fontDir){
		ConcurrentHashMap<String, Typeface> typefaces = new ConcurrentHashMap<String, Typeface>();
		
		File[] fontFiles = FontUtils.listFontFiles(fontDir);
		if(fontFiles != null){
			int length = fontFiles.length;
			for(File file : fontFiles){
				// A directory holding a single font file loads that file whatever its name.
				if(FontUtils.isFallbackFontFile(file) || FontUtils.isDefaultFontFile(file) || (length == 1)){
					Typeface typeface = loadTypeface(context, new TypefaceFont(file));
					if(typeface != null){
						typefaces.put(file.getName(), typeface);
						
					}					
				}
			}
			
		}
		return typefaces;
	}
	
	public static void clearCache(){
		// Clears only typefaceCache; nameToKeyMap keeps its keys, so getCachedTypeface returns
		// null for them until they are reloaded.
		typefaceCache.clear();
		System.gc();
		Log.d(tag, "clear typeface");
	}
	
	public static Typeface findFallbackTypeface(String language){
		// With exactly one cached typeface, that typeface is returned for any language.
		if(typefaceCache.size() == 1)
			return typefaceCache.elements().nextElement();
		
		// Only "cn" and "en" are searched, each list in order with the first cached hit winning;
		// any other language returns null.
		if(language.equals("cn")){
			List<String> fallbackFonts = FontUtils.getChineseFontNames();
			for(String name : fallbackFonts){
				Typeface typeface = getCachedTypeface(name);
				if(typeface != null)
					return typeface;
			}
		}else if(language.equals("en")){
			List<String> fallbackFonts = FontUtils.getEnglishFontNames();
			for(String name : fallbackFonts){
				Typeface typeface = getCachedTypeface(name);
				if(typeface != null)
					return typeface;
			}
		}
		
		return null;
	}
	
}
