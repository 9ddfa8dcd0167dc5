/*
 * Application object that, on startup, classifies the device into an integer code kept in
 * deviceType and publishes itself through getInstance. detectDeviceType first checks for a custom
 * display configuration. It then reads system properties one by one through getSystemProperty,
 * which runs getprop in a fresh shell and waits for it. Last, it checks for an installed theme
 * manager package. The code is computed once in onCreate and afterwards only read through
 * getDeviceType.
 */
package com.lorvatia.font.editor;

import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.lorvatia.font.editor.util.DisplayUtils;
import com.lorvatia.font.editor.util.FontUtils;
import com.shell.core.Shell;
import com.shell.core.error.ShellException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * 字体编辑工具，全局对象
 */
public class FontEditorApp extends Application {
	
	private final static String TAG = FontEditorApp.class.getSimpleName();
	
	private static FontEditorApp instance;
    public static FontEditorApp getInstance() {
        return instance;
    }
	
	/**保存检测到的设备类型*/
	private int deviceType = -1;
	
	
	/**
	 * Blocks until the shell finishes. It returns the first collected output line, or an empty
	 * string when there is no output or one of the caught exceptions occurs, so callers test
	 * results with TextUtils.isEmpty.
	 */
	private String getSystemProperty(String propName) {        
        String [] COMMANDLINE_GETPROP = {"getprop " + propName};        
        List<String> resultList = new  ArrayList<String>();
        CommandLineCollector stdoutCollector = new CommandLineCollector(
                this, 1,
                COMMANDLINE_GETPROP, resultList);        
        try {	       
	        Shell.startShell(false).add(stdoutCollector).waitForFinish();	        
	        if (resultList.size() > 0) {
	            return resultList.get(0);     
	        }
        } catch (IOException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		} catch (ShellException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	       
        return "";
    }

	private boolean isConfigPresent() {
		Configuration config = (Configuration) DisplayUtils.getConfiguration( DisplayUtils.getConfigProvider() );
		return DisplayUtils.getCustomConfig(config) != null;
	}
	
	/**
	 * Returns 0 when a custom config exists or when any of ro.build.PDA, ro.build.hidden_ver or
	 * ro.build.changelist is non-empty. It returns 2 when any ro.semc property is set, and 1, 2 or
	 * 4 from the substring checks on brand, manufacturer and host. It returns 3 when
	 * com.android.thememanager is installed and -1 otherwise. The do-while(false) lets each break
	 * jump to the final return.
	 */
	private int detectDeviceType() {
		int ret = 0;
		do {
			// 如果配置信息存在，则不判断
			if ( isConfigPresent() ) {
				break;
			}
			// 以下是配置信息不存在时，通过系统属性检测
			String pda = getSystemProperty("ro.build.PDA");
			String hiddenver = getSystemProperty("ro.build.hidden_ver");
			String changelist = getSystemProperty("ro.build.changelist");
			
			if (!TextUtils.isEmpty(pda) || !TextUtils.isEmpty(hiddenver)
                    || !TextUtils.isEmpty(changelist)) {
			    break;
            }
			
			// Sony 设备属性检测
			String semcModel = getSystemProperty("ro.semc.product.model");
			String semcMsType = getSystemProperty("ro.semc.ms_type_id");
			String semcVersion = getSystemProperty("ro.semc.version.fs");
			String semcName = getSystemProperty("ro.semc.product.name");
			String semcDevice = getSystemProperty("ro.semc.product.device");
			if (!TextUtils.isEmpty(semcModel) || !TextUtils.isEmpty(semcMsType)
            		|| !TextUtils.isEmpty(semcVersion) || !TextUtils.isEmpty(semcName)
            		|| !TextUtils.isEmpty(semcDevice)) {
                ret = 2;
                break;
            }

			String key;
			String value;
			Map<String, String> maps = new HashMap<String, String>();
            maps.put("ro.product.brand", getSystemProperty("ro.product.brand"));
            maps.put("ro.product.manufacturer", getSystemProperty("ro.product.manufacturer"));
            maps.put("ro.build.host", getSystemProperty("ro.build.host"));
            // HashMap iteration order is unspecified, so if two of the three values match
            // different substrings, the code that wins is not fixed by key order.
            Iterator<String> iter = maps.keySet().iterator();
            while(iter.hasNext())
            {
                key=iter.next();
                value=maps.get(key);
                if (!TextUtils.isEmpty(value)) {
					// Matching ignores case through toUpperCase, and the substring may appear
					// anywhere in the value.
					if (value.toUpperCase().indexOf("MEIZU") != -1
							|| value.toUpperCase().indexOf("FLYME") != -1) {
					    return 1;
					} else if (value.toUpperCase().indexOf("SONY") != -1
							|| value.toUpperCase().indexOf("XPERIA") != -1 
							|| value.toUpperCase().indexOf("SEMC") != -1) {
		            	return 2;
		            } else if (value.toUpperCase().indexOf("XIAOMI") != -1) {
		            	return 4;
		            }
				}
            }
			
            // 检测是否安装了主题管理器
            boolean installThemeManager = FontUtils.isPackageInstalled(this, "com.android.thememanager");
            if (installThemeManager) {
            	ret = 3;
            	break;
            } else {
            	ret = -1;
            }
		} while (false);
		return ret;
	}
	
	public int getDeviceType() {
		return deviceType;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		deviceType = detectDeviceType();
		// instance is assigned only after detection, so getInstance returns null while
		// detectDeviceType is running.
		instance = this;
	}
}
