// Stand-in for the game engine's font (not the real engine): a Paint.
package org.anddev.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * This is only a Paint, whereas AndEngine fonts draw their glyphs into a texture.
 */
public class a {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public a(Typeface typeface, float size, int color) {
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setColor(color);
	}

	public Paint a() {
		return paint;
	}
}
