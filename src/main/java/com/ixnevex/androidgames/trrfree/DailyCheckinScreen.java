/*
 * Check-in page. The touch that leaves it stores today's date as the check-in, so isNewDay is
 * false for the rest of the day.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Game;

public class DailyCheckinScreen extends BackdropScreen {
	public DailyCheckinScreen(Game game, MusicHandler musicHand, MenuBackdrop backer){
		super(game, musicHand, backer, "DAILY CHECK-IN");
	}

	@Override
	void doJob(){
		DatabaseAdapter db = game.getDB();
		db.open();
		db.checkIn();
		db.close();
	}
}
