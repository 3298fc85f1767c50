/*
 * Shows the watch history from the video database inside the CustomActivity shell, with the
 * control bar hidden. The list loads in onCreate and reloads whenever a com.action.refresh.list
 * broadcast arrives. That broadcast reaches a receiver that is registered in onCreate and
 * unregistered in onDestroy. Tapping an entry plays that video through FileGridListAdapter and
 * closes this screen.
 */
package com.obralix.player.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obralix.player.adapter.FileGridListAdapter;
import com.obralix.player.adapter.FileListAdapter;
import com.obralix.player.bean.VideoItem;
import com.obralix.player.database.VideoDatabaseManger;
import com.mopub.mobileads.R;

import java.util.ArrayList;
import java.util.List;

public class PlaylistActivity extends CustomActivity implements
		AdapterView.OnItemClickListener {

	private TextView txtVideoTips;

	private ListView lstPlaylist;

	VideoDatabaseManger mVideoDatabaseManger;

	/**
	 * Replaced by the query result on each reload, so item clicks always index the list behind the
	 * adapter currently shown.
	 */
	List<VideoItem> mPlaylist = new ArrayList<VideoItem>();
	
	FileListAdapter mFileListAdapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filelist);
		initContentView();
		initContentData();
		registerRefreshListRecerver();
	}

	private void initContentView() {

		lnlControl.setVisibility(View.GONE);
		btnTitle.setVisibility(View.VISIBLE);
		barLoading.setVisibility(View.GONE);

		txtTitle.setText(R.string.menu_history);
		lstPlaylist = (ListView) findViewById(R.id.filelist);
		lstPlaylist.setCacheColorHint(Color.TRANSPARENT);
		lstPlaylist.requestFocus();
		txtVideoTips = (TextView) findViewById(R.id.no_video_tips);

	}

	private void initContentData() {
		mVideoDatabaseManger = VideoDatabaseManger.getInstance(this);
		mPlaylist = mVideoDatabaseManger.queryHistory();
		// An empty history hides the list and shows the no-video tip instead; a later reload that
		// finds entries reverses this and builds a fresh adapter.
		if (mPlaylist.size() == 0) {
			txtVideoTips.setVisibility(View.VISIBLE);
			lstPlaylist.setVisibility(View.GONE);
			txtVideoTips.setText(getString(R.string.no_video_tips));
		} else {
			txtVideoTips.setVisibility(View.GONE);
			lstPlaylist.setVisibility(View.VISIBLE);
			mFileListAdapter = new FileListAdapter(this, mPlaylist,false);
			lstPlaylist.setAdapter(mFileListAdapter);
			lstPlaylist.setOnItemClickListener(this);
		}
	}

	private void registerRefreshListRecerver() {
		IntentFilter aIntentFilter = new IntentFilter();
		aIntentFilter.addAction("com.action.refresh.list");
		registerReceiver(mBroadcastReceiver, aIntentFilter);
	}

	private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.action.refresh.list")) {
				// Runs the full load again, querying the database on the thread that delivers the
				// broadcast, which is the main thread for a receiver registered this way.
				initContentData();
			}
		}
	};

	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The entry is taken from mPlaylist by the clicked row index, which matches because the
		// adapter was built from that same list.
		FileGridListAdapter.playSelectedVideo(this,
				mPlaylist.get(position));
		finish();
	}
	
}
