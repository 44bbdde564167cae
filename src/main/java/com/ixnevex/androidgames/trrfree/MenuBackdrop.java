/*
 * Draws the moving 3D scenery behind the menus: road tiles and water tiles, advanced each update
 * at 4 units per second. A perspective camera follows the position of a MenuCamera glide. render
 * turns on depth test, a grey tint and fog, then draws the road and then the blended water, and
 * restores colour and depth state. Neighbouring road tiles of the same id and subId share one
 * model and texture bind.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.gl.LookAtCamera;
import com.ixnevex.androidgames.framework.gl.Texture;
import com.ixnevex.androidgames.framework.gl.Vertices3;
import com.ixnevex.androidgames.framework.impl.GLGraphics;
import com.ixnevex.androidgames.framework.math.Vector3;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MenuBackdrop {
	/**
	 * Half-brightness grey tint for road draws; water sets its own colour per tile.
	 */
	float[] masterColor;
	
	LookAtCamera camera3d;
	RoadTileHandler rth;
	MenuCamera camPos;
	WaterHandler waterHand;
	
	/**
	 * World units per second; each update moves road and water by MOVE_SPEED*deltaTime, for
	 * example 4 * 0.016 = 0.064.
	 */
	final float MOVE_SPEED;
	
	public MenuBackdrop(GLGraphics glGraphics){
		MOVE_SPEED = 4f;
		masterColor = new float[]{0.5f, 0.5f, 0.5f, 1f};
		rth = new RoadTileHandler(new Random(), 2);
		waterHand = new WaterHandler(rth);
		
		// The float cast avoids integer division: 480/800 gives 0.6 rather than 0. The aspect is
		// fixed when the backdrop is built.
		camera3d = new LookAtCamera(67, (float) glGraphics.getWidth()/ glGraphics.getHeight(), 1, 45);
		camera3d.getPosition().set(0, 3.5f, 4);
		camera3d.getLookAt().set(0, 0, -5f);
		camPos = new MenuCamera();
	}
	
	public void update(float deltaTime){
		rth.update(deltaTime, MOVE_SPEED*deltaTime);
		waterHand.update(MOVE_SPEED*deltaTime, deltaTime);
		camPos.update(deltaTime);
	}
	
	public void setTargetPos(Vector3 pos){
		camPos.setTarget(pos);
	}
	
	public void render(GL10 gl){
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glColor4f(masterColor[0], masterColor[1], masterColor[2], masterColor[3]);
		gl.glEnable(GL10.GL_FOG);
		
		// Render the 3D Objects
		camera3d.position.set(camPos.currentPos);
		camera3d.setMatrices(gl);
		
		renderRoad(gl, rth);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderWater(gl, waterHand, 2);
		gl.glDisable(GL10.GL_FOG);
		gl.glColor4f(1, 1, 1, 1);
		gl.glDisable(GL10.GL_DEPTH_TEST);
	}
	
	/**
	 * Binds the first tile's type, then walks the list from last to first and draws each tile at
	 * its position at half scale.
	 */
	private void renderRoad(GL10 gl, RoadTileHandler rth){
		Vertices3 currentObj;
		Texture currentTex;
		RoadTileHandler.RoadTile lastType = rth.road.get(0);
		currentObj = getRoadObj(lastType);
		currentObj.bind();
		currentTex = getRoadTex(lastType);
		currentTex.bind();
		int lastIndex = rth.road.size()-1;
		for (int i = lastIndex; i >= 0; i--){
			RoadTileHandler.RoadTile rt = rth.road.get(i);

			// Rebinds only when id or subId differs from the last bound tile, so a run of equal
			// tiles costs one bind.
			if (rt.id != lastType.id || rt.subId != lastType.subId){
				currentObj.unbind();
				currentObj = getRoadObj(rt);
				currentObj.bind();
				currentTex = getRoadTex(rt);
				currentTex.bind();
				lastType = rt;
			}
			
			gl.glPushMatrix();
			gl.glTranslatef(rt.pos.x, rt.pos.y, rt.pos.z);
			gl.glScalef(0.5f, 0.5f, 0.5f);
			currentObj.draw(GL10.GL_TRIANGLES, 0, currentObj.getNumVertices());
			gl.glPopMatrix();
		}
		currentObj.unbind();
	}
	
	/**
	 * Maps tile id, and subId for id 0, to a texture; unknown ids give null.
	 */
	private Texture getRoadTex(RoadTileHandler.RoadTile rt){
		Texture roadTex;
		switch(rt.id){
			case 0:
				switch(rt.subId){
					default:
						roadTex = Assets.jungle1Tex;
						break;
					case 1:
						roadTex = Assets.tunnelDesTex;
						break;
					case 2:
						roadTex = Assets.tunnelIceTex;
						break;
					case 3:
						roadTex = Assets.bonusTex;
						break;
					case 0:
						roadTex = Assets.tunnelTex;
						break;
				}
				break;
			case 1:
				roadTex = Assets.rockBedTex;
				break;
			case 2:
				roadTex = Assets.iceBedTex;
				break;
			case 3:
				roadTex = Assets.desertTex;
				break;
			case 4:
				roadTex = Assets.jungle1Tex;
				break;
			case 6:
				roadTex = Assets.city2Tex;
				break;
			case 5:
			case 7:
				roadTex = Assets.bonusTex;
				break;
			default:
				roadTex = null;
				break;
		}
		return roadTex;
	}
	
	/**
	 * For id 0 only subId 3 gets a different model; unknown ids give null.
	 */
	private Vertices3 getRoadObj(RoadTileHandler.RoadTile rt){
		Vertices3 roadObj;
		switch(rt.id){
		case 0:
			switch(rt.subId){
				default:
					roadObj = Assets.tunnelMod;
					break;
				case 3:
					roadObj = Assets.bonusTunnelMod;
					break;
					
			}
			break;
		case 1:
			roadObj = Assets.rockBedMod;
			break;
		case 2:
			roadObj = Assets.iceBedMod;
			break;
		case 3:
			roadObj = Assets.desertMod;
			break;
		case 4:
			roadObj = Assets.jungle1Mod;
			break;
		case 5:
		case 7:
			roadObj = Assets.bonus1Mod;
			break;
		case 6:
			roadObj = Assets.city2Mod;
			break;
		default:
			roadObj = null;
			break;
		}
		return roadObj;
	}
	
	/**
	 * Draws each water tile at its x and z on the y=0 plane, 0.6 as wide and tinted with the
	 * handler's current water colour. Colour is reset to white after each tile.
	 */
	private void renderWater(GL10 gl, WaterHandler water, int currentZone){

		Assets.waterMod.bind();
		Assets.waterTex.bind();
		
		for (Vector3 v : water.waterTiles){
			gl.glPushMatrix();
			gl.glColor4f(water.currentWaterColor[0], water.currentWaterColor[1], 
					water.currentWaterColor[2], water.currentWaterColor[3]);
			gl.glTranslatef(v.x, 0, v.z);
			gl.glScalef(0.6f, 1f, 1f);
			Assets.waterMod.draw(GL10.GL_TRIANGLES, 0, Assets.waterMod.getNumVertices());
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}
		
		Assets.waterMod.unbind();
	}
}
