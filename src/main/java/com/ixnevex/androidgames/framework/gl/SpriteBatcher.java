/*
 * Collects textured quads for one texture into a vertex buffer and draws them all in one call.
 * beginBatch must come before the drawSprite calls and endBatch after them.
 */
package com.ixnevex.androidgames.framework.gl;

import com.ixnevex.androidgames.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

public class SpriteBatcher {
	final Vertices3 vertices;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites){
		// Six vertices per sprite, because each quad is drawn as two triangles with no index
		// buffer.
		vertices = new Vertices3(glGraphics, maxSprites * 6);
	}

	public void beginBatch(Texture texture){
		texture.bind();
		vertices.vertices.clear();
	}

	public void endBatch(){
		// flip sets the limit to what was written, and getNumVertices divides that limit by 5
		// floats.
		vertices.vertices.flip();
		vertices.bind();
		vertices.draw(GL10.GL_TRIANGLES, 0, vertices.getNumVertices());
		vertices.unbind();
	}

	// Two triangles centred on x, y.
	public void drawSprite(float x, float y, float width, float height, TextureRegion region){
		float x1 = x - width / 2, y1 = y - height / 2;
		float x2 = x + width / 2, y2 = y + height / 2;
		vertex(x1, y1, region.u1, region.v2);
		vertex(x2, y1, region.u2, region.v2);
		vertex(x2, y2, region.u2, region.v1);
		vertex(x2, y2, region.u2, region.v1);
		vertex(x1, y2, region.u1, region.v1);
		vertex(x1, y1, region.u1, region.v2);
	}

	void vertex(float x, float y, float u, float v){
		vertices.vertices.put(x).put(y).put(0).put(u).put(v);
	}
}
