/*
 * Callback that receives the id of the drawer entry the user tapped.
 */
package com.lorvatia.font.editor;

public interface OnMenuItemSelectedListener {
    public void onItemSelected(int itemId);
}
