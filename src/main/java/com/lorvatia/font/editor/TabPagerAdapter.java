package com.lorvatia.font.editor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ad;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * Keeps tabs in insertion order; every position argument indexes the tabs list directly.
 */
public class TabPagerAdapter extends ad {

	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private final Context context;
	private final com.viewpagerindicator.e indicator;
	private final ViewPager viewPager;
	private FragmentManager fragmentManager;

	/**
	 * The adapter registers itself on the pager here, then hands the pager to the indicator.
	 */
	public TabPagerAdapter(FragmentActivity activity, ViewPager vp, com.viewpagerindicator.e indicator) {
		super(activity.getSupportFragmentManager());
		fragmentManager = activity.getSupportFragmentManager();
		context = activity;
		viewPager = vp;
		this.indicator = indicator;
		viewPager.setAdapter(this);
		indicator.setViewPager(viewPager);
	}

	@Override
	public Fragment a(int position) {

		// Position must be in 0 to size minus one, otherwise ArrayList throws
		// IndexOutOfBoundsException.
		TabInfo info = tabs.get(position);
		// Created once and cached, so the same Fragment instance is returned for a position.
		if (info.fragment == null) {
			info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
		}
		return info.fragment;
	}

	/**
	 * Only the stored title changes; nothing here refreshes the pager or the indicator.
	 */
	public void setTabTitle(int position, String title) {

		TabInfo info = tabs.get(position);
		info.title = title;
	}

	public void addTab(Class<?> clss, Bundle args, String title) {

		TabInfo info = new TabInfo(clss, args, title, null);
		// Always true for a new TabInfo, so each tab's fragment is created as soon as it is added.
		if (info.fragment == null) {
			info.fragment = Fragment.instantiate(context, info.clazz.getName(), info.args);
		}
		// The list grows before the two calls below, so they already see the new tab count.
		tabs.add(info);
		c();
		indicator.a();
	}

	@Override
	public int b() {
		return tabs.size();
	}

	@Override
	public CharSequence c(int position) {

		// Null when the tab was added with a null title.
		return tabs.get(position).title;
	}

	/**
	 * Goes through a(viewPager, position) rather than reading the tabs list; the result is cast to
	 * Fragment.
	 */
	public Fragment getFragment(int position) {
		return (Fragment) a(viewPager, position);
	}
}
