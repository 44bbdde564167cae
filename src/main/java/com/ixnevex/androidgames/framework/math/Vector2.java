/*
 * Mutable 2D point; set returns the point itself, so it can be chained after new.
 */
package com.ixnevex.androidgames.framework.math;

public class Vector2 {
	public float x, y;

	public Vector2 set(float x, float y){
		this.x = x;
		this.y = y;
		return this;
	}
}
