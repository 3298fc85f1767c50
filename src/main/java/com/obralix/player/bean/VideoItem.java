/*
 * An immutable pair of name and path, built by the database queries and shown by the list
 * adapters.
 */
package com.obralix.player.bean;

/**
 * One video of the library.
 */
public class VideoItem {

	private final String name;

	private final String path;

	public VideoItem(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
