/*
 * Road for the menu backdrop, with a fresh random source and zone 2.
 */
package com.ixnevex.androidgames.trrfree;

import java.util.Random;

public class MenuRoadTileHandler extends RoadTileHandler {
	public MenuRoadTileHandler(){
		super(new Random(), 2);
	}
}
