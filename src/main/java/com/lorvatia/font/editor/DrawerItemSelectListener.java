/*
 * Handles a tap on a drawer entry by closing the drawer first, then letting the activity act on
 * the entry's id.
 */
package com.lorvatia.font.editor;

class DrawerItemSelectListener implements OnMenuItemSelectedListener {
    final BaseDrawerActivity activity;

    DrawerItemSelectListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int itemId) {
        activity.drawerLayout.closeDrawer(activity.leftDrawer);
        activity.selectDrawerItem(itemId);
    }
}
