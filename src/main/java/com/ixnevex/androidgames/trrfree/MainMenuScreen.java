/*
 * Runs the main menu. Each update reads touch events and moves them into the 480x800 GUI camera
 * space. Buttons are pressed on a down and fire on release, switching screens, opening a store
 * page, toggling music or sound, or closing the game. present draws the shared 3D backdrop first,
 * then the title, buttons, labels and mute icons in three sprite batches, one texture each. The
 * database is opened only briefly, in initialize and checkDate. After a resume that follows at
 * least one running frame, the screen waits for a touch before it updates again.
 */
package com.ixnevex.androidgames.trrfree;

import android.content.Intent;
import android.net.Uri;

import com.ixnevex.androidgames.framework.Game;
import com.ixnevex.androidgames.framework.Input;
import com.ixnevex.androidgames.framework.gl.Camera2D;
import com.ixnevex.androidgames.framework.gl.SpriteBatcher;
import com.ixnevex.androidgames.framework.impl.GLScreen;
import com.ixnevex.androidgames.framework.math.Rectangle;
import com.ixnevex.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
	/**
	 * State values that update switches on; SUPER_PAUSE is entered from resume and left by a touch
	 * down in updateSuperPause.
	 */
	final int RUNNING = 0;
	final int LEAVING = 1;
	final int SUPER_PAUSE = 2;

	Camera2D guiCam;
	
	/**
	 * Rotation angles in degrees, advanced in updateRunning and wrapped below 360; carSpin starts
	 * at 45.
	 */
	float coinSpin;
	float carSpin = 45f;
	
	Vector2 touchPoint;
	RectButton playButton;
	Rectangle playBounds;
	RectButton scoresButton;
	RectButton moreButton;
	RectButton exitButton;
	RectButton rateButton;
	RectButton rmAdvertsButton;
	Button musicMute;
	Button soundMute;
	
	SpriteBatcher batcher;
	
	int state;

	MenuBackdrop menuBacker;
	MusicHandler musicHand;
	DatabaseAdapter db;
	MenuRoadTileHandler menuTileHandler;
	
	/**
	 * Set in initialize from the database; while true, each running update hands the screen to the
	 * daily check-in screen.
	 */
	boolean uniqueDay;
	/**
	 * Picks whether the rate button (coin icon with FREE COINS text) or the more-games button is
	 * drawn and takes touches.
	 */
	boolean hasRated;
	
	//Super Pausing
	ScaleFadeAnim pauseDisplay;
	/**
	 * Set on the first running update, so a resume before any frame has run does not enter the
	 * paused state.
	 */
	boolean ranOnce = false;
		
	/**
	 * True only for a screen built with the one-argument constructor; checkDate clears it, so the
	 * date check runs once.
	 */
	boolean checkDate;
	
	/**
	 * Creates its own backdrop and music handler and asks for a one-time date check on the first
	 * running frame.
	 */
	public MainMenuScreen(Game game){
		super(game);
		menuBacker = new MenuBackdrop(glGraphics);
		menuTileHandler = new MenuRoadTileHandler();
		initialize();
		checkDate = true;
		musicHand = new MusicHandler(2);
	}
	
	/**
	 * Reuses the given backdrop and music handler, so their current state carries on; the date
	 * check is skipped.
	 */
	public MainMenuScreen(Game game, MusicHandler musicHand, MenuBackdrop backer){
		super(game);
		menuBacker = backer;
		checkDate = false;
		initialize();
		this.musicHand = musicHand;
		this.musicHand.setTargetState(2);
	}
	
	/**
	 * Reads the rated and new-day flags in one open/close of the database, resets state to
	 * RUNNING, lays out the buttons in GUI coordinates and applies GL state through init.
	 */
	public void initialize(){
		game.modAdvert(3);
		game.modAdvert(0);
		pauseDisplay = new ScaleFadeAnim(0.5f, 2f);
		
		db = game.getDB();
		db.open();
		hasRated = db.getRated();
		
		uniqueDay = db.isNewDay();
		db.close();

		state = RUNNING;
		guiCam = new Camera2D(glGraphics, 480, 800);
		batcher = new SpriteBatcher(glGraphics, 100);
		touchPoint = new Vector2();
		playBounds = new Rectangle(128, 100, 224, 32);
		
		playButton = new RectButton(240, 360, 270, 74);
		scoresButton = new RectButton(240, 260, 270, 74);
		rmAdvertsButton = new RectButton(240, 160, 270, 74);
		rateButton = new RectButton(76, 80, 100, 100);
		moreButton = new RectButton(130, 48, 192, 62.9f);
		exitButton = new RectButton(360, 48, 64*3f, 74*0.75f);
		musicMute = new Button(48, 370, 48);
		soundMute = new Button(432, 370, 48);
		coinSpin = 0f;
		// Starts a glide from wherever the backdrop camera is now toward the regular menu
		// position, so a shared backdrop left at another position eases back.
		menuBacker.setTargetPos(MenuCamera.REGULAR_CAM);
		
		init();
	}
	
	/**
	 * Sets the GL state the menu relies on: linear black fog from depth 40 to 45, linear texture
	 * filtering, a black clear colour and alpha blending. resume calls it again, so the state is
	 * set afresh after a resume.
	 */
	public void init(){
		GL10 gl = glGraphics.getGL();
		
		gl.glFogf(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
		gl.glHint(GL10.GL_FOG_HINT, GL10.GL_FASTEST);
		gl.glFogf(GL10.GL_FOG_DENSITY, 0.1f);
		gl.glFogf(GL10.GL_FOG_START, 40);
		gl.glFogf(GL10.GL_FOG_END, 45f);
		float[] fogColor = { 0.0f, 0.0f, 0.0f, 1.0f };
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		
		gl.glClearColor(0, 0, 0, 1);
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public void update(float deltaTime) {
		switch (state) {
		case RUNNING:
			updateRunning(deltaTime);
			break;
		case SUPER_PAUSE:
			updateSuperPause(deltaTime);
			break;
		default:
			break;
		}
	}

	/**
	 * Ignores every touch except a down, which resumes the music and returns to RUNNING.
	 */
	public void updateSuperPause(float deltaTime){
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			switch(event.type){
			case 0: // touch down
				musicHand.resume();
				state = RUNNING;
				break;
			}
		}
	}
	
	public void updateRunning(float deltaTime) {
		pauseDisplay.update(deltaTime);
		if (uniqueDay){
			game.modAdvert(3);
			game.setScreen(new DailyCheckinScreen(game, musicHand, menuBacker));
		}
		
		// The music step is capped at 0.05, so a long frame of 0.3 s still advances the music by
		// only 0.05.
		musicHand.update(Math.min(0.05f, deltaTime));
		
		if (checkDate){
			checkDate();
		}
		
		// At 90 degrees per second a 0.016 s frame adds 1.44; the modulo then wraps 359 + 1.44 to
		// 0.44.
		coinSpin += 90 * deltaTime;
		coinSpin %= 360;
		if (!ranOnce){
			ranOnce = true;
		}
		menuBacker.update(deltaTime);
		carSpin += 36f * deltaTime;
		carSpin = carSpin % 360;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// Converts the touch into GUI camera coordinates and writes them back into the event,
			// so every button tests against layout positions.
			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			event.x = (int) touchPoint.x;
			event.y = (int) touchPoint.y;
			
			// touch down
			if (event.type == 0){
				// Each button sees every down so it can record its own press; only one of rate and
				// more is live, matching what present draws.
				playButton.clickDown(event);
				scoresButton.clickDown(event);
				rmAdvertsButton.clickDown(event);
				exitButton.clickDown(event);
				musicMute.clickDown(event);
				soundMute.clickDown(event);
				if (!hasRated){
					rateButton.clickDown(event);
				} else {
					moreButton.clickDown(event);
				}
				
			}
			
			// touch up
			if (event.type == 1){
				// On release each button reports whether it was the one pressed. Screen changes
				// call modAdvert(3) first and pass on the music handler; all but ship selection
				// also pass the backdrop.
				if (playButton.clickUp(event)){
					game.modAdvert(3);
					musicHand.setTargetState(2);
					game.setScreen(new ShipSelectionScreen(game, musicHand));
				}
				if (scoresButton.clickUp(event)){
					game.modAdvert(3);
					game.setScreen(new HighScoreScreen(game, musicHand, menuBacker));
				}
				if (rmAdvertsButton.clickUp(event)){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixnevex.androidgames.trrpaid"));
					game.getContext().startActivity(intent);
				}
				if (musicMute.clickUp(event)){
					// Flips the global music flag and tells the music handler; present draws a
					// cross over the icon while the flag is false.
					Settings.musicEnabled = !Settings.musicEnabled;
					musicHand.toggled();
				}
				if (soundMute.clickUp(event)){
					Settings.soundEnabled = !Settings.soundEnabled;
				}
				if (exitButton.clickUp(event)){
					game.close();
				}
				if (!hasRated){
					if (rateButton.clickUp(event)){
						game.modAdvert(3);
						game.setScreen(new RateUsScreen(game, musicHand, menuBacker));
					}
				} else {
					if (moreButton.clickUp(event)){
						openMarket();
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		menuBacker.render(gl);
	
		guiCam.setViewportAndMatrices();
		batcher.beginBatch(Assets.menuTex2);
		
		batcher.drawSprite(480/2, 575, 480, 363, Assets.title);
		
		// Each sprite size is width or height times scale, so a change in a button's scale resizes
		// its sprite.
		batcher.drawSprite(scoresButton.pos.x, scoresButton.pos.y, scoresButton.width*scoresButton.scale, scoresButton.height*scoresButton.scale, Assets.button);
		batcher.drawSprite(rmAdvertsButton.pos.x, rmAdvertsButton.pos.y, rmAdvertsButton.width*rmAdvertsButton.scale, rmAdvertsButton.height*rmAdvertsButton.scale, Assets.button);
		batcher.drawSprite(exitButton.pos.x, exitButton.pos.y, exitButton.width*exitButton.scale, exitButton.height*exitButton.scale, Assets.button);
		batcher.drawSprite(playButton.pos.x, playButton.pos.y, playButton.width*playButton.scale, playButton.height*playButton.scale, Assets.button);
		if (hasRated){
			batcher.drawSprite(moreButton.pos.x, moreButton.pos.y, moreButton.width*moreButton.scale, moreButton.height*moreButton.scale, Assets.button);
		}
		
		batcher.endBatch();
		
		batcher.beginBatch(Assets.newFontTex);
		// Rate and more get different labels; the rate button has no background sprite, only the
		// coin icon drawn in the HUD batch.
		if (!hasRated){
			Assets.newFont.drawText(batcher, "FREE", rateButton.pos.x - 48, rateButton.pos.y + 40, 0.75f);
			Assets.newFont.drawText(batcher, "COINS", rateButton.pos.x - 48, rateButton.pos.y - 40, 0.75f);
		} else {
			Assets.newFont.drawText(batcher, "MORE", moreButton.pos.x - 60, moreButton.pos.y + 15, 0.75f);
			Assets.newFont.drawText(batcher, "GAMES", moreButton.pos.x - 42, moreButton.pos.y - 12, 0.75f);
		}
		
		Assets.newFont.drawText(batcher, "REMOVE ADS", rmAdvertsButton.pos.x-104, rmAdvertsButton.pos.y, 0.7f);
		Assets.newFont.drawText(batcher, "SCORES", scoresButton.pos.x-64, scoresButton.pos.y, 0.75f);
		Assets.newFont.drawText(batcher, "EXIT", exitButton.pos.x-48, exitButton.pos.y, 0.75f);
		// While selectionId is not -1 the label shifts by (+5, -5), for example from (208, 360) to
		// (213, 355).
		Assets.newFont.drawText(batcher, "PLAY", playButton.pos.x-32 + ((playButton.selectionId != -1) ? 5 : 0), playButton.pos.y + ((playButton.selectionId != -1) ? -5 : 0));
		
		batcher.endBatch();
		
		batcher.beginBatch(Assets.hudTex);
		if (!hasRated){
			batcher.drawSprite(rateButton.pos.x, rateButton.pos.y, 64*rateButton.scale, 64*rateButton.scale, Assets.coinIcon);
		}
		
		batcher.drawSprite(musicMute.pos.x, musicMute.pos.y, 64, 64, Assets.music);
		batcher.drawSprite(soundMute.pos.x, soundMute.pos.y, 64, 64, Assets.sound);
		if (!Settings.musicEnabled){
			batcher.drawSprite(musicMute.pos.x, musicMute.pos.y, 64, 64, Assets.xout);
		} 
		if (!Settings.soundEnabled){
			batcher.drawSprite(soundMute.pos.x, soundMute.pos.y, 64, 64, Assets.xout);
		}
		
		batcher.endBatch();
		
		// Dark overlay at 0.75 alpha, drawn 500x1000 to cover the whole 480x800 view. Colour
		// returns to opaque white afterward so later draws are not tinted.
		if (state == SUPER_PAUSE){
			gl.glColor4f(1, 1, 1, 0.75f);
			batcher.beginBatch(Assets.hudTex);
			batcher.drawSprite(480/2, 800/2, 500, 1000, Assets.pauseDarkOverlay);
			batcher.endBatch();
			gl.glColor4f(1, 1, 1, 1);
		}
		
		// The pause icon scales and fades through pauseDisplay, which resume starts with gotItem;
		// its opacity sets the GL alpha for this one batch.
		if (pauseDisplay.state != 0){
			gl.glColor4f(1, 1, 1, pauseDisplay.opacity);
			batcher.beginBatch(Assets.hudTex);
			batcher.drawSprite(480/2, 800/2, 128f * pauseDisplay.scale, 128f * pauseDisplay.scale, Assets.pause);
			batcher.endBatch();
			gl.glColor4f(1, 1, 1, 1);
		}
		
		// Blend and texturing end each frame switched off; the backdrop re-enables blend while it
		// renders.
		gl.glDisable(GL10.GL_BLEND);
		
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * Only the music pauses here; the switch to SUPER_PAUSE happens in resume.
	 */
	public void pause() {
		musicHand.pause();
	}

	/**
	 * Enters the touch-to-continue state only after a running frame has happened, starts the pause
	 * icon animation and reapplies GL state.
	 */
	public void resume() {
		if (ranOnce){
			state = SUPER_PAUSE;
			pauseDisplay.gotItem();
		}
		init();
	}

	public void dispose() {
	}
	
	/**
	 * The flag is cleared first, so this runs once per screen; the database stays open only for
	 * this query.
	 */
	public void checkDate(){
		checkDate = false;
		db.open();
		if (db.isNewDay()){
			game.modAdvert(3);
		}
		db.close();
	}
	
	/**
	 * Opens the developer's store page through an implicit VIEW intent started from the game's
	 * context.
	 */
	private void openMarket(){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
		game.getContext().startActivity(i);
	}
}
