package com.obralix.player.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.obralix.player.bean.VideoItem;
import com.obralix.player.database.VideoDatabaseManger;

import java.util.List;

/**
 * Plays the file whose path is in the extra "played_video_position" and records it in the
 * history. A tap on the video opens the list of all videos; the one chosen there plays next.
 * When a video completes, the list is told to close and so is this screen.
 */
public class PlayerActivity extends Activity implements View.OnClickListener,
		MediaPlayer.OnCompletionListener {

	private static final int REQUEST_PLAYLIST = 1;

	private VideoView mVideoView;

	private String mPath;

	private List<VideoItem> mPlayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mVideoView = new VideoView(this);
		setContentView(mVideoView);
		mVideoView.setOnClickListener(this);
		mVideoView.setOnCompletionListener(this);
		play(getIntent().getStringExtra("played_video_position"));
	}

	private void play(String path) {
		mPath = path;
		VideoDatabaseManger.getInstance(this).addToHistory(path);
		mVideoView.setVideoPath(path);
		mVideoView.start();
	}

	@Override
	public void onClick(View v) {
		mPlayList = VideoDatabaseManger.getInstance(this).queryAllVideoExcludeHiddenItem();
		int current = 0;
		while (current < mPlayList.size() && !mPlayList.get(current).getPath().equals(mPath)) {
			current++;
		}
		Intent intent = new Intent(this, AllVideoListActivity.class);
		intent.putExtra("current_video_position", current);
		startActivityForResult(intent, REQUEST_PLAYLIST);
	}

	/**
	 * AllVideoListActivity returns RESULT_CANCELED even when a video was chosen, so the chosen
	 * position is read from the extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PLAYLIST && data != null
				&& data.hasExtra("gotoplayvideoposition")) {
			play(mPlayList.get(data.getIntExtra("gotoplayvideoposition", 0)).getPath());
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		sendBroadcast(new Intent(AllVideoListActivity.ACTION_FINISH_PLAYLIST));
		finish();
	}
}
