// Stand-in for the game engine's text (not the real engine).
package org.anddev.andengine.d.f;

import android.graphics.Canvas;
import android.graphics.Paint;
import org.anddev.andengine.d.b_2;

public class b extends b_2 {
	protected String text;
	private final Paint paint;

	public b(float x, float y, org.anddev.andengine.opengl.a.a font, String text) {
		this.x = x;
		this.y = y;
		this.paint = new Paint(font.a());
		this.text = text;
	}

	public float m() {
		return paint.measureText(text);
	}

	public float n() {
		return paint.descent() - paint.ascent();
	}

	/**
	 * Paints on an Android Canvas; AndEngine renders text through OpenGL ES.
	 */
	@Override
	public void g(Canvas canvas) {
		paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255))));
		canvas.drawText(text, x, y - paint.ascent(), paint);
	}
}
