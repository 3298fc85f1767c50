package com.obralix.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.obralix.player.bean.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per video name; the row of the video playing now has a light amber background.
 */
public class PlayListAdapter extends FileListAdapter {

	private int mCurrent;

	public PlayListAdapter(Context context) {
		super(context, new ArrayList<VideoItem>(), false);
	}

	public void refreshData(List<VideoItem> list, int current) {
		mCurrent = current;
		clear();
		addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setBackgroundColor(position == mCurrent ? 0xFFFFE082 : Color.TRANSPARENT);
		return view;
	}
}
