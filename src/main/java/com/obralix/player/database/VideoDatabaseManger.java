package com.obralix.player.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obralix.player.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video library in one table. A path is stored once. watched orders the history: 0 means
 * never watched, and each play gives the video the highest number so far.
 */
public class VideoDatabaseManger extends SQLiteOpenHelper {

	private static VideoDatabaseManger sInstance;

	private final Context mContext;

	private VideoDatabaseManger(Context context) {
		super(context, "videos.db", null, 1);
		mContext = context;
	}

	/** One manager for the application context the caller belongs to. */
	public static synchronized VideoDatabaseManger getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new VideoDatabaseManger(app);
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
				+ " path TEXT UNIQUE, hidden INTEGER, watched INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds a video to the library; a path already there is left as it is. */
	public void addVideo(String name, String path, boolean hidden) {
		getWritableDatabase().execSQL(
				"INSERT OR IGNORE INTO video (name, path, hidden) VALUES (?, ?, ?)",
				new Object[] { name, path, hidden ? 1 : 0 });
	}

	/** Marks the video as the latest watched, adding it to the library first if needed. */
	public void addToHistory(String path) {
		File file = new File(path);
		addVideo(file.getName(), path, file.isHidden());
		getWritableDatabase().execSQL(
				"UPDATE video SET watched = (SELECT MAX(watched) FROM video) + 1 WHERE path = ?",
				new Object[] { path });
	}

	/** The watched videos, the latest first. */
	public List<VideoItem> queryHistory() {
		return query("watched > 0 ORDER BY watched DESC");
	}

	/** The library's videos that were not hidden files when added, in the order they were added. */
	public List<VideoItem> queryAllVideoExcludeHiddenItem() {
		return query("hidden = 0 ORDER BY _id");
	}

	private List<VideoItem> query(String where) {
		List<VideoItem> list = new ArrayList<VideoItem>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT name, path FROM video WHERE " + where, null);
		while (cursor.moveToNext()) {
			list.add(new VideoItem(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		return list;
	}
}
