/*
 * Robolectric tests that drive the real activity through its menu. Each test builds the activity,
 * calls onSurfaceCreated itself, taps in menu units and runs frames by hand, then checks the
 * screens, database, music, banner and started intents.
 */
package com.ixnevex.androidgames.trrfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.StubGL;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	GL10 gl = StubGL.create();
	ActivityController<GameActivity> controller;
	GameActivity game;

	@Before
	public void setUp(){
		// These settings are static and some tests change them, so each test starts with both on.
		Settings.musicEnabled = true;
		Settings.soundEnabled = true;
		// Gives every data source media info, so the shadow MediaPlayer can prepare the menu
		// track.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	// Checked in today, so the menu stays.
	MainMenuScreen start(){
		game.db.open();
		game.db.checkIn();
		game.db.close();
		// This loads the assets and creates the start screen, which sees today's check-in.
		game.onSurfaceCreated(gl, null);
		MainMenuScreen menu = (MainMenuScreen) game.getCurrentScreen();
		frames(1);
		return menu;
	}

	void frames(int count){
		for (int i = 0; i < count; i++){
			// Idling runs the banner changes posted with runOnUiThread and moves the clock, so the
			// next frame sees 0.1 s pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			game.onDrawFrame(gl);
		}
	}

	// Type 0 down, 1 up, at x, y in the menu's units.
	void touch(int type, float x, float y){
		View view = game.findViewById(android.R.id.content);
		// Reverses Camera2D.touchToWorld: menu y 360 of 800 lands at 0.55 of the view height from
		// the top.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, type, x / 480 * view.getWidth(), (1 - y / 800) * view.getHeight(), 0));
	}

	Object tap(float x, float y){
		touch(0, x, y);
		touch(1, x, y);
		frames(1);
		return game.getCurrentScreen();
	}

	String startedAddress(){
		return shadowOf(game).getNextStartedActivity().getDataString();
	}

	@Test
	public void startsIntoTheMenuWithBackdropAndMusic(){
		MainMenuScreen menu = start();
		RoadTileHandler road = menu.menuBacker.rth;
		RoadTileHandler.RoadTile first = road.road.get(0);
		// The test expects twelve frames to carry the first tile past the camera and relay it
		// last, one tile length behind the previous last tile.
		frames(12);
		assertSame(menu, game.getCurrentScreen());
		assertEquals(menu.RUNNING, menu.state);
		assertEquals(14, road.road.size());
		assertSame(first, road.road.get(13));
		assertEquals(road.road.get(12).pos.z - 4, first.pos.z, 0.01f);
		assertTrue(menu.musicHand.player.isPlaying());
		assertTrue(game.adBanner.isShown());
	}

	@Test
	public void playOpensShipSelectionWithoutAdsAndComesBack(){
		start();
		// Ship selection is expected to hide the banner, and its touch-up to bring back a menu
		// that shows the banner again.
		assertTrue(tap(240, 360) instanceof ShipSelectionScreen);
		assertFalse(game.adBanner.isShown());
		assertTrue(tap(240, 400) instanceof MainMenuScreen);
		assertTrue(game.adBanner.isShown());
	}

	@Test
	public void scoresOpensHighScoresAndMovesTheCamera(){
		MenuBackdrop backdrop = start().menuBacker;
		assertTrue(tap(240, 260) instanceof HighScoreScreen);
		frames(40);
		// Forty frames of 0.1 s are expected to bring the camera to the score position.
		assertEquals(MenuCamera.SCORE_CAM.z, backdrop.camera3d.position.z, 0.1f);
	}

	@Test
	public void freeCoinsRatesThenShowsMoreGames(){
		start();
		assertTrue(tap(76, 80) instanceof RateUsScreen);
		tap(240, 400);
		assertEquals("market://details?id=com.ixnevex.androidgames.trrfree", startedAddress());
		tap(130, 48);
		assertTrue(startedAddress().contains("developer"));
	}

	@Test
	public void removeAdsOpensThePaidApp(){
		start();
		tap(240, 160);
		assertEquals("market://details?id=com.ixnevex.androidgames.trrpaid", startedAddress());
	}

	@Test
	public void exitFinishes(){
		start();
		tap(360, 48);
		assertTrue(game.isFinishing());
	}

	@Test
	public void firstStartOfTheDayChecksInOnce(){
		game.onSurfaceCreated(gl, null);
		frames(1);
		// With no check-in stored for today, the first frame is expected to switch to the check-in
		// page.
		assertTrue(game.getCurrentScreen() instanceof DailyCheckinScreen);
		assertTrue(tap(240, 400) instanceof MainMenuScreen);
		frames(1);
		// The tap stored today's check-in, so the next frame keeps the menu.
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void aReleaseOutsideTheHeldButtonFiresNothing(){
		MainMenuScreen menu = start();
		// A down on the button with the up elsewhere, then a down elsewhere with the up on the
		// button: neither pair counts as a click.
		touch(0, 240, 360);
		touch(1, 240, 600);
		touch(0, 240, 600);
		touch(1, 240, 360);
		frames(1);
		assertSame(menu, game.getCurrentScreen());
	}

	@Test
	public void musicSwitchStopsAndStartsTheTrackAndSoundSwitchFlips(){
		MusicHandler music = start().musicHand;
		tap(48, 370);
		assertFalse(Settings.musicEnabled);
		assertNull(music.player);
		tap(48, 370);
		assertTrue(Settings.musicEnabled);
		assertTrue(music.player.isPlaying());
		tap(432, 370);
		assertFalse(Settings.soundEnabled);
		tap(432, 370);
		assertTrue(Settings.soundEnabled);
	}

	void pauseAndResume(){
		controller.pause().resume();
		// The test calls onSurfaceCreated as a new surface would, which keeps the current screen
		// and resumes it.
		game.onSurfaceCreated(gl, null);
		frames(1);
	}

	@Test
	public void resumingPausesTheMenuUntilATouch(){
		MainMenuScreen menu = start();
		pauseAndResume();
		assertEquals(menu.SUPER_PAUSE, menu.state);
		assertFalse(menu.musicHand.player.isPlaying());
		// Any touch down is expected to leave the paused state and restart the music.
		touch(0, 240, 600);
		frames(1);
		assertEquals(menu.RUNNING, menu.state);
		assertTrue(menu.musicHand.player.isPlaying());
		frames(6);
		// Six more frames are expected to bring the pause display back to state 0.
		assertEquals(0, menu.pauseDisplay.state);
	}

	@Test
	public void resumeKeepsMusicOff(){
		Settings.musicEnabled = false;
		MainMenuScreen menu = start();
		pauseAndResume();
		touch(0, 240, 600);
		frames(1);
		// With music off, play never creates a player, so resume has nothing to start.
		assertNull(menu.musicHand.player);
	}
}
