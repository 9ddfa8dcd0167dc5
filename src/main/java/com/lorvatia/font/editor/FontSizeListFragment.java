/*
 * One page of the size pager: a list of sample rows sized at the tab's fontSize divided by the
 * current font scale. fontSize comes from the arguments in onCreate, onCreateView builds the list,
 * and onActivityCreated attaches the adapter. That order must hold because setupAdapter needs
 * listView. The activity later calls onFontPercentChanged to rescale the rows.
 */
package com.lorvatia.font.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatia.font.editor.beans.FontItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FontSizeListFragment extends Fragment
		implements
			AdapterView.OnItemClickListener,
			FontPercentListener {

	private FontItemAdapter adapter;
	private ListView listView;
	private ViewGroup loadingLayout;
	private float fontSize = 22.0f;
	private float fontPercent = 1.0f;
	private String fontPath;

	private void setupAdapter() {
		adapter = new FontItemAdapter(getActivity());
		// Dividing by the scale cancels it: a tab at 25.3 with a scale of 1.15 gives 22 sp.
		adapter.setTextSize(fontSize / fontPercent);
		populateFontItems();
		listView.setAdapter(adapter);
	}

	public void populateFontItems() {
		List<FontItem> fontItems = new ArrayList<FontItem>();
		fontItems.add(new FontItem(getString(StringResources.font_display_en),
				"en"));
		fontItems.add(new FontItem(getString(StringResources.font_display_cn),
				"cn"));
		if (fontItems != null) {
			adapter.setItems(fontItems);
		}
	}

	@Override
	public void onFontPercentChanged(Map<String, Object> args) {
		// The value is kept even before the adapter exists, and setupAdapter uses it later.
		fontPercent = (Float) args.get("font_percent");
		if (adapter != null) {
			adapter.setTextSize(fontSize / fontPercent);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setupAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the fontSize argument is missing, the size falls back to 22.
		fontSize = getArguments().getFloat("fontSize", 22.0f);
		fontPath = getArguments().getString("fontPath");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(LayoutResources.layout_font_size,
				container, false);
		loadingLayout = (ViewGroup) root
				.findViewById(IdResources.loading_layout);
		loadingLayout.setVisibility(View.GONE);

		listView = (ListView) root.findViewById(android.R.id.list);
		TextView emptyView = (TextView) root.findViewById(android.R.id.empty);
		listView.setEmptyView(emptyView);
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
