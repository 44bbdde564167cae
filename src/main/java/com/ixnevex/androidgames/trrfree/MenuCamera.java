/*
 * Moves a camera position in a straight line from where it stood when setTarget was called to a
 * target over MOVE_TIME seconds; update must run each frame to advance it.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.math.Vector3;

public class MenuCamera {
	Vector3 currentPos;
	Vector3 targetPos;
	Vector3 offset;
	Vector3 rootPos;
	
	static final Vector3 REGULAR_CAM = new Vector3(0f, 3.5f, 4);
	static final Vector3 SCORE_CAM = new Vector3(0f, 7, -5f);
	
	final float MOVE_TIME = 3.5f;
	final float SLOWING_DIST = 1f;
	final float CAM_SPEED = 3f;
	
	float currentTime;
	float tween;
	
	public MenuCamera(){
		currentPos = new Vector3(REGULAR_CAM);
		targetPos = new Vector3(REGULAR_CAM);
		offset = new Vector3();
		rootPos = new Vector3(REGULAR_CAM);
		tween = 1f;
	}
	
	public void update(float deltaTime){
		currentTime += deltaTime;
		// tween is capped at 0.99, so the camera stops 1% short of the target; 1.75 s in gives
		// 0.5, halfway.
		tween = Math.min(currentTime/MOVE_TIME, 0.99f);
		offset.set(targetPos).sub(rootPos);
		offset.mul(tween);
		currentPos.set(rootPos).add(offset);
	}
	
	public void setTarget(Vector3 pos){
		rootPos.set(currentPos);
		targetPos.set(pos);
		tween = 0.0f;
		currentTime = 0f;
	}
}
