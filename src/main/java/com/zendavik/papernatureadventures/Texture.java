/*
 * Creates a GL texture from a bitmap: it generates an id, binds it, sets the filter and wrap
 * parameters and uploads the pixels as RGBA level 0. When the min filter is MipMap, it also
 * uploads a chain of halved copies as levels 1, 2 and so on, recycling each copy it made but never
 * the caller's bitmap. bind makes this texture the current 2D texture again for later draws.
 */
package com.zendavik.papernatureadventures;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/**
 * A bitmap uploaded to GL at once, with every mip level when the min filter is MipMap, so the
 * caller may recycle the bitmap right after.
 */
public class Texture {

	public enum TextureFilter {
		Nearest(GL10.GL_NEAREST), Linear(GL10.GL_LINEAR), MipMap(GL10.GL_LINEAR_MIPMAP_NEAREST);

		final int glFilter;

		TextureFilter(int _glFilter) {
			glFilter = _glFilter;
		}
	}

	public enum TextureWrap {
		ClampToEdge(GL10.GL_CLAMP_TO_EDGE);

		final int glWrap;

		TextureWrap(int _glWrap) {
			glWrap = _glWrap;
		}
	}

	GL10 gl;
	int id;

	public Texture(GL10 _gl, Bitmap bitmap, TextureFilter minFilter, TextureFilter magFilter,
			TextureWrap wrapS, TextureWrap wrapT) {
		gl = _gl;
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		id = ids[0];
		bind();
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, minFilter.glFilter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, magFilter.glFilter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, wrapS.glWrap);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, wrapT.glWrap);
		upload(bitmap, 0);
		if (minFilter == TextureFilter.MipMap) {
			// Each level halves the one before, down to 1x1.
			Bitmap level = bitmap;
			// Math.max holds a side at 1 once it gets there: a 64x16 bitmap gives 32x8, 16x4, 8x2,
			// 4x1, 2x1 and 1x1 as levels 1 to 6.
			for (int i = 1; level.getWidth() > 1 || level.getHeight() > 1; i++) {
				Bitmap next = Bitmap.createScaledBitmap(level, Math.max(1, level.getWidth() / 2),
						Math.max(1, level.getHeight() / 2), true);
				// Only copies made by this loop are recycled; the caller still owns the bitmap it
				// passed in.
				if (level != bitmap) {
					level.recycle();
				}
				level = next;
				upload(level, i);
			}
			if (level != bitmap) {
				level.recycle();
			}
		}
	}

	void upload(Bitmap bitmap, int level) {
		// Four bytes per RGBA pixel; copyPixelsToBuffer advances the position, so it is reset to 0
		// for glTexImage2D to read from the start.
		ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4)
				.order(ByteOrder.nativeOrder());
		bitmap.copyPixelsToBuffer(pixels);
		pixels.position(0);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, level, GL10.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(),
				0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
	}

	public void bind() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
	}
}
