/*
 * Perspective camera whose projection is built once in the constructor. setMatrices loads that
 * projection and aims the modelview from position to lookAt with y up, so callers move the camera
 * by changing those two vectors before each call.
 */
package com.ixnevex.androidgames.framework.gl;

import android.opengl.GLU;
import android.opengl.Matrix;

import com.ixnevex.androidgames.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

public class LookAtCamera {
	public final Vector3 position = new Vector3();
	final Vector3 lookAt = new Vector3();
	final float[] projection = new float[16];

	public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far){
		Matrix.perspectiveM(projection, 0, fieldOfView, aspectRatio, near, far);
	}

	public Vector3 getPosition(){
		return position;
	}

	public Vector3 getLookAt(){
		return lookAt;
	}

	public void setMatrices(GL10 gl){
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadMatrixf(projection, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, 0, 1, 0);
	}
}
