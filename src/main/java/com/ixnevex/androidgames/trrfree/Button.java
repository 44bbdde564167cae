/*
 * Round touch target that tracks a press. clickDown marks it held and shrinks it when the down
 * lands inside. clickUp reports a click only if the button was held and the up is also inside, and
 * it resets the button either way.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Input;
import com.ixnevex.androidgames.framework.math.Vector2;

public class Button {
	Vector2 pos;
	float width, height;
	float scale = 1;
	int selectionId = -1;
	float radius;

	public Button(float x, float y, float radius){
		pos = new Vector2().set(x, y);
		this.radius = radius;
		width = height = radius * 2;
	}

	boolean inside(Input.TouchEvent event){
		float dx = event.x - pos.x, dy = event.y - pos.y;
		return dx * dx + dy * dy <= radius * radius;
	}

	public void clickDown(Input.TouchEvent event){
		if (inside(event)){
			// Input has one pointer, 0.
			selectionId = 0;
			scale = 0.9f;
		}
	}

	public boolean clickUp(Input.TouchEvent event){
		boolean clicked = selectionId != -1 && inside(event);
		selectionId = -1;
		scale = 1;
		return clicked;
	}
}
