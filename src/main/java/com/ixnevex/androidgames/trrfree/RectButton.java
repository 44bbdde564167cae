/*
 * Button with a rectangular hit area: inside allows up to half the width and half the height on
 * either side of pos.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Input;

public class RectButton extends Button {
	public RectButton(float x, float y, float width, float height){
		super(x, y, 0);
		this.width = width;
		this.height = height;
	}

	@Override
	boolean inside(Input.TouchEvent event){
		return Math.abs(event.x - pos.x) <= width / 2 && Math.abs(event.y - pos.y) <= height / 2;
	}
}
