/*
 * Covers the player screen, the all-videos list it opens, and the library rules that decide which
 * videos that list shows.
 */
package com.obralix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.mopub.mobileads.R;
import com.obralix.player.database.VideoDatabaseManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	private static VideoView videoView(PlayerActivity player) {
		// PlayerActivity's content view is the VideoView itself, so it is the only child of the
		// content frame.
		return (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void playerOpensAllVideosAndPlaysTheChosenOne() {
		VideoDatabaseManger manager = VideoDatabaseManger.getInstance(RuntimeEnvironment.getApplication());
		manager.addVideo("a.mp4", "/videos/a.mp4", false);
		manager.addVideo(".h.mp4", "/videos/.h.mp4", true);
		// b.mp4 is not in the library yet. Playing it adds it, so the non-hidden list is a.mp4
		// then b.mp4, in insertion order.
		PlayerActivity player = PlaylistActivityTest.play("/videos/b.mp4");
		VideoView video = videoView(player);
		assertEquals("/videos/b.mp4", shadowOf(video).getVideoPath());
		assertEquals("/videos/b.mp4", manager.queryHistory().get(0).getPath());

		video.performClick();
		ShadowActivity.IntentForResult request = shadowOf(player).getNextStartedActivityForResult();
		AllVideoListActivity list = Robolectric.buildActivity(AllVideoListActivity.class,
				request.intent).setup().get();
		ListView rows = list.findViewById(R.id.playList);
		// The hidden .h.mp4 is left out, giving two rows, and row 1 is b.mp4, the video playing
		// now.
		assertEquals(2, rows.getCount());
		assertEquals(0xFFFFE082, ((ColorDrawable) rows.getAdapter().getView(1, null, rows)
				.getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) rows.getAdapter().getView(0, null, rows)
				.getBackground()).getColor());

		// Row 0 returns position 0, which the player looks up in the list it built on the tap,
		// giving a.mp4.
		rows.performItemClick(null, 0, 0);
		assertTrue(list.isFinishing());
		// Robolectric does not deliver results on its own, so the list's result is handed to the
		// player here.
		shadowOf(player).receiveResult(request.intent, shadowOf(list).getResultCode(),
				shadowOf(list).getResultIntent());
		assertEquals("/videos/a.mp4", shadowOf(video).getVideoPath());
	}

	@Test
	public void closeControlAndFinishedVideoCloseTheList() {
		AllVideoListActivity list = Robolectric.setupActivity(AllVideoListActivity.class);
		list.findViewById(R.id.playListControl).performClick();
		assertTrue(list.isFinishing());

		list = Robolectric.setupActivity(AllVideoListActivity.class);
		PlayerActivity player = PlaylistActivityTest.play("/videos/a.mp4");
		shadowOf(videoView(player)).getOnCompletionListener().onCompletion(null);
		// The completion broadcast is queued on the main looper; idling the looper delivers it to
		// the open list.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
		assertTrue(player.isFinishing());
	}

	@Test
	public void videoPlayedFromHiddenFileStaysOutOfAllVideos() {
		VideoDatabaseManger manager = VideoDatabaseManger.getInstance(RuntimeEnvironment.getApplication());
		// Both plays enter the history, but the dot-named file is stored as hidden and stays out
		// of all videos.
		manager.addToHistory("/videos/.secret.mp4");
		manager.addToHistory("/videos/shown.mp4");
		assertEquals(2, manager.queryHistory().size());
		assertEquals(1, manager.queryAllVideoExcludeHiddenItem().size());
		assertEquals("shown.mp4", manager.queryAllVideoExcludeHiddenItem().get(0).getName());
	}
}
