package com.obralix.player.utils;

import android.content.res.Resources;

public class DisplayManager {

	/**
	 * Converts dp to pixels with the display's density, rounded to the nearest pixel.
	 */
	public static int dipToPixel(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
