/*
 * Screen that keeps the host's GLGraphics. The cast requires the Game passed in to be a GLGame.
 */
package com.ixnevex.androidgames.framework.impl;

import com.ixnevex.androidgames.framework.Game;
import com.ixnevex.androidgames.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;

	public GLScreen(Game game){
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
