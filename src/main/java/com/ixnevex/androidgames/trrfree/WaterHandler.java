/*
 * Places one water tile at each road tile's starting position and scrolls the tiles with the road.
 * Each tile wraps back by the whole strip's length once it is behind the camera. The colour is
 * picked by the road's zone.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class WaterHandler {
	// Each zone's water, rgba; alpha under 1 so that it blends.
	static final float[][] ZONE_WATER = {{.2f, .4f, .6f, .7f}, {.2f, .4f, .6f, .7f}, {.6f, .8f, 1, .6f},
		{.2f, .6f, .6f, .7f}, {.1f, .5f, .3f, .7f}, {1, .8f, .3f, .6f}, {.3f, .3f, .4f, .7f}, {1, .8f, .3f, .6f}};

	List<Vector3> waterTiles = new ArrayList<Vector3>();
	float[] currentWaterColor;

	public WaterHandler(RoadTileHandler rth){
		for (RoadTileHandler.RoadTile rt : rth.road){
			waterTiles.add(new Vector3(rt.pos));
		}
		currentWaterColor = ZONE_WATER[rth.zone];
	}

	public void update(float dist, float deltaTime){
		for (Vector3 v : waterTiles){
			v.z += dist;
			while (v.z > RoadTileHandler.BEHIND){
				// With 14 tiles of length 4, that is 56 units back.
				v.z -= waterTiles.size() * RoadTileHandler.TILE_LENGTH;
			}
		}
	}
}
