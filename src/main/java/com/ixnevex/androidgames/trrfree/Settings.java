/*
 * Process-wide switches; MusicHandler checks musicEnabled before it plays.
 */
package com.ixnevex.androidgames.trrfree;

public class Settings {
	public static boolean musicEnabled = true;
	public static boolean soundEnabled = true;
}
