/*
 * Backs a ViewPager with tabs held as TabInfo entries and keeps a TabPageIndicator in step with
 * it. The constructor attaches the adapter to the pager and then the pager to the indicator.
 * addTab creates the tab's fragment immediately and refreshes both views. getItem returns the
 * fragment cached on each TabInfo, creating it first if it is missing.
 */
package com.lorvatia.font.editor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The list order is the page order; a position out of range makes get throw
	 * IndexOutOfBoundsException.
	 */
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private final Context context;
	private final TabPageIndicator indicator;
	private final ViewPager viewPager;
	private FragmentManager fragmentManager;

	public TabPagerAdapter(FragmentActivity activity, ViewPager vp, TabPageIndicator indicator) {
		super(activity.getSupportFragmentManager());
		fragmentManager = activity.getSupportFragmentManager();
		context = activity;
		viewPager = vp;
		this.indicator = indicator;
		// The pager must have this adapter before the indicator is given the pager, because the
		// indicator builds its tabs from the pager's adapter.
		viewPager.setAdapter(this);
		indicator.setViewPager(viewPager);
	}

	@Override
	public Fragment getItem(int position) {

		TabInfo info = tabs.get(position);
		if (info.fragment == null) {
			// Fragment.instantiate builds the class by name with info.args, so the class needs a
			// public no-argument constructor.
			info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
		}
		return info.fragment;
	}

	/**
	 * Only the stored title changes; notifyTabsChanged refreshes the pager and the indicator.
	 */
	public void setTabTitle(int position, String title) {

		TabInfo info = tabs.get(position);
		info.title = title;
	}

	public void addTab(Class<?> clss, Bundle args, String title) {

		TabInfo info = new TabInfo(clss, args, title, null);
		if (info.fragment == null) {
			// The fragment is built when the tab is added, not on first display.
			info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
		}
		tabs.add(info);
		// Both the pager and the indicator are notified, so the new tab shows in each.
		notifyDataSetChanged();
		indicator.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return tabs.get(position).title;
	}

	/**
	 * Goes through instantiateItem(viewPager, position) rather than reading the tabs list; the result is cast to
	 * Fragment.
	 */
	public Fragment getFragment(int position) {
		// FragmentPagerAdapter returns a fragment the FragmentManager already holds under this
		// pager's tag for the position, and falls back to getItem only when there is none.
		return (Fragment) instantiateItem(viewPager, position);
	}

	/**
	 * Refreshes the pager and the indicator, so new tab titles show.
	 */
	public void notifyTabsChanged() {
		notifyDataSetChanged();
		indicator.notifyDataSetChanged();
	}
}
