/*
 * Describes one pager tab: its fragment class, arguments, title and icon. It also caches the
 * fragment once the adapter creates it.
 */
package com.lorvatia.font.editor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo {

	Class<?> clazz;
	Bundle args;
	String title;
	Drawable icon;
	Fragment fragment;

	TabInfo(Class<?> _class, Bundle _args, String _title, Drawable _drawable) {
		clazz = _class;
		args = _args;
		title = _title;
		icon = _drawable;
	}
}
