package com.lorvatia.font.editor;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.android.internal.view.menu.ActionMenuItem;

/**
 * An android.view.MenuItem carrying an ActionBarSherlock item's id and title, so that the drawer
 * toggle sees the home button.
 */
class MenuItemWrapper extends ActionMenuItem {
    MenuItemWrapper(Activity activity, com.actionbarsherlock.view.MenuItem item) {
        super(activity, item.getGroupId(), item.getItemId(), Menu.NONE, item.getOrder(), item.getTitle());
    }
}
