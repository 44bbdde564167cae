/*
 * Static store of the textures, regions, font, flat models and music track that the screens draw
 * or play. load runs from GameActivity.loadAssets on each new surface and rebuilds every GL
 * object, while the menu track's descriptor is opened only once and kept. The fields are null
 * until the first load.
 */
package com.ixnevex.androidgames.trrfree;

import android.content.res.AssetFileDescriptor;

import com.ixnevex.androidgames.framework.gl.Font;
import com.ixnevex.androidgames.framework.gl.Texture;
import com.ixnevex.androidgames.framework.gl.TextureRegion;
import com.ixnevex.androidgames.framework.gl.Vertices3;
import com.ixnevex.androidgames.framework.impl.GLGame;

import java.io.IOException;

public class Assets {
	public static Texture menuTex2, hudTex, newFontTex;
	public static TextureRegion title, button, coinIcon, music, sound, xout, pauseDarkOverlay, pause;
	public static Font newFont;

	public static Texture tunnelTex, tunnelDesTex, tunnelIceTex, bonusTex, jungle1Tex, rockBedTex, iceBedTex,
			desertTex, city2Tex, waterTex;
	public static Vertices3 tunnelMod, bonusTunnelMod, bonus1Mod, jungle1Mod, rockBedMod, iceBedMod, desertMod,
			city2Mod, waterMod;

	// Each music state's track; 2 is the menu's.
	public static AssetFileDescriptor[] tracks = new AssetFileDescriptor[3];

	// Called on each new GL surface, which has lost the last one's textures.
	public static void load(GLGame game){
		menuTex2 = new Texture(game, "menuTex2.png");
		// Regions are pixel rectangles in their texture: the title is the top 256 by 192 of
		// menuTex2, and the button is the 64 rows below it.
		title = new TextureRegion(menuTex2, 0, 0, 256, 192);
		button = new TextureRegion(menuTex2, 0, 192, 256, 64);
		hudTex = new Texture(game, "hudTex.png");
		coinIcon = new TextureRegion(hudTex, 0, 0, 64, 64);
		music = new TextureRegion(hudTex, 64, 0, 64, 64);
		sound = new TextureRegion(hudTex, 128, 0, 64, 64);
		xout = new TextureRegion(hudTex, 192, 0, 64, 64);
		pauseDarkOverlay = new TextureRegion(hudTex, 0, 64, 64, 64);
		pause = new TextureRegion(hudTex, 64, 64, 64, 64);
		newFontTex = new Texture(game, "newFontTex.png");
		// 16 glyphs to a row and 4 rows of 32 by 32 pixels, so 64 characters starting from space.
		newFont = new Font(newFontTex, 16, 4, 32, 32);

		tunnelTex = new Texture(game, "tunnel.png");
		tunnelDesTex = new Texture(game, "tunnelDes.png");
		tunnelIceTex = new Texture(game, "tunnelIce.png");
		bonusTex = new Texture(game, "bonus.png");
		jungle1Tex = new Texture(game, "jungle1.png");
		rockBedTex = new Texture(game, "rockBed.png");
		iceBedTex = new Texture(game, "iceBed.png");
		desertTex = new Texture(game, "desert.png");
		city2Tex = new Texture(game, "city2.png");
		waterTex = new Texture(game, "water.png");

		// Road tiles are drawn at half size: 8 long here makes them RoadTileHandler.TILE_LENGTH.
		rockBedMod = iceBedMod = desertMod = jungle1Mod = bonus1Mod = city2Mod = tile(game, 8, 0.2f, 8);
		// Both tunnel models share one flat tile raised to y 3.
		tunnelMod = bonusTunnelMod = tile(game, 8, 3, 8);
		// Water is a 40-wide sheet, one road tile long, at height 0.
		waterMod = tile(game, 40, 0, RoadTileHandler.TILE_LENGTH);

		// The track outlives the surface.
		if (tracks[2] != null){
			return;
		}
		try {
			tracks[2] = game.getAssets().openFd("menu.ogg");
		} catch (IOException e){
			throw new RuntimeException(e);
		}
	}

	// A flat placeholder model.
	static Vertices3 tile(GLGame game, float width, float y, float length){
		float x = width / 2, z = length / 2;
		// Two triangles of six vertices at five floats each, hence 30 values.
		Vertices3 v = new Vertices3(game.getGLGraphics(), 6);
		// v is 1 at the near edge, +z, and 0 at the far edge; u runs from 0 to 1 across the width.
		v.setVertices(new float[]{
			-x, y, z, 0, 1, x, y, z, 1, 1, x, y, -z, 1, 0,
			x, y, -z, 1, 0, -x, y, -z, 0, 0, -x, y, z, 0, 1}, 0, 30);
		return v;
	}
}
