/*
 * Cuts a texture into equal glyph regions and draws strings through a SpriteBatcher, one sprite
 * per character, moving x on by the scaled glyph width each time.
 */
package com.ixnevex.androidgames.framework.gl;

// Glyphs from space on, glyphsPerRow to a row.
public class Font {
	final TextureRegion[] glyphs;
	final int glyphWidth, glyphHeight;

	public Font(Texture texture, int glyphsPerRow, int rows, int glyphWidth, int glyphHeight){
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		glyphs = new TextureRegion[glyphsPerRow * rows];
		for (int i = 0; i < glyphs.length; i++){
			// Glyph i sits at column i mod glyphsPerRow and row i div glyphsPerRow. With 16 to a
			// row and 32-pixel cells, glyph 17 starts at 32, 32.
			glyphs[i] = new TextureRegion(texture, i % glyphsPerRow * glyphWidth, i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y){
		drawText(batcher, text, x, y, 1);
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y, float scale){
		for (int i = 0; i < text.length(); i++){
			int glyph = text.charAt(i) - ' ';
			// A character before space or past the last glyph draws nothing but still takes up a
			// cell's width.
			if (glyph >= 0 && glyph < glyphs.length){
				batcher.drawSprite(x, y, glyphWidth * scale, glyphHeight * scale, glyphs[glyph]);
			}
			x += glyphWidth * scale;
		}
	}
}
