package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Game;

// The race is not part of this code.
public class ShipSelectionScreen extends BackdropScreen {
	public ShipSelectionScreen(Game game, MusicHandler musicHand){
		super(game, musicHand, null, "SELECT SHIP");
		menuBacker = new MenuBackdrop(glGraphics);
	}
}
