/*
 * Shows each VideoItem as one plain text row, using the platform's simple list layout.
 */
package com.obralix.player.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obralix.player.bean.VideoItem;

import java.util.List;

/**
 * One row per video: its name, or its whole path when showPath is set.
 */
public class FileListAdapter extends ArrayAdapter<VideoItem> {

	private final boolean mShowPath;

	public FileListAdapter(Context context, List<VideoItem> list, boolean showPath) {
		super(context, android.R.layout.simple_list_item_1, list);
		mShowPath = showPath;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the row and fills it from toString, which VideoItem
		// does not override, so the text is replaced next.
		TextView view = (TextView) super.getView(position, convertView, parent);
		VideoItem item = getItem(position);
		view.setText(mShowPath ? item.getPath() : item.getName());
		return view;
	}
}
