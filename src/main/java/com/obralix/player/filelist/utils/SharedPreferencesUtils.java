package com.obralix.player.filelist.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The ads switch, the coins and the remove-ads dialog counters, kept in the app's default
 * SharedPreferences. Ads start enabled, the counts at 0.
 */
public class SharedPreferencesUtils {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isEnableAds(Context context) {
		return prefs(context).getBoolean("enable_ads", true);
	}

	public static void setIsEnableAds(Context context, boolean enable) {
		prefs(context).edit().putBoolean("enable_ads", enable).commit();
	}

	public static int getCoinsCount(Context context) {
		return prefs(context).getInt("coins_count", 0);
	}

	/** Adds count coins; a negative count spends them. */
	public static void addCoinsCount(Context context, int count) {
		prefs(context).edit().putInt("coins_count", getCoinsCount(context) + count).commit();
	}

	public static int getDlgShowCount(Context context) {
		return prefs(context).getInt("dlg_show_count", 0);
	}

	public static void setDlgShowCount(Context context, int count) {
		prefs(context).edit().putInt("dlg_show_count", count).commit();
	}

	public static void setDlgShowDate(Context context, long date) {
		prefs(context).edit().putLong("dlg_show_date", date).commit();
	}
}
