/*
 * List fragment for the drawer menu. The activity sets its items and listener before the fragment
 * is attached. onActivityCreated then wraps the items in a DrawerMenuAdapter, and a tap on a row
 * passes that item's id to the listener.
 */
package com.lorvatia.font.editor;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuFragment extends ListFragment {

    private OnMenuItemSelectedListener listener;

    private List<DrawerMenuItem> items = new ArrayList<DrawerMenuItem>();

    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<DrawerMenuItem> items) {
        this.items = items;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // The adapter is built here, after attachment, because it needs the activity as its
        // Context.
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(this, getActivity());
        adapter.setItems(items);
        setListAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because this is a ListFragment, the inflated layout must contain a ListView with the
        // platform list id.
        return inflater.inflate(LayoutResources.drawer_menu_list, null);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            DrawerMenuItem item = (DrawerMenuItem) listView.getAdapter().getItem(position);
            listener.onItemSelected(item.id);
        }
    }
}
