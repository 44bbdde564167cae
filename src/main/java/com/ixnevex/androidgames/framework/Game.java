/*
 * What screens need from their host: input, screen switching, the database, the context, banner
 * control and closing.
 */
package com.ixnevex.androidgames.framework;

import android.content.Context;

import com.ixnevex.androidgames.trrfree.DatabaseAdapter;

public interface Game {
	Input getInput();

	void setScreen(Screen screen);

	DatabaseAdapter getDB();

	Context getContext();

	void modAdvert(int code);

	void close();
}
