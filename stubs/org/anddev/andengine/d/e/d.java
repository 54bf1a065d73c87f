// Stand-in for the game engine's sprite (not the real engine): draws with a Canvas.
package org.anddev.andengine.d.e;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.d.b_2;

public class d extends b_2 implements org.anddev.andengine.d.c.e {
	protected final org.anddev.andengine.opengl.c.b.b region;
	protected final float width, height;
	protected float rotation, centreX, centreY;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public d(float x, float y, float w, float h, org.anddev.andengine.opengl.c.b.b region) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.region = region;
		this.centreX = w / 2;
		this.centreY = h / 2;
	}

	public d(float x, float y, org.anddev.andengine.opengl.c.b.b region) {
		this(x, y, region.b(), region.c(), region);
	}

	public float m() {
		return width;
	}

	public float n() {
		return height;
	}

	public void d(float rotationDegrees) {
		rotation = rotationDegrees;
	}

	public float r() {
		return rotation;
	}

	public void e(float cx, float cy) {
		centreX = cx;
		centreY = cy;
	}

	public boolean a(d other) {
		return org.anddev.andengine.b.a.a(x, y, x + width, y + height,
				other.x, other.y, other.x + other.width, other.y + other.height);
	}

	public boolean a(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	protected void a(GL10 gl) {
	}

	protected Rect h() {
		return new Rect(0, 0, region.d().getWidth(), region.d().getHeight());
	}

	/**
	 * This draws with a Canvas and passes null to the GL10 hook, whereas AndEngine sprites are
	 * drawn through OpenGL.
	 */
	@Override
	public void g(Canvas canvas) {
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(rotation, centreX, centreY);
		if (region instanceof org.anddev.andengine.opengl.c.b.d && ((org.anddev.andengine.opengl.c.b.d) region).g()) {
			canvas.scale(-1, 1, width / 2, 0);
		}
		paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255))));
		canvas.drawBitmap(region.d(), h(), new RectF(0, 0, width, height), paint);
		canvas.restore();
		a((GL10) null);
	}
}
