/*
 * Holds one drawer row's icon and title views; DrawerMenuAdapter fills it and stores it as the
 * row's tag so getView can skip repeated lookups.
 */
package com.lorvatia.font.editor;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuItemViewHolder {

    ImageView icon;

    TextView title;

    final DrawerMenuAdapter adapter;

    public MenuItemViewHolder(DrawerMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
