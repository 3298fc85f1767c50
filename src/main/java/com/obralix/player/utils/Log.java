package com.obralix.player.utils;

import android.content.Context;

/**
 * The app's log switch. Every screen calls init; debug logging stays off unless it passes true.
 */
public class Log {

	private static String sTag;

	private static boolean sDebug;

	public static void init(Context context, boolean debug) {
		sTag = context.getPackageName();
		sDebug = debug;
	}
}
