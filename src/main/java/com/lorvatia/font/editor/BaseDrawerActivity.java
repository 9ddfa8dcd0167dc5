/*
 * Base for screens that show their content beside a left navigation drawer. A subclass supplies
 * the content layout, the drawer entries and the handler for a chosen entry. onCreate does the
 * rest: it inflates the shared drawer frame, nests the subclass content inside it and installs the
 * menu fragment and drawer listener. It also builds the DrawerHelper and ActionBarDrawerToggle
 * that the listener and the later lifecycle callbacks rely on. Drawer state is read and changed on
 * the START edge only.
 */
package com.lorvatia.font.editor;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.List;

public abstract class BaseDrawerActivity extends SherlockFragmentActivity {

    /**
     * Package-visible so DrawerItemSelectListener can close the drawer; it holds the same view
     * that toggleDrawer and isDrawerOpen query.
     */
    DrawerLayout drawerLayout;

    ViewGroup leftDrawer;

    private ViewGroup contentView;

    /**
     * Assigned near the end of onCreate and read by onPostCreate, onConfigurationChanged,
     * onOptionsItemSelected and ActivityDrawerListener; any of these would throw a
     * NullPointerException if it ran before the assignment.
     */
    ActionBarDrawerToggle drawerToggle;

    DrawerHelper drawerHelper;

    public abstract int getContentLayoutId();

    public abstract List<DrawerMenuItem> getDrawerItems();

    public abstract void selectDrawerItem(int itemId);

    /**
     * ActionBarDrawerToggle.onOptionsItemSelected takes an android.view.MenuItem, so the
     * ActionBarSherlock item is wrapped to fit that signature.
     */
    private MenuItem wrapMenuItem(com.actionbarsherlock.view.MenuItem item) {
        return new MenuItemWrapper(this, item);
    }

    /**
     * On API 14 and above the Honeycomb helper sets the platform action bar title; below that the
     * base helper is used, and its methods do nothing.
     */
    private DrawerHelper createDrawerHelper() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new HoneycombDrawerHelper(this)
                : new DrawerHelper(this);
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so that the three findViewById calls below find their
        // views in this frame.
        setContentView(LayoutResources.drawer_layout);
        drawerLayout = (DrawerLayout) findViewById(IdResources.drawer_layout);
        leftDrawer = (ViewGroup) findViewById(IdResources.left_drawer);
        contentView = (ViewGroup) findViewById(IdResources.content);

        // The local variable shadows the field: the local is the subclass's inflated layout, and
        // this.contentView is the frame it is added to.
        View contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        this.contentView.addView(contentView);

        drawerLayout.setDrawerListener(new ActivityDrawerListener(this));
        drawerLayout.setDrawerShadow(DrawableResources.drawer_shadow,
                Gravity.START);
        
        // The fragment gets its items and listener before the commit, so its adapter, which is
        // built later in onActivityCreated, sees both.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DrawerMenuFragment menuFragment = new DrawerMenuFragment();
        menuFragment.setItems(getDrawerItems());
        menuFragment.setListener(new DrawerItemSelectListener(this));
        transaction.replace(IdResources.left_drawer, menuFragment);

        transaction.commit();
        // The helper is set up before the toggle is created, and both exist before any drawer
        // event can reach ActivityDrawerListener.
        drawerHelper = createDrawerHelper();
        drawerHelper.setup();

        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                DrawableResources.ic_drawer_white,
                StringResources.drawer_open,
                StringResources.drawer_close);
        
        // These calls make the home icon clickable, so a tap on it reaches onOptionsItemSelected,
        // where the toggle opens or closes the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // The toggle consumes the home item by toggling the drawer; any other item falls through
        // to the superclass.
        if (drawerToggle.onOptionsItemSelected(wrapMenuItem(item))) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
