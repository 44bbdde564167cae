/*
 * Collects touch downs and ups from the view's listener into a buffer that the game thread drains
 * once per update. Both methods lock the same object, so an event can't slip in between the swap
 * and the hand-over.
 */
package com.ixnevex.androidgames.framework;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Input implements View.OnTouchListener {
	public static class TouchEvent {
		// type 0 down, 1 up
		public int type, x, y;
	}

	List<TouchEvent> buffer = new ArrayList<TouchEvent>();

	@Override
	public synchronized boolean onTouch(View v, MotionEvent motion){
		// ACTION_DOWN and ACTION_UP are 0 and 1.
		if (motion.getActionMasked() <= MotionEvent.ACTION_UP){
			TouchEvent event = new TouchEvent();
			event.type = motion.getActionMasked();
			event.x = (int) motion.getX();
			event.y = (int) motion.getY();
			buffer.add(event);
		}
		// Returning true keeps the view sending the rest of each gesture here.
		return true;
	}

	public synchronized List<TouchEvent> getTouchEvents(){
		List<TouchEvent> events = buffer;
		// A fresh list replaces the old one, so the caller gets the old one whole and can loop
		// over it without holding the lock.
		buffer = new ArrayList<TouchEvent>();
		return events;
	}
}
