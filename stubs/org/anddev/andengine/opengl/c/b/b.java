// Stand-in for the game engine's texture region (not the real engine): a Bitmap.
package org.anddev.andengine.opengl.c.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

/**
 * This holds a whole Bitmap decoded from assets, whereas an AndEngine texture region marks out an
 * area of an OpenGL texture.
 */
public class b {
	final Bitmap bitmap;

	public b(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public b(Context c, String assetPath) {
		this(load(c, assetPath));
	}

	private static Bitmap load(Context c, String assetPath) {
		try (InputStream in = c.getAssets().open(assetPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public float b() {
		return bitmap.getWidth();
	}

	public float c() {
		return bitmap.getHeight();
	}

	public Bitmap d() {
		return bitmap;
	}
}
