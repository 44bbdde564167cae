/*
 * Activity that hosts a GLSurfaceView and runs the game loop on its render thread. Each new
 * surface reloads the assets and resumes the current screen; the start screen is created only the
 * first time. Each frame passes the elapsed seconds to update and then present. Touches arrive
 * through the shared Input listener. Pausing the activity pauses the view and then the screen, and
 * subclasses supply the assets and the first screen.
 */
package com.ixnevex.androidgames.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;

import com.ixnevex.androidgames.framework.Game;
import com.ixnevex.androidgames.framework.Input;
import com.ixnevex.androidgames.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLGame extends Activity implements Game, Renderer {
	GLSurfaceView glView;
	GLGraphics glGraphics;
	Input input = new Input();
	Screen screen;
	long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
		glView.setOnTouchListener(input);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		// The GL object is stored before loadAssets, because creating a Texture calls getGL.
		glGraphics.gl = gl;
		loadAssets();
		if (screen == null){
			screen = getStartScreen();
		}
		screen.resume();
		// Resetting the clock here keeps the time spent without a surface out of the first frame's
		// delta.
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height){
	}

	@Override
	public void onDrawFrame(GL10 gl){
		long now = SystemClock.elapsedRealtimeNanos();
		// Nanoseconds to seconds: 16,666,667 ns gives about 0.0167 s.
		float deltaTime = (now - startTime) / 1000000000f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onResume(){
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause(){
		glView.onPause();
		if (screen != null){
			screen.pause();
		}
		super.onPause();
	}

	public abstract void loadAssets();

	public abstract Screen getStartScreen();

	public GLGraphics getGLGraphics(){
		return glGraphics;
	}

	public Screen getCurrentScreen(){
		return screen;
	}

	@Override
	public Input getInput(){
		return input;
	}

	@Override
	public void setScreen(Screen screen){
		this.screen = screen;
	}

	@Override
	public Context getContext(){
		return this;
	}

	@Override
	public void close(){
		finish();
	}
}
