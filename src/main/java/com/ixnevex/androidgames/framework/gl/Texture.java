/*
 * Loads an asset image into a new OpenGL texture with nearest filtering and records its pixel
 * size, which TextureRegion uses to turn pixel rectangles into texture coordinates. bind makes the
 * texture current again before drawing.
 */
package com.ixnevex.androidgames.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.ixnevex.androidgames.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	final GLGame glGame;
	int textureId;
	public int width, height;

	public Texture(GLGame glGame, String fileName){
		this.glGame = glGame;
		GL10 gl = glGame.getGLGraphics().getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		try (InputStream in = glGame.getAssets().open(fileName)){
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// The pixels now live in GL, so the bitmap is freed once its size has been read.
			bitmap.recycle();
		} catch (IOException e){
			// A missing or unreadable asset becomes an unchecked exception that names the file.
			throw new RuntimeException(fileName, e);
		}
	}

	public void bind(){
		glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
