/*
 * Sprite that, on each move() call, adds speedX to p() and wraps across the camera width; speedX
 * is zero until setSpeed is called, so until then it does not move.
 */
package com.pritelor.duck;

/**
 * Sprite that drifts horizontally and wraps around the screen edges.
 */
public final class DriftingSprite extends org.anddev.andengine.d.e.d {
	private float speedX;

	public DriftingSprite(final float centerX, final float centerY,
			final float width, final float height,
			final org.anddev.andengine.opengl.c.b.b textureRegion) {
		super(centerX, centerY, width, height, textureRegion);
		this.speedX = 0.0f;
	}

	public final void move() {
		float nextX = this.p();
		nextX += this.speedX;
		// Wrapping happens only once nextX + m() is below zero: with m() of 20, a nextX of -25
		// gives -5, which jumps to cameraWidth, while -15 gives 5 and stays.
		if (nextX + this.m() < 0) {
			nextX = DuckGame.cameraWidth;
		} else if (nextX > DuckGame.cameraWidth) {
			nextX = -this.m();
		}
		this.d(nextX, this.q());
	}

	public final void setSpeed(final float pSpeed) {
		this.speedX = pSpeed;
	}
}
