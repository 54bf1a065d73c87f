/*
 * Duck sprite with three exclusive states: it flies and bounces above the ground line, flees off
 * the top or sides after 30 seconds of unpaused flight, or falls once shot. updateMovement is
 * called repeatedly; shoot, flee, requestTurn and setSpeed change the state or velocity it reads,
 * and addPausedTime keeps paused spans out of the timer. Callers poll isOffScreen to learn when
 * the duck has fled or landed.
 */
package com.pritelor.duck;

import java.util.Random;

public final class DuckSprite extends org.anddev.andengine.d.e.a {
	private boolean falling;
	private boolean offScreen;
	private boolean flying;
	private boolean fleeing;
	private boolean turnPending;
	private int fallOffset;
	private float horizontalSpeed;
	private float verticalSpeed;
	/**
	 * Multiplier for both direction values; fleeing doubles it, so a flying duck moves 4 units per
	 * axis per call and a fleeing one 8.
	 */
	private int speed;
	private Random random;
	private long pausedTime;
	private final long flyDuration;
	private final long startTime;
	private boolean playSound;

	public DuckSprite(final float pX, final float pY, final float pWidth,
			final float pHeight, final org.anddev.andengine.opengl.c.b.d pTextureRegion, final boolean playSound) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.falling = false;
		this.offScreen = false;
		this.flying = true;
		this.fleeing = false;
		this.turnPending = true;
		this.fallOffset = 0;
		this.horizontalSpeed = 1.0f;
		this.verticalSpeed = 0.0f;
		this.speed = 4;
		this.random = new Random();
		this.pausedTime = 0L;
		this.flyDuration = 30000L;
		this.startTime = System.currentTimeMillis();
		// Random start direction; turnPending being true makes the first update flip it once,
		// which leaves it random.
		if (this.random.nextBoolean()) {
			this.verticalSpeed = 1.0f;
		} else {
			this.verticalSpeed = -1.0f;
		}
		this.playSound = playSound;
	}

	public final void updateMovement() {
		float nextX = this.p();
		float nextY = this.q();
		// After flying long enough (not counting paused time) the duck flees.
		if (System.currentTimeMillis() - startTime - pausedTime > flyDuration && flying) {
			flee();
		}
		if (this.flying) {
			if (turnPending) {
				this.verticalSpeed = -verticalSpeed;
				turnPending = false;
			}
			nextX += this.speed * this.horizontalSpeed;
			if (nextX < 0) {
				this.C().a(!this.C().g());
				// Reverse direction:
				this.horizontalSpeed = -this.horizontalSpeed;
				// Place right at edge:
				nextX = 0;
			} else if (nextX + this.m() > DuckGame.cameraWidth) {
				nextX = DuckGame.cameraWidth - this.m();
				this.C().a(!this.C().g());
				// Reverse direction:
				this.horizontalSpeed = -this.horizontalSpeed;
			}
			nextY += this.speed * this.verticalSpeed;
			// The lower bound is cameraHeight minus groundTextureRegion.c(), so the duck turns
			// back before nextY + n() passes that line.
			if (nextY < 0) {
				// Reverse direction:
				this.verticalSpeed = -this.verticalSpeed;
				// Place right at edge:
				nextY = 0;
			} else if (nextY + this.n() > DuckGame.cameraHeight - DuckGame.groundTextureRegion.c()){
					nextY = DuckGame.cameraHeight - DuckGame.groundTextureRegion.c() - this.n();
					// Reverse direction:
					this.verticalSpeed = -this.verticalSpeed;
			}
			// The value passed to d is 15 when both speeds share a sign and -15 when they differ.
			if (this.horizontalSpeed > 0) {
				if (this.verticalSpeed > 0){
					this.d(15);
				} else {
					this.d(-15);
				}
			} else {
				if (this.verticalSpeed > 0){
					this.d(-15);
				} else {
					this.d(15);
				}
			}
			this.d(nextX, nextY);
		} else if (this.fleeing) {
			// Fleeing always moves toward y = 0 at double speed; offScreen is set past the left,
			// right or top edge, never the bottom.
			this.verticalSpeed = -Math.abs(this.verticalSpeed);
			nextX += this.speed * 2 * this.horizontalSpeed;
			nextY += this.speed * 2 * this.verticalSpeed;
			if (nextX + this.m() < 0) {
				this.offScreen = true;
			} else if (nextX > DuckGame.cameraWidth) {
				this.offScreen = true;
			}
			if (nextY + this.n() < 0) {
				this.offScreen = true;
			}
			if (this.horizontalSpeed > 0) {
				this.d(-15);
			} else {
				this.d(15);
			}
			this.d(nextX, nextY);
		} else if (this.falling) {
			nextX += this.horizontalSpeed * 2;
			nextY += 10;
			if (nextX + this.m() < 0) {
				nextX = DuckGame.cameraWidth;
			} else if (nextX > DuckGame.cameraWidth) {
				nextX = -this.m();
			}
			// Landing pins nextY and clears falling; with every state flag now false, later
			// updates change nothing.
			if (nextY > DuckGame.cameraHeight - DuckGame.groundTextureRegion.c() * 0.8f) {
				nextY = DuckGame.cameraHeight - DuckGame.groundTextureRegion.c() * 0.8f;
				this.offScreen = true;
				this.falling = false;
			}
			this.d(nextX, nextY);
			this.fallOffset += 5 * this.horizontalSpeed;
			this.d(this.fallOffset);
		}
	}

	public final void addPausedTime(final long pPausedTime) {
		this.pausedTime += pPausedTime;
	}

	public final void setSpeed(final float pSpeed) {
		this.horizontalSpeed = pSpeed;
	}

	public final boolean isFalling() {
		return this.falling;
	}

	public final void shoot() {
		this.falling = true;
		this.flying = false;
	}

	public final boolean isOffScreen() {
		return this.offScreen;
	}

	public final boolean isFlying() {
		return this.flying;
	}

	public final void flee() {
		this.fleeing = true;
		this.a(new long[] { 100, 100, 100, 100 }, 4, 7);
		if (playSound) {
			DuckGame.sound.e();
		}
		this.flying = false;
	}

	public final void requestTurn() {
		// Consumed by the next flying update, which negates verticalSpeed once; several requests
		// before it still flip it only once.
		turnPending = true;
	}

	public final float getElapsedSeconds() {
		// Example: 12500 ms since construction with nothing paused gives 12.5.
		return (System.currentTimeMillis() - startTime - pausedTime) / 1000.0f;
	}
}
