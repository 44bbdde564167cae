/*
 * Plain mutable rectangle of position and size, with no behaviour of its own.
 */
package com.ixnevex.androidgames.framework.math;

public class Rectangle {
	public float x, y, width, height;

	public Rectangle(float x, float y, float width, float height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
