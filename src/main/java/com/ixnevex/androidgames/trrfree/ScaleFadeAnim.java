/*
 * One-shot animation. gotItem restarts it, and each update moves scale linearly from 1 to endScale
 * and opacity from 1 to 0 over duration seconds, then goes idle.
 */
package com.ixnevex.androidgames.trrfree;

public class ScaleFadeAnim {
	final float duration, endScale;
	float time;
	// 0 idle, 1 running
	int state;
	float scale = 1, opacity = 1;

	public ScaleFadeAnim(float duration, float endScale){
		this.duration = duration;
		this.endScale = endScale;
	}

	public void gotItem(){
		state = 1;
		time = 0;
		scale = 1;
		opacity = 1;
	}

	public void update(float deltaTime){
		if (state == 0){
			return;
		}
		time += deltaTime;
		float done = Math.min(time / duration, 1);
		scale = 1 + (endScale - 1) * done;
		opacity = 1 - done;
		if (done == 1){
			state = 0;
		}
	}
}
