/*
 * Checks the history screen against what PlayerActivity records: newest first, refreshed by the
 * library broadcast, and an empty tip when nothing was watched.
 */
package com.obralix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mopub.mobileads.R;
import com.obralix.player.bean.VideoItem;
import com.obralix.player.database.VideoDatabaseManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {

	static PlayerActivity play(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("played_video_position", path);
		// setup runs create, so the player starts at once and writes the path to the history.
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
	}

	@Test
	public void historyShowsLatestFirstRefreshesAndPlaysTappedVideo() {
		play("/videos/a.mp4");
		play("/videos/b.mp4");
		PlaylistActivity activity = Robolectric.setupActivity(PlaylistActivity.class);
		ListView list = activity.findViewById(R.id.filelist);
		assertEquals("History", activity.txtTitle.getText().toString());
		assertEquals(2, list.getCount());
		assertEquals("b.mp4", ((VideoItem) list.getItemAtPosition(0)).getName());

		play("/videos/c.mp4");
		activity.sendBroadcast(new Intent("com.action.refresh.list"));
		// Idling delivers the refresh broadcast, and the history is now c, b, a.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getCount());

		// Row 1 is therefore b.mp4, which must be replayed while the history screen closes.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("/videos/b.mp4", started.getStringExtra("played_video_position"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyHistoryShowsTip() {
		PlaylistActivity activity = Robolectric.setupActivity(PlaylistActivity.class);
		// With no history, the list is hidden and the tip is shown.
		assertEquals(View.GONE, activity.findViewById(R.id.filelist).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_video_tips).getVisibility());
	}

	@Test
	public void rewatchedVideoMovesToTopOnceAndUnwatchedStayOut() {
		VideoDatabaseManger manager = VideoDatabaseManger.getInstance(RuntimeEnvironment.getApplication());
		// new.mp4 keeps watched at 0 and never enters the history.
		manager.addVideo("new.mp4", "/videos/new.mp4", false);
		manager.addToHistory("/videos/a.mp4");
		manager.addToHistory("/videos/b.mp4");
		// watched goes a=1, then b=2, then a=3 as MAX+1. The unique path keeps a single row for a,
		// so the history reads a, b.
		manager.addToHistory("/videos/a.mp4");
		List<VideoItem> history = manager.queryHistory();
		assertEquals(2, history.size());
		assertEquals("/videos/a.mp4", history.get(0).getPath());
		assertEquals("/videos/b.mp4", history.get(1).getPath());
	}
}
