package com.lorvatia.font.editor;

import android.app.ActionBar;

class HoneycombDrawerHelper extends DrawerHelper {
    private final ActionBar actionBar;

    private CharSequence drawerTitle;

    private CharSequence contentTitle;

    final BaseDrawerActivity activity2;

    /**
     * activity2 is the same reference as the activity field in the base class.
     */
    HoneycombDrawerHelper(BaseDrawerActivity activity) {
        super(activity);
        this.activity2 = activity;
        actionBar = activity.getActionBar();
    }

    @Override
    public void setup() {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Both titles capture the activity title once, here. A title set on the activity later is
        // not picked up.
        drawerTitle = contentTitle = activity2.getTitle();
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
