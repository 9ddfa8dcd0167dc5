/*
 * Adapter for display-only sample rows. Each row is drawn in a typeface looked up from
 * TypefaceCache by the row's language code, at one size shared by all rows. Each inflated row
 * keeps an ItemViewHolder in its tag, so recycled rows reuse it.
 */
package com.lorvatia.font.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvatia.font.editor.beans.FontItem;
import com.lorvatia.font.editor.util.TypefaceCache;

import java.util.ArrayList;
import java.util.List;

public class FontItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Replaced by the constructor's list, so this initial value is never read.
	 */
	private List<FontItem> items = new ArrayList<FontItem>();
	/**
	 * Size in sp applied to every row. setTextSize does not redraw, so callers follow it with
	 * notifyDataSetChanged.
	 */
	private float textSize = 22;

	public FontItemAdapter(Context context) {
		this(context, new ArrayList<FontItem>());
	}

	public FontItemAdapter(Context context, List<FontItem> fontItems) {
		this.context = context;
		this.items = fontItems;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Inflates only when there is no view to recycle, and creates one holder per inflated view.
	 */
	public View createItemView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutResources.layout_font_size_item, parent, false);
			ItemViewHolder holder = new ItemViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(IdResources.current_title);
			convertView.setTag(holder);
		}
		return convertView;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setItems(List<FontItem> items) {
		this.items = items;
		notifyDataSetChanged();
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
		return position;
	}
	
	/**
	 * Every row reports disabled, so rows take no clicks and show no selection.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View root = createItemView(position, convertView, parent);
		ItemViewHolder holder = (ItemViewHolder) root.getTag();

		FontItem fontItem = (FontItem) getItem(position);
		holder.titleView.setText(fontItem.getTitle());
		holder.titleView.setTextSize(textSize);
		// A null lookup resets the row to the default typeface. An empty language leaves a
		// recycled row with whatever typeface it already had.
		if (!TextUtils.isEmpty(fontItem.getLanguage())) {
			Typeface typeface = TypefaceCache
					.findFallbackTypeface(fontItem.getLanguage());
			if (typeface != null) {
				holder.titleView.setTypeface(typeface);
			} else {
				holder.titleView.setTypeface(null);
			}
		}
		return root;
	}

}
