/*
 * Feeds the drawer's DrawerMenuItem entries to its ListView, building each row from the menu_item
 * layout. The row's icon and title views are cached in a MenuItemViewHolder stored as the view's
 * tag. getView reuses a recycled row when it is given one, then fills the cached views from the
 * item at that position.
 */
package com.lorvatia.font.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {

    private Context context;

    private List<DrawerMenuItem> items = new ArrayList<DrawerMenuItem>();
    final DrawerMenuFragment fragment;

    public DrawerMenuAdapter(DrawerMenuFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * A new row is inflated only when there is no recycled view. For type 0 the holder is attached
     * as the tag, so getView can fill the row without looking its views up again. A recycled view
     * is returned unchanged.
     */
    public View createItemView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
            case 0:
                convertView = LayoutInflater.from(context).inflate(LayoutResources.menu_item, null);
                MenuItemViewHolder holder = new MenuItemViewHolder(this);
                holder.icon = (ImageView) convertView.findViewById(IdResources.menu_icon);
                holder.title = (TextView) convertView.findViewById(IdResources.menu_title);
                convertView.setTag(holder);
            default:
                break;
            }
        }
        return convertView;
    }

    /**
     * Stores the caller's list as is; DrawerMenuFragment passes its own list here.
     */
    public void setItems(List<DrawerMenuItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift if entries are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // DrawerMenuItem has no setter for its type, so this returns 0, the only type
        // createItemView builds.
        return ((DrawerMenuItem) getItem(position)).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = createItemView(position, convertView, parent);
        MenuItemViewHolder holder = (MenuItemViewHolder) view.getTag();
        DrawerMenuItem item = (DrawerMenuItem) getItem(position);

        // An iconRes of -1, the DrawerMenuItem default, hides the icon with GONE so the title
        // takes its space; any other value is loaded as a drawable resource.
        if (item.iconRes != -1) {
            holder.icon.setImageResource(item.getIconRes());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.title.setText(item.getText());
        return view;
    }

}
