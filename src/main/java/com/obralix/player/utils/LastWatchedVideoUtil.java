package com.obralix.player.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class LastWatchedVideoUtil {

	private static final String KEY = "last_watched_video_path";

	/**
	 * Returns the literal "last_watched_video_path" when no video has been saved.
	 */
	public static String getLastWathchedVideoPath(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(KEY, KEY);
	}
}
