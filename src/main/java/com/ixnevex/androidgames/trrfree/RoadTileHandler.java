package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Tiles end to end along -z, the nearest first.
public class RoadTileHandler {
	static final float TILE_LENGTH = 4;
	static final int TILE_COUNT = 14;
	// A tile whose z is past this is behind the camera.
	static final float BEHIND = 8;
	// The tunnel subId that gives each zone's look.
	static final int[] TUNNEL_LOOK = {0, 0, 2, 1, 4, 3, 0, 3};

	public static class RoadTile {
		int id;
		int subId;
		Vector3 pos = new Vector3();
	}

	List<RoadTile> road = new ArrayList<RoadTile>();
	Random rand;
	int zone;

	public RoadTileHandler(Random rand, int zone){
		this.rand = rand;
		this.zone = zone;
		for (int i = 0; i < TILE_COUNT; i++){
			lay(new RoadTile(), BEHIND - (i + 1) * TILE_LENGTH);
		}
	}

	void lay(RoadTile rt, float z){
		// One in four is a tunnel.
		boolean tunnel = rand.nextInt(4) == 0;
		rt.id = tunnel ? 0 : zone;
		rt.subId = tunnel ? TUNNEL_LOOK[zone] : 0;
		rt.pos.set(0, 0, z);
		road.add(rt);
	}

	public void update(float deltaTime, float dist){
		for (RoadTile rt : road){
			rt.pos.z += dist;
		}
		while (road.get(0).pos.z > BEHIND){
			lay(road.remove(0), road.get(road.size() - 1).pos.z - TILE_LENGTH);
		}
	}
}
