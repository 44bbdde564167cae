/*
 * Rate page. Leaving it stores the rated flag and then opens the app's store page through an
 * ACTION_VIEW intent.
 */
package com.ixnevex.androidgames.trrfree;

import android.content.Intent;
import android.net.Uri;

import com.ixnevex.androidgames.framework.Game;

public class RateUsScreen extends BackdropScreen {
	public RateUsScreen(Game game, MusicHandler musicHand, MenuBackdrop backer){
		super(game, musicHand, backer, "RATE US");
	}

	@Override
	void doJob(){
		DatabaseAdapter db = game.getDB();
		db.open();
		db.setRated();
		db.close();
		game.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixnevex.androidgames.trrfree")));
	}
}
