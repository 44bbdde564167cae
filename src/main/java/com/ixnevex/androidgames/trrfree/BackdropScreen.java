/*
 * Base for the simple menu pages. Each frame it advances the music and the shared backdrop, then
 * draws the title over them in 480 by 800 GUI units. The first touch-up runs doJob and then hands
 * the same music handler and backdrop to a new main menu, so both carry on.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Game;
import com.ixnevex.androidgames.framework.Input;
import com.ixnevex.androidgames.framework.gl.Camera2D;
import com.ixnevex.androidgames.framework.gl.SpriteBatcher;
import com.ixnevex.androidgames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

// Shows its title over the backdrop; a touch up does its job and goes back to the menu.
public class BackdropScreen extends GLScreen {
	MusicHandler musicHand;
	MenuBackdrop menuBacker;
	String title;
	Camera2D guiCam;
	SpriteBatcher batcher;

	public BackdropScreen(Game game, MusicHandler musicHand, MenuBackdrop backer, String title){
		super(game);
		this.musicHand = musicHand;
		menuBacker = backer;
		this.title = title;
		guiCam = new Camera2D(glGraphics, 480, 800);
		batcher = new SpriteBatcher(glGraphics, 20);
	}

	void doJob(){
	}

	@Override
	public void update(float deltaTime){
		// Clamping to 0.05 s keeps a long stall from jumping the music fade ahead.
		musicHand.update(Math.min(0.05f, deltaTime));
		menuBacker.update(deltaTime);
		for (Input.TouchEvent event : game.getInput().getTouchEvents()){
			if (event.type == 1){
				doJob();
				game.setScreen(new MainMenuScreen(game, musicHand, menuBacker));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime){
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		menuBacker.render(gl);
		guiCam.setViewportAndMatrices();
		batcher.beginBatch(Assets.newFontTex);
		// Each character is 24 units wide (0.75 of 32). For the 7 letters of RATE US, the glyph
		// centres run from 168 to 312, so the text spans 156 to 324, around 240.
		Assets.newFont.drawText(batcher, title, 252 - title.length() * 12, 600, 0.75f);
		batcher.endBatch();
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	public void pause(){
		musicHand.pause();
	}

	public void resume(){
		musicHand.resume();
	}
}
