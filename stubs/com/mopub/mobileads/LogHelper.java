package com.mopub.mobileads;

import android.util.Log;

/**
 * Stand-in for the MoPub SDK's log helper: writes to the Android log.
 */
public class LogHelper {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
