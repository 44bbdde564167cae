/*
 * Holds the GL object that GLGame sets on each new surface, and reports the view's current pixel
 * size.
 */
package com.ixnevex.androidgames.framework.impl;

import android.view.View;

import javax.microedition.khronos.opengles.GL10;

public class GLGraphics {
	View glView;
	GL10 gl;

	GLGraphics(View glView){
		this.glView = glView;
	}

	public GL10 getGL(){
		return gl;
	}

	public int getWidth(){
		return glView.getWidth();
	}

	public int getHeight(){
		return glView.getHeight();
	}
}
