// Stand-in for the game engine's entity (not the real engine).
package org.anddev.andengine.d;

import android.graphics.Canvas;

public abstract class b_2 {
	protected float x, y, alpha = 1;
	protected boolean visible = true;

	public float p() {
		return x;
	}

	public float q() {
		return y;
	}

	public abstract float m();

	public abstract float n();

	public void d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float alpha) {
		this.alpha = alpha;
	}

	public float o() {
		return alpha;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean b_() {
		return visible;
	}

	public void f(float seconds) {
	}

	public void g(Canvas canvas) {
	}
}
