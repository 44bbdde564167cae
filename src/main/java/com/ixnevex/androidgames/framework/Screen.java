/*
 * Base for each game screen. GLGame calls update and then present on every frame, and calls pause
 * or resume around lifecycle changes.
 */
package com.ixnevex.androidgames.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game){
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public void pause(){
	}

	public void resume(){
	}

	public void dispose(){
	}
}
