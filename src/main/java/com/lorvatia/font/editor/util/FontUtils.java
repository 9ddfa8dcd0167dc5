/*
 * Static helpers for the font editor: they name the stock font files for each device type,
 * classify files as default or fallback fonts, list font files in a path, and query installed
 * packages, certificates, locale and build details. The name lists and the
 * isDefaultFontFile/isFallbackFontFile checks both branch on the app's device type, so keep them
 * aligned when adding a font. verifyPackageSignature chains getPackageSignatures into
 * verifySignatures, which parses the first certificate through parseCertificate.
 */
package com.lorvatia.font.editor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.font.editor.FontEditorApp;
import com.lorvatia.font.editor.jni.JniConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FontUtils {
	private static final String tag = FontUtils.class.getSimpleName();
	private static final Object lock = new Object();

	public static List<String> getEnglishFontNames() {
		List<String> list = new ArrayList();
		// Only a default branch exists, so every device type gets the same list; order matters
		// because TypefaceCache.findFallbackTypeface returns the first listed name that is cached.
		switch (FontEditorApp.getInstance().getDeviceType()) {
		default:
			list.add("Arial.ttf");
			list.add("Roboto-Regular.ttf");
			list.add("DroidSans.ttf");
			list.add("SoMARegular.ttf");
			list.add("Roboto-Bold.ttf");
			list.add("DroidSans-Bold.ttf");
			list.add("SoMADigitLight.ttf");
			list.add("SoMABold.ttf");
			break;
		}
		return list;
	}

	/**
	 * 获取当前系统默认的中文字体文件名列表
	 * @return
	 */
	public static List<String> getChineseFontNames(){
		List<String> chineseFonts = new ArrayList();
		
		// Same single default branch; the order here is the search order for Chinese fallback
		// typefaces.
		switch (FontEditorApp.getInstance().getDeviceType()) {

		default:
			chineseFonts.add("FangZhengLTH.ttf");
			chineseFonts.add("FZLTH_GB18030.ttf");
			chineseFonts.add("DroidSansFallback.ttf");
			chineseFonts.add("DroidSansFallback-zh.ttf");
			chineseFonts.add("DroidSansFallback-Bold.ttf");
			chineseFonts.add("Miui-Bold.ttf");
			chineseFonts.add("Miui-Regular.ttf");
			break;
		}
		return chineseFonts;
	}
	
	/**
	 * Opens the system uninstall screen for the package, so the call returns before any removal
	 * happens.
	 */
	public static void uninstallPackage(Context context, String pkgName){
		context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package",
                pkgName, null)));		
	}
	
	/**
	 * Returns null instead of throwing when the package is not installed, logging the name at
	 * debug level.
	 */
	public static PackageInfo getPackageInfoSafe(Context context, String pkgName, int flags){
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageinfo = null;
		try {
			packageinfo = packageManager.getPackageInfo(pkgName, flags);
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(tag, "pkgName not found:" + pkgName);
		}
		return packageinfo;
		
	}
	
	/**
	 * Returns the package's signing signatures, or null when the package is not found.
	 */
	public static Signature[] getPackageSignatures(Context context, String pkgName){
		PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        
        try {
            packageInfo = pm.getPackageInfo(pkgName,PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e1) {
        	e1.printStackTrace();
        }
		return null;
		
	}
	/**
	 * Returns true only when the first certificate's issuer name is not empty and the first
	 * signature's hashCode equals JniConstants.a(); null signatures give false.
	 */
	public static boolean verifySignatures(Signature[] signatures){
		boolean result = true;
        if(signatures != null){
        	X509Certificate cert = null;
	        cert = parseCertificate(signatures[0].toByteArray());
	        String sourcePublicKey = cert.getPublicKey().toString();
	        String sourceSerialNumber = cert.getSerialNumber().toString();
	        String sourceIssuer = cert.getIssuerDN().getName();
	        String sourceSubject = cert.getSubjectDN().getName();
	        int sourceSignatureHash = signatures[0].hashCode();
	        
	        if (!TextUtils.isEmpty(sourceIssuer)){
	        	HashMap<String,String> map = new HashMap<String,String>();
		        String[] temp = sourceIssuer.split(",");
		        for (String s : temp){
		        	String[] temp2 = s.split("=");
		        	map.put(temp2[0], temp2[1]);
		        }
		        if(sourceSignatureHash == JniConstants.a())
		        	return result ;
        	}
        }
        return false;
	}
	
	public static boolean verifyPackageSignature(Context context, String pkgName){
		Signature[] signatures = getPackageSignatures(context, pkgName);
		return verifySignatures(signatures);
	}
	
	/**
	 * Decodes encoded certificate bytes as X.509; returns null and prints the stack trace if they
	 * cannot be parsed.
	 */
	public static X509Certificate parseCertificate(byte[] cert){
		try{
			final InputStream input = new ByteArrayInputStream(cert);
			CertificateFactory cf3 = null;
			cf3 = CertificateFactory.getInstance("X.509");
			X509Certificate c3 = (X509Certificate)cf3.generateCertificate(input);
			return c3;
		}catch(CertificateException e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 是否已经安装指定程序
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String pkgName){
		// GET_UNINSTALLED_PACKAGES also reports packages removed with their data kept, so those
		// count as installed here.
		PackageInfo packageinfo = getPackageInfoSafe(context, pkgName, 
				PackageManager.GET_UNINSTALLED_PACKAGES);
		if(packageinfo == null)
			return false;
		
		return true;
	}
	
	public static boolean isChineseLanguage(){
		// Compares only the language part, so zh_CN, zh_TW and zh_HK all return true.
		return Locale.getDefault().getLanguage().equals("zh");
	}
	
	public static boolean isTraditionalChinese(){
		Locale locale = Locale.getDefault();
		// Matches the whole locale string, so a locale carrying a script, such as zh_TW_#Hant,
		// returns false.
		return locale.toString().equals("zh_TW") || locale.toString().equals("zh_HK");
	}
	
	
	
	public static String formatPercent(double value1, double value2){
		// Uses the default locale's percent style, e.g. 1 and 4 give "25%"; a value2 of zero gives
		// infinity or NaN text, not an exception.
		NumberFormat   nf   =   NumberFormat.getPercentInstance(); 
		return nf.format(value1/value2);
	}
	
	public static String getVersionName(Context context){
		 // Stays an empty string if the app's own package cannot be looked up.
		 String versionName = "";
		 try {
		     versionName =  context.getPackageManager().getPackageInfo(
		               context.getPackageName(), 0).versionName;
		 } catch (PackageManager.NameNotFoundException e) {
		     Log.e(tag, e.getMessage(), e);
		 }
		 return versionName;
	}
	
	public static boolean isDefaultFontFile(File file){
		int deviceType = FontEditorApp.getInstance().getDeviceType();
		String fileName = file.getName();
		switch(deviceType){
		case 3:
			// device type 3 also accepts Arial, then the common default fonts
			if (fileName.equals("Arial.ttf"))
				return true;
		// Example: Roboto-Bold.ttf on device type 3 fails the Arial test, falls through to here
		// and returns true.
		default:
			return fileName.equals("DroidSans.ttf") 
					|| fileName.equals("DroidSans-Bold.ttf")
					|| fileName.equals("Roboto-Bold.ttf")
					|| fileName.equals("Roboto-Regular.ttf")
					|| fileName.equals("SoMARegular.ttf")
					|| fileName.equals("SoMABold.ttf")
					|| fileName.equals("SoMADigitLight.ttf");
		}		
	}
	
	public static boolean isFallbackFontFile(File file){
		int deviceType = FontEditorApp.getInstance().getDeviceType();
		String fileName = file.getName();
		switch(deviceType){
		case 3:
			// device type 3 also accepts its own fallback fonts, then the common ones
			if (fileName.equals("Miui-Regular.ttf") 
					|| fileName.equals("Miui-Bold.ttf")
					|| fileName.equals("DroidSansFallback-zh.ttf") 
					|| fileName.equals("DroidSansFallback-Bold.ttf"))
				return true;
		// Example: DroidSansFallback.ttf on device type 3 fails the check above, falls through and
		// matches here.
		default:
			return fileName.equals("DroidSansFallback.ttf") 
					|| fileName.equals("FangZhengLTH.ttf")
					|| fileName.equals("FZLTH_GB18030.ttf");
		}		
	}
	
	/**
	 * Returns the font files inside a directory, a one-element array when the path itself is a
	 * .ttf or .ttc file, or null for a missing path or any other file type.
	 */
	public static File[] listFontFiles(String dir){
		File file = new File(dir);
		if(file != null){
			if(file.isDirectory()){
				return file.listFiles(new TtfFileFilter());
			}else if(isFontFile(file.getAbsolutePath())){
				return new File[]{file};
			}
		} 
			
		return null;
	}
	
	public static boolean isFontFile(String path){
		// Case-insensitive suffix check, so "A.TTF" and "b.ttc" both count; lowercasing uses the
		// default locale.
		return path.toLowerCase().endsWith(".ttf") || path.toLowerCase().endsWith(".ttc");
	}
	
	
	/**
	 * Unlike listFontFiles, a path that is a single font file returns null here; only directories
	 * are listed.
	 */
	public static File[] listFontFilesInDir(String dir){
		File path  = new File(dir);
		if(path != null && path.isDirectory()){
			return path.listFiles(new TtfNameFilter());
		}else
			return null;
	}
	
	/**
	 * Starts another app's activity by explicit package and class name; any exception, such as
	 * that app being absent, is swallowed and reported as false.
	 */
	public static boolean openMeizuAccount(Activity activity){
		try {    
            Intent mIntent = new Intent();    
            mIntent.setClassName("com.meizu.account",
                "com.meizu.account.AccountMoreActivity");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
            activity.startActivity(mIntent);
            return true;
        }catch (Exception e) {   
            
        }
		return false;
	}
	
	public static String getDeviceInfo(){
		// Builds a one-line summary like "MODEL: x, SDK: y, ..."; Build.VERSION.SDK is the API
		// level as a string.
		String info = "MODEL: " + Build.MODEL;  
        info += ", SDK: " + Build.VERSION.SDK;  
        info += ", VERSION.RELEASE: " + Build.VERSION.RELEASE;
        info += ", DISPLAY: " + Build.DISPLAY;
        info += ", DEVICE: " + Build.DEVICE;
        
        return info;
	}


}
