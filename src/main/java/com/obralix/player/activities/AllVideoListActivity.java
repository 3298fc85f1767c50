/*
 * Shows the videos from the database, minus hidden items, in a list and hands the tapped position
 * back to the screen that started it. The adapter also receives the index of the video now
 * playing. onCreate inflates the layout and wires the views, then loads the data and registers a
 * receiver that closes the screen when ACTION_FINISH_PLAYLIST is broadcast. onDestroy unregisters
 * that receiver, so each registration in onCreate is paired with one removal.
 */
package com.obralix.player.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obralix.player.adapter.PlayListAdapter;
import com.obralix.player.bean.VideoItem;
import com.obralix.player.database.VideoDatabaseManger;
import com.mopub.mobileads.R;

import java.util.List;

public class AllVideoListActivity extends Activity implements
		AdapterView.OnItemClickListener,
		View.OnClickListener {

	private ListView lstPlayList;
	
	private ImageView imgPlayListControl;
    
	private List<VideoItem> mPlayList;

	/**
	 * Broadcasting an intent with this action closes any open instance of this screen through
	 * mBroadcastReceiver.
	 */
	public static final  String ACTION_FINISH_PLAYLIST = "intent.action.finish.playlist";
	
	/**
	 * Index of the video now playing, read from the launching intent's current_video_position
	 * extra; it is 0 when the extra is absent.
	 */
	int currentPlayedVideo = 0;
	
	PlayListAdapter mPlayListAdapter;
	
    VideoDatabaseManger databaseManger; 
    
    Animation mAnimation;
    
    GestureDetector mDetector;
    
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent){
			if(intent.getAction().equals(ACTION_FINISH_PLAYLIST)){
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playlist);
	
		initContentView();
		initContentData();
	}

	private void initContentView() {
		lstPlayList = (ListView) this.findViewById(R.id.playList);
		imgPlayListControl =(ImageView) this.findViewById(R.id.playListControl);
		
		// A transparent cache color hint keeps the list background from flashing dark while
		// scrolling.
		lstPlayList.setCacheColorHint(Color.TRANSPARENT);
		lstPlayList.setOnItemClickListener(this);
		imgPlayListControl.setOnClickListener(this);
		
	}

	private void registerKillerReceiver(){
		IntentFilter killerIntentFilter = new IntentFilter();
		killerIntentFilter.addAction(ACTION_FINISH_PLAYLIST);
		this.registerReceiver(mBroadcastReceiver, killerIntentFilter);
	}
	
	private void initContentData() {
		registerKillerReceiver();
		currentPlayedVideo = this.getIntent().getIntExtra("current_video_position",0);
		mPlayList = loadPlayList();
		mPlayListAdapter = new PlayListAdapter(this);
		lstPlayList.setAdapter(mPlayListAdapter);
		mPlayListAdapter.refreshData(mPlayList,currentPlayedVideo);
		lstPlayList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The tapped row index goes back to the caller in the gotoplayvideoposition extra, with
		// result code RESULT_CANCELED; tapping the third row sends 2.
		intent.putExtra("gotoplayvideoposition", position);
		setResult(Activity.RESULT_CANCELED,intent);
		finish();
	}

	private List<VideoItem> loadPlayList() {
		// Runs only once, from onCreate, so database changes made while this screen is open do not
		// show until it is opened again.
		return VideoDatabaseManger.getInstance(this).queryAllVideoExcludeHiddenItem();
	}

	@Override
	public void onClick(View v) {
		// Only the playlist control image closes the screen here, and it sets no result.
		if (v.getId() == R.id.playListControl) {
			finish();
		}
	}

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
		// Removes the receiver that initContentData registered during onCreate.
		this.unregisterReceiver(mBroadcastReceiver);
		
	}

	boolean isWeightViewOnTouched = false;	
}
