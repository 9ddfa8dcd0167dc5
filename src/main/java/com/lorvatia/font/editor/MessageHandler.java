/*
 * Runs the activity's queued work on the main thread, chosen by msg.what. 0 resets the back-press
 * count, 1 and 2 start the path and system-font loads, 3 rebroadcasts the scale and 4 checks for
 * updates. Other codes are ignored.
 */
package com.lorvatia.font.editor;

import android.os.Handler;
import android.os.Message;

import com.lorvatia.font.editor.util.AppActions;
import com.lorvatia.font.editor.util.TypefaceCache;

class MessageHandler extends Handler {

	final BaseFontSizeActivity activity;

	MessageHandler(BaseFontSizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0 :
				activity.backPressCount = 0;
				break;
			case 1 :
				// The cache is cleared before each load so typefaces from an earlier path do not
				// remain. msg.obj must be the Boolean that loadFont put there.
				TypefaceCache.clearCache();
				boolean forceLoad = (Boolean) msg.obj;
				activity.fontLoadTask = new LoadFontPathTask(activity, forceLoad);
				activity.fontLoadTask.execute();
				break;
			case 2 :
				TypefaceCache.clearCache();
				boolean forceLoad2 = (Boolean) msg.obj;
				activity.defaultLoadTask = new LoadDefaultFontTask(activity, forceLoad2);
				activity.defaultLoadTask.execute();
				break;
			case 3 :
				activity.notifyFontPercentChanged();
				break;
			case 4 :
				AppActions.checkUpdate(activity);
				break;
		}
	}

}
