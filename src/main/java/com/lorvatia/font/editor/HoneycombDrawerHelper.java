/*
 * On API 14 and above, switches the platform action bar title as the drawer opens and closes.
 */
package com.lorvatia.font.editor;

import android.app.ActionBar;

class HoneycombDrawerHelper extends DrawerHelper {
    private final ActionBar actionBar;

    private CharSequence drawerTitle;

    private CharSequence contentTitle;

    HoneycombDrawerHelper(BaseDrawerActivity activity) {
        super(activity);
        actionBar = activity.getActionBar();
    }

    @Override
    public void setup() {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Both titles start as the activity title, so unless something else assigns them, opening
        // and closing the drawer set the same text.
        drawerTitle = contentTitle = activity.getTitle();
    }

    @Override
    public void showDrawerTitle() {
        super.showDrawerTitle();
        actionBar.setTitle(drawerTitle);
    }

    @Override
    public void showContentTitle() {
        super.showContentTitle();
        actionBar.setTitle(contentTitle);
    }
}
