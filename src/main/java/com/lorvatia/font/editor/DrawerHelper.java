/*
 * Title hooks that do nothing, used below API 14; HoneycombDrawerHelper overrides them to set the
 * action bar title.
 */
package com.lorvatia.font.editor;

class DrawerHelper {

    final BaseDrawerActivity activity;

    DrawerHelper(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    public void setup() {

    }

    public void showDrawerTitle() {
    }

    public void showContentTitle() {
    }
}
