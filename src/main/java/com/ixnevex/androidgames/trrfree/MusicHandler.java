/*
 * Plays one looping track for the current music state and crossfades between states through
 * silence. A new target fades the volume down, the track is swapped at zero, and the new one fades
 * up. update must run every frame for this to happen. play respects Settings.musicEnabled, and a
 * state with no loaded track stays silent.
 */
package com.ixnevex.androidgames.trrfree;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicHandler {
	MediaPlayer player;
	int state;
	int targetState;
	float volume;

	public MusicHandler(int state){
		this.state = state;
		targetState = state;
		play();
	}

	public void setTargetState(int state){
		targetState = state;
	}

	public void update(float deltaTime){
		// At volume 0.5, a new target needs 0.5 s of updates before the swap happens.
		if (state != targetState && volume == 0){
			stop();
			state = targetState;
			play();
		}
		// A whole fade takes a second.
		volume += state == targetState ? deltaTime : -deltaTime;
		volume = Math.max(0, Math.min(1, volume));
		if (player != null){
			player.setVolume(volume, volume);
		}
	}

	public void pause(){
		if (player != null){
			player.pause();
		}
	}

	public void resume(){
		if (player != null){
			player.start();
		}
	}

	public void toggled(){
		if (Settings.musicEnabled){
			play();
		} else {
			stop();
		}
	}

	void play(){
		volume = 0;
		AssetFileDescriptor track = Assets.tracks[state];
		if (!Settings.musicEnabled || track == null){
			return;
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(track);
			player.setLooping(true);
			player.prepare();
		} catch (IOException e){
			throw new RuntimeException(e);
		}
		player.start();
	}

	void stop(){
		if (player != null){
			player.release();
			player = null;
		}
	}
}
