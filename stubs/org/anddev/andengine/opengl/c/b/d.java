// Stand-in for the game engine's tiled texture region (not the real engine).
package org.anddev.andengine.opengl.c.b;

import android.content.Context;
import android.graphics.Rect;

public class d extends b {
	private final int columns, rows;
	private boolean flipped;

	public d(Context c, String assetPath, int columns, int rows) {
		super(c, assetPath);
		this.columns = columns;
		this.rows = rows;
	}

	public float j() {
		return (float) bitmap.getWidth() / columns;
	}

	public float k() {
		return (float) bitmap.getHeight() / rows;
	}

	public void a(boolean flipped) {
		this.flipped = flipped;
	}

	public boolean g() {
		return flipped;
	}

	public Rect a(int tile) {
		final int w = bitmap.getWidth() / columns, h = bitmap.getHeight() / rows;
		final int left = (tile % columns) * w, top = (tile / columns) * h;
		return new Rect(left, top, left + w, top + h);
	}
}
