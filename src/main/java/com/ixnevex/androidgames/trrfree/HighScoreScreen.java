/*
 * High score page; creating it also sends the backdrop camera toward the score position.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Game;

public class HighScoreScreen extends BackdropScreen {
	public HighScoreScreen(Game game, MusicHandler musicHand, MenuBackdrop backer){
		super(game, musicHand, backer, "HIGH SCORES");
		backer.setTargetPos(MenuCamera.SCORE_CAM);
	}
}
