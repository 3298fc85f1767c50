/*
 * Drives FileExplorerActivity on a small tree built beside the external storage folder: Movies
 * holds a.mp4 and notes.txt, and Clips/Sub holds b.MKV. The tests follow the load, browse, select
 * and confirm path, then check the library and the refresh broadcast that result.
 */
package com.obralix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mopub.mobileads.R;
import com.obralix.player.bean.VideoItem;
import com.obralix.player.database.VideoDatabaseManger;
import com.obralix.player.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {

	private ActivityController<FileExplorerActivity> controller;

	private FileExplorerActivity activity;

	private ListView list;

	@Before
	public void setUp() throws Exception {
		// The explorer's root is the parent of the storage folder, so these folders appear in its
		// first listing.
		File root = StorageUtil.getExternalStorageDirectory().getParentFile();
		for (String name : new String[] { "Movies/a.mp4", "Movies/notes.txt", "Clips/Sub/b.MKV" }) {
			File file = new File(root, name);
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		controller = Robolectric.buildActivity(FileExplorerActivity.class).create();
		activity = controller.get();
		list = activity.findViewById(R.id.folder_list);
	}

	private void loaded() throws Exception {
		activity.initAdapterThread.join();
		// Joins the loader first so the adapter exists before the screen is shown.
		controller.start().postCreate(null).resume().visible();
	}

	private List<String> library() {
		List<String> names = new ArrayList<String>();
		for (VideoItem item : VideoDatabaseManger.getInstance(RuntimeEnvironment.getApplication())
				.queryAllVideoExcludeHiddenItem()) {
			names.add(item.getName());
		}
		return names;
	}

	private int position(String folder) {
		for (int i = 0; i < list.getCount(); i++) {
			if (((File) list.getItemAtPosition(i)).getName().equals(folder)) {
				return i;
			}
		}
		// Returns -1 when no row has that folder name.
		return -1;
	}

	private void pressBack() {
		// Sends down and then up, as a real key press does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void browseSelectAllAndConfirmAddsOnlyVideos() throws Exception {
		activity.initAdapterThread.join();
		// The loading bar is still showing after the loader ends; it hides only once the lifecycle
		// moves on.
		assertEquals(View.VISIBLE, activity.barLoading.getVisibility());
		loaded();
		assertEquals(View.GONE, activity.barLoading.getVisibility());
		int rootCount = list.getCount();

		list.performItemClick(null, position("Clips"), 0);
		// Clips holds only Sub, so Sub is row 0.
		assertEquals("Sub", ((File) list.getItemAtPosition(0)).getName());
		pressBack();
		assertEquals(rootCount, list.getCount());
		assertFalse(activity.isFinishing());

		// btnOne checks every root folder and btnFour confirms.
		activity.btnOne.performClick();
		activity.btnFour.performClick();
		// notes.txt is skipped, and b.MKV is found two levels down despite its upper-case
		// extension.
		assertEquals(Set.of("a.mp4", "b.MKV"), new HashSet<String>(library()));
		assertEquals("com.action.refresh.list", shadowOf(RuntimeEnvironment.getApplication())
				.getBroadcastIntents().get(0).getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backStopsAtRootAndThenCloses() throws Exception {
		loaded();
		int rootCount = list.getCount();
		// btnThree goes up a folder; at the root nothing changes.
		activity.btnThree.performClick();
		assertEquals(rootCount, list.getCount());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsAndBackBeforeTheFoldersLoad() throws Exception {
		ActivityController<FileExplorerActivity> slow =
				Robolectric.buildActivity(FileExplorerActivity.class);
		activity = slow.get();
		// A loader that has not finished yet: the adapter is still null.
		activity.initAdapterThread = new Thread();
		slow.create().start().postCreate(null).resume().visible();
		// With the adapter never set, the buttons and back must still not fail, and back closes
		// the screen.
		activity.btnOne.performClick();
		activity.btnThree.performClick();
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelledSelectionAddsNothing() throws Exception {
		loaded();
		activity.btnOne.performClick();
		// btnTwo unchecks what btnOne checked, so confirm adds nothing but still closes the
		// screen.
		activity.btnTwo.performClick();
		activity.btnFour.performClick();
		assertTrue(library().isEmpty());
		assertTrue(activity.isFinishing());
	}
}
