/*
 * Backs a folder-picker list: open lists one directory's sub-folders, a tapped row descends, and
 * back() climbs no higher than the constructor's root. Checked folders live in a set that survives
 * navigation, so choices made in several folders add up. confirm walks each checked folder
 * recursively, adds files with a video extension to the library, broadcasts a refresh and finishes
 * the host, which must therefore be an Activity.
 */
package com.obralix.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obralix.player.database.VideoDatabaseManger;
import com.mopub.mobileads.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists the sub-folders of the current folder, each with a check box, starting at the root and
 * never going above it. confirm adds the videos under the checked folders to the library.
 */
public class FileExplorerAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener, View.OnKeyListener, View.OnClickListener {

	/**
	 * open calls both methods on the caller's thread around each listing. The constructor's first
	 * listing runs before any listener can be set, so that listing is never reported.
	 */
	public interface OnLoadingDirectory {
		void onStartLoading();

		void onFinishLoading();
	}

	/**
	 * These are matched as lower-case suffixes that include the dot, so "clip.MP4" counts but a
	 * name ending in "mp4" without the dot does not.
	 */
	private static final String[] VIDEO_EXTENSIONS = { ".3gp", ".avi", ".flv", ".m4v",
			".mkv", ".mov", ".mp4", ".mpeg", ".mpg", ".ts", ".webm", ".wmv" };

	private final Context mContext;

	private final File mRoot;

	private File mCurrent;

	private List<File> mFolders;

	/**
	 * Keyed by File, whose equality is by path; open keeps this set, so checks survive navigation.
	 */
	private final Set<File> mChecked = new HashSet<File>();

	private OnLoadingDirectory mLoadingListener;

	public FileExplorerAdapter(Context context, String root) {
		mContext = context;
		mRoot = new File(root);
		open(mRoot);
	}

	public void setLoadingListener(OnLoadingDirectory listener) {
		mLoadingListener = listener;
	}

	private void open(File dir) {
		if (mLoadingListener != null) {
			mLoadingListener.onStartLoading();
		}
		List<File> folders = new ArrayList<File>();
		// listFiles gives null for an unreadable directory, and the loop guard turns that into an
		// empty list.
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				folders.add(files[i]);
			}
		}
		Collections.sort(folders);
		mCurrent = dir;
		mFolders = folders;
		notifyDataSetChanged();
		if (mLoadingListener != null) {
			mLoadingListener.onFinishLoading();
		}
	}

	@Override
	public int getCount() {
		return mFolders.size();
	}

	@Override
	public File getItem(int position) {
		return mFolders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.folder_item, parent, false);
		}
		File folder = mFolders.get(position);
		((TextView) convertView.findViewById(R.id.folder_name)).setText(folder.getName());
		CheckBox box = (CheckBox) convertView.findViewById(R.id.folder_check);
		box.setTag(folder);
		// A recycled row carries an old state, so each bind resets the box from mChecked.
		// setChecked does not fire the click listener, so binding never changes the set.
		box.setChecked(mChecked.contains(folder));
		box.setOnClickListener(this);
		return convertView;
	}

	/** A folder's check box was tapped. */
	@Override
	public void onClick(View v) {
		// The box has already toggled by the time its click listener runs, so isChecked is the new
		// state.
		if (((CheckBox) v).isChecked()) {
			mChecked.add((File) v.getTag());
		} else {
			mChecked.remove(v.getTag());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		open(mFolders.get(position));
	}

	/** Back goes up one folder. At the root it is not handled, so the screen closes. */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && back();
	}

	/** Goes up one folder; at the root it stays and returns false. */
	public boolean back() {
		if (mCurrent.equals(mRoot)) {
			return false;
		}
		open(mCurrent.getParentFile());
		return true;
	}

	/**
	 * This acts only on the folders shown now; checks made in other folders are left as they are.
	 */
	public void selectAll() {
		mChecked.addAll(mFolders);
		notifyDataSetChanged();
	}

	/**
	 * Likewise, this unchecks only the folders shown now.
	 */
	public void cancelAll() {
		mChecked.removeAll(mFolders);
		notifyDataSetChanged();
	}

	/** Adds the videos under the checked folders to the library, then closes the screen. */
	public void confirm() {
		VideoDatabaseManger manager = VideoDatabaseManger.getInstance(mContext);
		// A folder and its sub-folder that are both checked are walked twice; addVideo ignores a
		// path already stored, so each video lands once.
		for (File folder : mChecked) {
			addVideos(manager, folder);
		}
		mContext.sendBroadcast(new Intent("com.action.refresh.list"));
		((Activity) mContext).finish();
	}

	private static void addVideos(VideoDatabaseManger manager, File dir) {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				addVideos(manager, files[i]);
			} else if (isVideo(files[i].getName())) {
				// The hidden flag comes from File.isHidden, so a dot-named file is stored but left
				// out of queryAllVideoExcludeHiddenItem.
				manager.addVideo(files[i].getName(), files[i].getPath(), files[i].isHidden());
			}
		}
	}

	private static boolean isVideo(String name) {
		// Locale.US keeps the lower-casing independent of the device language, so "b.MKV" matches
		// ".mkv".
		String lower = name.toLowerCase(Locale.US);
		for (String extension : VIDEO_EXTENSIONS) {
			if (lower.endsWith(extension)) {
				return true;
			}
		}
		return false;
	}
}
