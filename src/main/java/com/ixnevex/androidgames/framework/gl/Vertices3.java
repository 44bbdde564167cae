/*
 * Holds interleaved positions and texture coordinates in a buffer that GL reads from. Callers fill
 * it, bind points both GL arrays into it, draw issues the call, and unbind switches the arrays off
 * again.
 */
package com.ixnevex.androidgames.framework.gl;

import com.ixnevex.androidgames.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

// x, y, z, u, v: 20 bytes a vertex
public class Vertices3 {
	final GLGraphics glGraphics;
	final FloatBuffer vertices;

	public Vertices3(GLGraphics glGraphics, int maxVertices){
		this.glGraphics = glGraphics;
		// GL reads the floats straight from this memory, which needs a direct buffer in native
		// byte order.
		vertices = ByteBuffer.allocateDirect(maxVertices * 20).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void setVertices(float[] values, int offset, int length){
		vertices.clear();
		vertices.put(values, offset, length);
		vertices.flip();
	}

	public int getNumVertices(){
		return vertices.limit() / 5;
	}

	public void bind(){
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 20, vertices);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Position 3 skips x, y and z, so the texture pointer starts at the first u, and the same
		// stride steps it from vertex to vertex.
		vertices.position(3);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 20, vertices);
	}

	public void draw(int primitiveType, int offset, int numVertices){
		glGraphics.getGL().glDrawArrays(primitiveType, offset, numVertices);
	}

	public void unbind(){
		GL10 gl = glGraphics.getGL();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
