/*
 * Returns the primary shared storage directory as Environment reports it.
 */
package com.obralix.player.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	public static File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}
}
