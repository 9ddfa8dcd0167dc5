/*
 * Relays each drawer event from the DrawerLayout to the activity's ActionBarDrawerToggle, which
 * moves the home indicator with the drawer. On open it also switches the action bar title through
 * the activity's DrawerHelper, and on close it restores the content title. It reads drawerToggle
 * when each event arrives, so the field must be set before the drawer first moves;
 * BaseDrawerActivity.onCreate sets it before returning.
 */
package com.lorvatia.font.editor;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class ActivityDrawerListener implements DrawerLayout.DrawerListener {
    final BaseDrawerActivity activity;

    ActivityDrawerListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        activity.drawerToggle.onDrawerStateChanged(newState);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerToggle.onDrawerClosed(drawerView);
        activity.drawerHelper.showContentTitle();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        activity.drawerToggle.onDrawerSlide(drawerView, slideOffset);
    }

    /**
     * Forwards to the toggle's method of the same name, then shows the drawer title.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerToggle.onDrawerOpened(drawerView);
        activity.drawerHelper.showDrawerTitle();
    }
}
