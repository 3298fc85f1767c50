/*
 * Starts PlayerActivity on one library video.
 */
package com.obralix.player.adapter;

import android.content.Context;
import android.content.Intent;

import com.obralix.player.activities.PlayerActivity;
import com.obralix.player.bean.VideoItem;

public class FileGridListAdapter {

	/**
	 * Starts the player on the video, the way CustomActivity.continueToPlay does.
	 */
	public static void playSelectedVideo(Context context, VideoItem item) {
		Intent intent = new Intent(context, PlayerActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		// PlayerActivity reads this extra as a file path, which it plays and adds to the history.
		intent.putExtra("played_video_position", item.getPath());
		context.startActivity(intent);
	}
}
